/*
 * Contract for fetching a clerk's paged message list and one message's detail; each result comes
 * back asynchronously through the given BaseListener.
 */
package com.pelrara.send.me.message.model;

import android.app.Activity;

import com.ixvatro.android.common.IBaseInteraction;
import com.pelrara.send.me.message.entity.MessageData;

import java.util.List;

/**
 * 交互层
 */

public interface MessageInteraction extends IBaseInteraction {
    void getMessageList(String deliveryClerkId, int nowPage, BaseListener<List<MessageData>> msListener);//消息列表

    void getMessageDetail(String DetailId,Activity mActivity, BaseListener<MessageData> msDetailListener);//消息详情
}
