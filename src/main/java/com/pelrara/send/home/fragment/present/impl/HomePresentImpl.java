/*
 * Drives one order-list tab. It loads a page of orders in the view's state code, using the cached
 * login and position, fills a HomeAdapter with it, and appends further pages as the list is
 * scrolled to the bottom. The scroll listener, refresh, onStart and the success and error
 * callbacks all share nowPage, isRefresh and isLoading. Each request sets them first, and the
 * callback reads them to decide between replacing and appending and to roll back the page count.
 * Adapter callbacks lead back to refresh or to the view's navigation methods, and onDestroy cuts
 * off the view so that late answers are dropped.
 */
package com.pelrara.send.home.fragment.present.impl;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;
import com.pelrara.send.common.AppDiskCache;
import com.pelrara.send.common.LocationData;
import com.pelrara.send.home.fragment.adapter.HomeAdapter;
import com.pelrara.send.home.fragment.entity.HomeData;
import com.pelrara.send.home.fragment.entity.ReturnStateData;
import com.pelrara.send.home.fragment.model.MainInteraction;
import com.pelrara.send.home.fragment.model.impl.MainInteractionImpl;
import com.pelrara.send.home.fragment.present.HomePresent;
import com.pelrara.send.home.fragment.view.HomeView;
import com.pelrara.send.login.entity.LoginData;

import java.util.List;

/**
 * Acts as its own request listener and as the adapter's callback, so every request passes this
 * instance and every answer lands in success or error.
 */
