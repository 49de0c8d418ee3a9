package com.pelrara.send.me.message.present;

import com.ixvatro.android.common.IBasePresent;

/**
 * 展示层
 */

public interface MessageDetailPresent extends IBasePresent {

}
