/*
 * Drives the paged message list. It owns the adapter, asks MessageInteraction for pages with the
 * logged-in clerk's id, and handles the replies as their listener. onStart and refresh reload page
 * 1 and replace the adapter's data, while scrolling to the bottom asks for the next page and
 * appends it. isRefresh tells success which of the two a reply belongs to, and nowPage is stepped
 * back when an appended page fails or comes back empty. Item taps go to the view as a detail
 * request carrying the message id.
 */
package com.pelrara.send.me.message.present.Impl;

import android.support.v7.widget.RecyclerView;

import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;
import com.pelrara.send.common.AppDiskCache;
import com.pelrara.send.login.entity.LoginData;
import com.pelrara.send.me.message.adapter.MessageAdapter;
import com.pelrara.send.me.message.entity.MessageData;
import com.pelrara.send.me.message.model.Impl.MessageInteractionImpl;
import com.pelrara.send.me.message.model.MessageInteraction;
import com.pelrara.send.me.message.present.MessagePresent;
import com.pelrara.send.me.message.view.MessageView;

import java.util.List;

public class MessagePresentImpl implements MessagePresent, MessageAdapter.onItemDetailClickListener, IBaseInteraction.BaseListener<List<MessageData>> {

    private MessageView mView;
    private MessageAdapter mAdapter;
    private MessageInteraction mInteraction;
    private int nowPage = 1;
    private boolean isRefresh = true;
    /**
     * True while a page asked for by scrolling is on its way, so no second page is asked for.
     */
    private boolean isLoading;
    /**
     * Stays a fresh LoginData when the disk cache holds no login, so mLoginData is never null when
     * its id is read.
     */
    private LoginData mLoginData = new LoginData();

    public MessagePresentImpl(MessageView mView) {
        this.mView = mView;
        // The view must already answer getCurrentActivity at this point, because the adapter is
        // built in the constructor.
        mAdapter = new MessageAdapter(mView.getCurrentActivity());
        mAdapter.setOnItemDetailClickListener(this);
        this.mInteraction = new MessageInteractionImpl();

        if(AppDiskCache.getLogin()!=null){
            mLoginData = AppDiskCache.getLogin();
        }
    }

    @Override
    public void onDestroy() {
        mInteraction.cancel(MessageInteractionImpl.MESSAGE_LIST);
        mView = null;
    }

    @Override
    public void onStart() {
        // Loads page 1 again, so that the pages a scroll appended are not appended a second time.
        nowPage = 1;
        isRefresh = true;
        mView.showProgressBar();
        mInteraction.getMessageList(mLoginData.id,nowPage, this);
    }

    @Override
    public void attachRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (RecyclerViewUtils.isScrollBottom(recyclerView)) {
                    // Only a list whose size is a multiple of 20 asks for more: 40 items asks for
                    // the next page and 37 does not. An empty list (0 items) also qualifies.
                    if (mAdapter.getItemCount() % 20 == 0 && !isLoading) {
                        isRefresh = false;
                        // nowPage is raised before the request, so success and error act on the
                        // page that was just asked for.
                        nowPage ++;
                        isLoading = true;
                        mView.showProgressBar();
                        mInteraction.getMessageList(mLoginData.id,nowPage, MessagePresentImpl.this);
                    }
                }
            }
        });
    }

    @Override
    public void refresh() {
        mView.showProgressBar();
        nowPage =1;
        isRefresh = true;
        mInteraction.getMessageList(mLoginData.id,nowPage, this);
    }


    @Override
    public void detailOnClick(MessageData data) {
        mView.gotoDetail(data.id);
    }

    @Override
    public void success(List<MessageData> messageList) {
        isLoading = false;
        mView.hideProgressBar();
        if (isRefresh) {
            mAdapter.setData( messageList);
        } else {
            // An empty page is asked for again at the next scroll.
            if (messageList.isEmpty()) {
                nowPage--;
            }
            mAdapter.addData(messageList);
        }
    }

    @Override
    public void error(String error) {
        isLoading = false;
        // A page that failed is asked for again at the next scroll.
        if (!isRefresh) {
            nowPage--;
        }
        mView.hideProgressBar();
        mView.showMsg(error);
    }

}