public class HomePresentImpl implements HomePresent,
        IBaseInteraction.BaseListener<List<HomeData>>, HomeAdapter.OperaCallback {

    public static String TAG = "HomePresentImpl";
    private HomeView mView;
    private MainInteraction mInteraction;
    private HomeAdapter mAdapter;
    /**
     * Replaced by the cached login in the constructor when one exists; otherwise requests send
     * this fresh instance's id.
     */
    private LoginData mLoginData = new LoginData();
    /**
     * A page counter that starts at 1. refresh and onStart reset it to 1, scrolling increments it,
     * and a failed or empty page undoes the increment.
     */
    private int nowPage = 1;
    /**
     * Tells success whether the answer replaces the adapter's rows (true) or is appended to them
     * (false).
     */
    private boolean isRefresh = true;
    /**
     * Set while a request is in flight, so bottom-of-list scroll events do not start a second page
     * load.
     */
    private boolean isLoading;
    /**
     * The position onStart and paging send: taken at construction, and again from the cache by
     * each refresh, so that a position cached after the tab was built reaches them.
     */
    private LocationData locationData = new LocationData();

    public HomePresentImpl(HomeView view) {
        mView = view;
        mInteraction = new MainInteractionImpl();

        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
        if (AppDiskCache.getLocation() != null) {
            locationData = AppDiskCache.getLocation();
        }
        // The adapter gets the view's Activity at construction, so the presenter must be built
        // once the fragment has one, as onCreateView does.
        mAdapter = new HomeAdapter(mView.getCurrentActivity());
        mAdapter.setOperaCallback(this);
    }

    @Override
    public void attachRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // load the next page only when the last page was full (20 items per page)
                if (RecyclerViewUtils.isScrollBottom(recyclerView) && mAdapter.getItemCount()
                        % 20 == 0 && !isLoading) {
                    // The flags and the page are set before the request, so the answer is appended
                    // and further scroll events are held off until it returns.
                    isRefresh = false;
                    isLoading = true;
                    nowPage++;
                    mView.showProgressBar();
                    Log.d(TAG, "onScrolled: "+locationData.uLat +"   "+locationData.uLng);
                    // The three branches make the same call; a type other than "6", "9" or "0"
                    // sends nothing.
                    if (mView.getType().equals("6")) {

                        mInteraction.findOrderByState(mLoginData.id, mView.getType(),
                                nowPage, locationData.uLat, locationData.uLng, HomePresentImpl.this);
                    }
                    else if (mView.getType().equals("9")) {

                        mInteraction.findOrderByState(mLoginData.id, mView.getType(),
                                nowPage, locationData.uLat, locationData.uLng, HomePresentImpl.this);
                    }
                    else if (mView.getType().equals("0")) {

                        mInteraction.findOrderByState(mLoginData.id, mView.getType(),
                                nowPage, locationData.uLat, locationData.uLng, HomePresentImpl.this);
                    }
                }
            }
        });
    }

    @Override
    public void refresh() {
        mView.showProgressBar();
        // Starting again at page 1 with isRefresh set makes success replace the rows instead of
        // appending to them.
        nowPage = 1;
        isRefresh = true;
        isLoading = true;
        // Keeps the position it has when nothing is cached yet.
        if (AppDiskCache.getLocation() != null) {
            locationData = AppDiskCache.getLocation();
        }
        Log.d(TAG, "refresh: "+locationData.uLat +"   "+locationData.uLng);
        if (mView.getType().equals("6")) {
            mInteraction.findOrderByState(mLoginData.id, mView.getType(),
                    nowPage, locationData.uLat, locationData.uLng, this);
        }
        else if (mView.getType().equals("9")) {
            mInteraction.findOrderByState(mLoginData.id, mView.getType(),
                    nowPage, locationData.uLat, locationData.uLng, this);
        }
        else if (mView.getType().equals("0")) {
            mInteraction.findOrderByState(mLoginData.id, mView.getType(),
                    nowPage, locationData.uLat, locationData.uLng, this);
        }
    }

    @Override
    public void onDestroy() {
        // The null checks in success and error look for this cleared view.
        mView = null;
    }

    @Override
    public void onStart() {
        // Before the first position nothing is asked for: the refresh that MainActivity posts
        // once a position is cached loads the list.
        if (locationData.uLat == null) {
            return;
        }
        // Loads page 1 again, so that the pages a scroll appended are not appended a second time.
        nowPage = 1;
        isRefresh = true;
        mView.showProgressBar();
        isLoading = true;
        Log.d(TAG, "onStart  1: "+locationData.uLat +"   "+locationData.uLng);
        if (mView.getType().equals("6")) {
            mInteraction.findOrderByState(mLoginData.id, mView.getType(),
                    nowPage, locationData.uLat, locationData.uLng, this);
        }
        else if (mView.getType().equals("9")) {
            mInteraction.findOrderByState(mLoginData.id, mView.getType(),
                    nowPage, locationData.uLat, locationData.uLng, this);
        }
        else if (mView.getType().equals("0")) {
            mInteraction.findOrderByState(mLoginData.id, mView.getType(),
                    nowPage, locationData.uLat, locationData.uLng, this);
        }
    }

    @Override
    public void success(List<HomeData> result) {
        // The tab may be gone by the time the answer arrives.
        if (mView == null) {
            return;
        }
        mView.hideProgressBar();
        // Clearing isLoading lets bottom-of-list paging start again.
        isLoading = false;
        if (isRefresh) {
            mAdapter.setData(result);
        }
        else {
            // An empty page is asked again by the next scroll.
            if (result == null || result.isEmpty()) {
                // For example, if page 3 comes back empty, nowPage goes back to 2 and the next
                // bottom scroll asks for page 3 again.
                nowPage--;
            }
            mAdapter.addData(result);
        }

    }

    @Override
    public void error(String msg) {
        if (mView == null) {
            return;
        }
        mView.hideProgressBar();
        isLoading = false;
        // A failed page is asked again by the next scroll.
        if (!isRefresh) {
            // A failed refresh leaves nowPage at 1; only a failed append rolls the counter back.
            nowPage--;
        }
        mView.showMsg(msg);
    }

    @Override
    public void refreshView() {
        // Adapter callback: any reload the adapter asks for goes through the same page-one
        // refresh.
        refresh();
    }

    @Override
    public void startToDetailAty(HomeData data) {

        // Only the id and returnState reach the detail screen, and returnState travels in the type
        // field.
        ReturnStateData data1 = new ReturnStateData();

        data1.id = data.id;
        data1.type = data.returnState;

        mView.startToDetailActivity(data1);
    }

    @Override
    public void startToChange(String id) {
        mView.startToChangeActivity(id);
    }
}
