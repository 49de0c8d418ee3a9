/*
 * Shows a paged list of delivery people and sends the one tapped to event-bus subscribers. Setup
 * reads the cached location and login, then loads page 1. Pull-to-refresh resets to page 1 and
 * replaces the list, while reaching the bottom loads the next page and appends it. The fields
 * nowPage, isRefresh and isLoading are shared by the scroll listener, the refresh callback and
 * both request callbacks. They stop scrolling from starting a second request, and they roll the
 * page count back when a scroll load is empty or fails. Tapping a row posts its name and account,
 * then closes the screen.
 */
package com.pelrara.send.home.transfer;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvatro.android.common.BaseEventData;
import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;
import com.pelrara.send.R;
import com.pelrara.send.common.APIWrapper;
import com.pelrara.send.common.AppDiskCache;
import com.pelrara.send.common.CommonActivity;
import com.pelrara.send.common.Flag;
import com.pelrara.send.common.LocationData;
import com.pelrara.send.home.transfer.adapter.DeliveryPeopleAdapter;
import com.pelrara.send.home.transfer.entity.DeliveryPeopleData;
import com.pelrara.send.login.entity.LoginData;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择送货员
 */
public class DeliveryPeopleActivity extends CommonActivity implements SwipeRefreshLayout.OnRefreshListener, DeliveryPeopleAdapter.onItemDetailClickListener{

    @BindView(R.id.people_rv_list)
    RecyclerView peopleRvList;
    @BindView(R.id.people_refresh)
    SwipeRefreshLayout peopleRefresh;

    private DeliveryPeopleAdapter mAdapter;
    /**
     * Replaced from the disk cache in initView when the cache holds a value; otherwise this empty
     * instance is read, so the request map never reads from a null object.
     */
    private LocationData locationData = new LocationData();
    /**
     * Page number sent to the server, starting at 1; it is raised before a scroll load and lowered
     * again when that load fails or comes back empty.
     */
    private int nowPage = 1;
    /**
     * True when the current request came from a refresh or the first load, so its reply replaces
     * the list instead of being appended.
     */
    private boolean isRefresh = true;
    /**
     * Set while a request is running so repeated scroll events at the bottom do not ask for more
     * pages.
     */
    private boolean isLoading;
    private LoginData mLoginData = new LoginData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_people);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        if (AppDiskCache.getLocation() != null) {
            locationData = AppDiskCache.getLocation();
        }
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
        peopleRefresh.setColorSchemeResources(R.color.colorAccent);
        peopleRefresh.setOnRefreshListener(this);
        mAdapter = new DeliveryPeopleAdapter(this);
        mAdapter.setOnItemDetailClickListener(this);
        peopleRvList.setAdapter(mAdapter);
        // Shows the spinner for the first load, which is started at the end of this method.
        peopleRefresh.setRefreshing(true);
        peopleRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A count that is a multiple of 20 is taken to mean the last page was full; e.g.
                // with 40 items page 3 is loaded, while 37 items means the end was reached and
                // nothing is asked.
                if (RecyclerViewUtils.isScrollBottom(recyclerView) && mAdapter.getItemCount() % 20 == 0 && !isLoading) {
                    peopleRefresh.setRefreshing(true);
                    // Marks the coming reply to be appended after the rows already shown.
                    isRefresh = false;
                    nowPage++;
                    getDeliveryPeopleData();
                }
            }
        });
        getDeliveryPeopleData();
    }

    private void getDeliveryPeopleData() {
        isLoading = true;
        Map<String, String> map = new HashMap<>();
        map.put("dlng", locationData.uLng);
        map.put("dlat", locationData.uLat);
        map.put("deliveryId", mLoginData.id);
        map.put("nowPage", String.valueOf(nowPage));
        APIWrapper.getInstance().assignedPeople(map).compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<DeliveryPeopleData>() {
                    @Override
                    public void success(DeliveryPeopleData list) {
                        peopleRefresh.setRefreshing(false);
                        isLoading = false;
                        // A pull-to-refresh replaces the list. A page loaded by scrolling is
                        // appended to it; an empty one is asked again by the next scroll.
                        if (isRefresh) {
                            mAdapter.setData(list.deliveryList);
                        } else {
                            if (list.deliveryList == null || list.deliveryList.isEmpty()) {
                                nowPage--;
                            }
                            mAdapter.addData(list.deliveryList);
                        }

                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable throwable) {
                        // A failed page is asked again by the next scroll.
                        peopleRefresh.setRefreshing(false);
                        isLoading = false;
                        if (!isRefresh) {
                            nowPage--;
                        }
                    }
                }));
    }

    @Override
    public void onRefresh() {
        // Resets paging so the reply replaces the whole list starting from page 1.
        nowPage = 1;
        isRefresh = true;
        getDeliveryPeopleData();
    }

    @Override
    public void detailOnClick(DeliveryPeopleData.DeliveryList data) {
        // Name and account go out as two separate events; TransferActivity subscribes to both,
        // showing the name and keeping the account as the person to transfer to.
        EventBus.getDefault().post(new BaseEventData<>(Flag.Event.DELIVERYNAME.ordinal(), data.name));
        EventBus.getDefault().post(new BaseEventData<>(Flag.Event.DELIVERYID.ordinal(), data.account));
        finish();
    }
}
