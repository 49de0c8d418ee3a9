/*
 * Loads one message's detail for MessageDetailView. onStart shows the progress bar and sends the
 * request with this presenter as listener. Success or error hides the bar, then shows the page or
 * the error text. onDestroy cancels the detail request and drops the view.
 */
package com.pelrara.send.me.message.present.Impl;

import com.ixvatro.android.common.IBaseInteraction;
import com.pelrara.send.me.message.entity.MessageData;
import com.pelrara.send.me.message.model.Impl.MessageInteractionImpl;
import com.pelrara.send.me.message.model.MessageInteraction;
import com.pelrara.send.me.message.present.MessageDetailPresent;
import com.pelrara.send.me.message.view.MessageDetailView;

/**
 * 消息详情有关操作
 */

public class MessageDetailPresentImpl implements MessageDetailPresent, IBaseInteraction.BaseListener<MessageData> {
    private MessageDetailView mView;
    private MessageInteraction mInteraction;
    private String id;
    public MessageDetailPresentImpl(String id,MessageDetailView mView) {
        this.mView = mView;
        this.id = id;
        this.mInteraction = new MessageInteractionImpl();
    }

    @Override
    public void onDestroy() {
        mInteraction.cancel(MessageInteractionImpl.MESSAGE_DETAIL);
        mView = null;
    }

    @Override
    public void onStart() {
        mView.showProgressBar();
        mInteraction.getMessageDetail(id, mView.getCurrentActivity(), this);
    }

    @Override
    public void success(MessageData web) {
        mView.hideProgressBar();
        // The id is appended straight to the returned link with no separator added, e.g. a link
        // ending in "id=" plus id "7" gives "...id=7".
        mView.showWebView(web.link+id);
    }

    @Override
    public void error(String error) {
        mView.hideProgressBar();
        mView.showMsg(error);
    }

}
