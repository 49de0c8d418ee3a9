/*
 * Presenter contract: feedBack uploads chosen images, while feedBack2 submits the text alone.
 */
package com.pelrara.send.setUp.feedBack.present;

import com.ixvatro.android.common.IBasePresent;
import com.pelrara.send.setUp.feedBack.entity.ImageItem;

import java.util.List;

public interface FeedBackPresent extends IBasePresent {
     void feedBack(List<ImageItem> mLists);
     void feedBack2();
}
