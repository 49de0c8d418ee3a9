/*
 * Runs the order list screen: it loads the orders of one date page by page through
 * OrderLvInteractionImpl, keeps them as date groups in mList and shows them through OrderAdapter.
 * onStart, refresh and a date chosen in the dialog load page 1 and replace the list, while
 * scrolling to the bottom appends the next page. Replies come back to success and error, as this
 * object is their BaseListener, and isRefresh and nowPage tell them which kind of load was asked
 * for. attachRecyclerView must be called to show the list and to route taps to the view's detail
 * screen.
 */
package com.pelrara.send.me.order.present.impl;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;

import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;
import com.pelrara.send.R;
import com.pelrara.send.common.AppDiskCache;
import com.pelrara.send.home.fragment.entity.HomeData;
import com.pelrara.send.login.entity.LoginData;
import com.pelrara.send.me.order.adapter.OrderAdapter;
import com.pelrara.send.me.order.entity.OrderData;
import com.pelrara.send.me.order.model.OrderLvInteraction;
import com.pelrara.send.me.order.model.impl.OrderLvInteractionImpl;
import com.pelrara.send.me.order.present.OrderLvPresent;
import com.pelrara.send.me.order.view.OrderLvView;
import com.pelrara.send.utils.Day;
import com.pelrara.send.utils.ExtendedCalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OrderLvPresentImpl implements OrderLvPresent, IBaseInteraction.BaseListener<List<OrderData>>{

    private OrderLvView mView;
    /**
     * The page last asked for; every full load resets it to 1.
     */
    private int nowPage = 1;
    /**
     * True when the next reply replaces mList, false when it is appended.
     */
    private boolean isRefresh = true;
    /**
     * True while a page asked for by scrolling is on its way, so no second page is asked for.
     */
    private boolean isLoading;
    private OrderLvInteraction mInteraction;
    private LoginData mLoginData = new LoginData();
    private List<OrderData> mList = new ArrayList<>();
    private OrderAdapter mAdapter;
    //今天的年月日，用作默认查询日期
    int year;
    int month;
    int day ;
    /**
     * The day being searched, as year-month-day with no zero padding; it starts as today and
     * changes only through the dialog.
     */
    private String date;

    public OrderLvPresentImpl(OrderLvView mView){
        this.mView = mView;
        mInteraction = new OrderLvInteractionImpl();
        if(AppDiskCache.getLogin()!=null){
            mLoginData = AppDiskCache.getLogin();
        }
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        // Calendar months start at 0, so 1 is added when the date text is built.
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DATE);
        date = year + "-" + (month+1) + "-" +day;

        mAdapter = new OrderAdapter(mView.getCurrentActivity());
    }

    @Override
    public void onDestroy() {
        mView.hideProgressBar();
        mView = null;
    }

    @Override
    public void attachRecyclerView(RecyclerView mRecyclerView) {

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (RecyclerViewUtils.isScrollBottom(recyclerView)) {
                    // Page size is taken as 20: another page is asked for only when the loaded
                    // order count is a multiple of 20, so 40 orders after page 2 ask for page 3,
                    // while 35 means the last page came back short. An empty list also passes, as
                    // 0 % 20 is 0.
                    if(getListContentNum()%20 ==0 && !isLoading){
                        isRefresh = false;
                        nowPage++;
                        isLoading = true;
                        mView.showProgressBar();
                        mInteraction.getOrderByIdAndTime(mLoginData.id,nowPage,date,OrderLvPresentImpl.this);
                    }
                }
            }
        });

        //点击事件
        mAdapter.setOnItemDetailClickListener(new OrderAdapter.onItemDetailClickListener() {
            @Override
            public void detailOnClick(HomeData mData) {
                mView.startToDetailActivity(mData);
            }
        });
    }

    @Override
    public void refresh() {
        mView.showProgressBar();
        nowPage = 1;
        isRefresh = true;
        mInteraction.getOrderByIdAndTime(mLoginData.id,nowPage,date,this);
    }

    @Override
    public void dialog() {
//自定义弹窗
        //自定义布局
        AlertDialog.Builder builder = new AlertDialog.Builder(mView.getCurrentActivity(),R.style.dialog);
        // The dialog is built with no title or buttons; all of its content comes from the
        // dialog_time layout.
        final AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        //设置布局
        View view = View.inflate(mView.getCurrentActivity(),R.layout.dialog_time,null);
        Button btnSubmit = view.findViewById(R.id.dialog_close);
        ImageView dialog_iv_close = view.findViewById(R.id.dialog_iv_close);
        dialog_iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ExtendedCalendarView calendarView = view.findViewById(R.id.datePicker);
        // A one-element array lets the day listener change the pick from inside the anonymous
        // class; it starts at the current date, so submitting without a click searches that date
        // again.
        final String[] picked = {date};

        calendarView.setOnDayClickListener(new ExtendedCalendarView.OnDayClickListener() {
            @Override
            public void onDayClicked(AdapterView<?> adapter, View view, int position, long id, Day day) {
                Day day1 = (Day) adapter.getItemAtPosition(position);
                // Year and month come from the clicked day, and the day number comes from the
                // adapter item. This only notes the date; it is stored and searched on submit.
                picked[0] = day.getYear() + "-" + (day.getMonth()+1) + "-" +day1.getDay();
                Log.d("", "onDayClicked: >>>>>"+day1.getDay());
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateOrderSearch(picked[0]);
                dialog.dismiss();
            }
        });
        //设置对话框布局
        dialog.show();
        // AlertDialog installs its own layout when it is first shown, so the custom view is set on
        // the window after show(); set earlier, it would be replaced.
        window.setContentView(view);
    }

    /**
     * Stores the picked date for later pages and for onStart, then loads page 1 of that date as a
     * replacement.
     */
    private void dateOrderSearch(String date){
        this.date = date;
        mView.showProgressBar();
        nowPage = 1;
        isRefresh = true;
        mInteraction.getOrderByIdAndTime(mLoginData.id,nowPage,date,this);
    }

    @Override
    public void onStart() {
        // Loads page 1 of the current date again, so that the pages a scroll appended are not
        // appended a second time. On first start that is page 1 of today.
        nowPage = 1;
        isRefresh = true;
        mView.showProgressBar();
        mInteraction.getOrderByIdAndTime(mLoginData.id,nowPage,date,this);
    }

    @Override
    public void success(List<OrderData> orderData) {
        isLoading = false;
        // The screen may have closed before the reply came.
        if (mView == null) {
            return;
        }
        mView.hideProgressBar();
        if(isRefresh){
            mList.clear();
        }else{
            // An empty page is asked for again at the next scroll.
            if (orderData.isEmpty()) {
                nowPage--;
            }
            // Pages can split one date. When the new page's first group has the same date as the
            // last loaded group, its orders join that group and the group is removed from the
            // page, so the date shows once; 15 loaded orders plus a first group of 5 on the same
            // date give one group of 20.
            if(!orderData.isEmpty() && !mList.isEmpty()){
                OrderData mData = orderData.get(0);
                int size = mList.size()-1;
                OrderData mData1 = mList.get(size);
                if(mData1.date.equals(mData.date)){
                    mData1.orders.addAll(mData.orders);
                    mList.set(size,mData1);
                    orderData.remove(0);
                }
            }
        }
        mList.addAll(orderData);
        mAdapter.setData(mList);
    }

    /**
     * Counts orders across all date groups, not groups; this is the number the scroll check
     * compares with 20.
     */
    private int getListContentNum(){
        int allNum = 0;
        for (OrderData mData : mList) {
            allNum+=mData.orders.size();
        }
        return allNum;
    }

    /**
     * Leaves the loaded list as it is. A page that failed is asked for again at the next scroll.
     */
    @Override
    public void error(String msg) {
        isLoading = false;
        // Only an appended page is moved back; a full load stays on page 1.
        if (!isRefresh) {
            nowPage--;
        }
        if (mView == null) {
            return;
        }
        mView.hideProgressBar();
        mView.showMsg(msg);
    }
}
