/*
 * Sends the message list and message detail requests through APIWrapper and passes each result or
 * error text on to a BaseListener. Each request runs with HttpSubscriber's schedulers, and its
 * Subscription is stored under a fixed key, MESSAGE_LIST or MESSAGE_DETAIL, so that cancel(key)
 * can unsubscribe it later. The store is static, so every instance shares it.
 */
package com.pelrara.send.me.message.model.Impl;

import android.app.Activity;
import android.util.SparseArray;

import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.pelrara.send.common.APIWrapper;
import com.pelrara.send.me.message.entity.MessageData;
import com.pelrara.send.me.message.model.MessageInteraction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;

/**
 * interaction的实现类
 */

public class MessageInteractionImpl implements MessageInteraction {
    /**
     * Keys into the shared subscription store; a presenter passes cancel the same constant that
     * its request used.
     */
    public static final int MESSAGE_LIST = 0;
    public static final int MESSAGE_DETAIL = 1;
    /**
     * Static, so all instances share one store, which the first constructor call creates. A new
     * request under a key replaces the subscription stored there, so cancel reaches only the
     * latest one.
     */
    private static SparseArray<Subscription> mSubscriptionArray;

    public MessageInteractionImpl() {
        if (mSubscriptionArray == null) {
            mSubscriptionArray = new SparseArray<Subscription>();
        }
    }

    @Override
    public void getMessageList(String deliveryClerkId, int nowPage, final BaseListener<List<MessageData>> msListener) {
        Map<String, String> map = new HashMap<>();
        map.put("deliveryClerkId", deliveryClerkId);
        // The page number is sent as a decimal string because the map holds only strings, e.g.
        // page 3 becomes "3".
        map.put("nowPage", String.valueOf(nowPage));
        mSubscriptionArray.put(MESSAGE_LIST, APIWrapper.getInstance()
                .getMessageList(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<List<MessageData>>() {
                    @Override
                    public void success(List<MessageData> messageData) {
                        msListener.success(messageData);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable throwable) {
                        // Listeners get only the throwable's message, which Throwable.getMessage
                        // may return as null, not the throwable itself.
                        msListener.error(throwable.getMessage());
                    }
                })));
    }

    @Override
    public void getMessageDetail(String DetailId,Activity mActivity,final BaseListener<MessageData> msDetailListener) {
        Map<String, String> map = new HashMap<>();
        map.put("id", "5");
        mSubscriptionArray.put(MESSAGE_DETAIL, APIWrapper.getInstance()
                .getLinkUrlById(map)
                .compose(HttpSubscriber.applySchedulers(mActivity))
                .subscribe(new HttpSubscriber(new HttpSuccessListener<MessageData>() {
                    @Override
                    public void success(MessageData messageData) {
                        msDetailListener.success(messageData);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable throwable) {
                        msDetailListener.error(throwable.getMessage());
                    }
                })));
    }

    @Override
    public void cancel(int key) {
        // SparseArray.get returns null for a key that was never stored, so calling cancel before
        // any request does nothing.
        Subscription subscription = mSubscriptionArray.get(key);
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
