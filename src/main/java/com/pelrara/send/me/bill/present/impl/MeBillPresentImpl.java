/*
 * Drives the bill screen. It loads one day's bills, a page at a time, for the logged-in user,
 * fills the adapter and passes the day's total count and money to the view. onStart, refresh and a
 * submitted day all reset to page 1 and replace the list, while reaching the bottom of a full list
 * asks for the next page and appends it. Every reply comes back to this object as the listener,
 * and the shared fields nowPage, isRefresh and isLoading tell success and error which kind of
 * request answered. The day in mTime starts as today and changes only through the day-picker
 * dialog.
 */
package com.pelrara.send.me.bill.present.impl;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;

import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;
import com.pelrara.send.R;
import com.pelrara.send.common.AppDiskCache;
import com.pelrara.send.login.entity.LoginData;
import com.pelrara.send.me.bill.adapter.MeBillAdapter;
import com.pelrara.send.me.bill.entity.MeBillData;
import com.pelrara.send.me.bill.model.MeBillInteraction;
import com.pelrara.send.me.bill.model.impl.MeBillInteractionImpl;
import com.pelrara.send.me.bill.present.MeBillPresent;
import com.pelrara.send.me.bill.view.MeBillView;
import com.pelrara.send.utils.Day;
import com.pelrara.send.utils.ExtendedCalendarView;

import java.util.Calendar;

public class MeBillPresentImpl implements MeBillPresent, IBaseInteraction.BaseListener<MeBillData> {

    private MeBillView mView;
    private MeBillInteraction mInteracton;
    private MeBillAdapter mAdapter;
    /**
     * Starts as an empty LoginData so loginData.id can be read even when no login is cached.
     */
    private LoginData loginData = new LoginData();
    private int nowPage = 1;//页码
    /**
     * Tells success whether a reply replaces the list (page 1) or is appended to it (a later
     * page).
     */
    private boolean isRefresh = true;
    /**
     * True while a page asked for by scrolling is on its way, so no second page is asked for.
     */
    private boolean isLoading;
    /**
     * Today's date, set in the constructor; month is zero-based, as Calendar gives it.
     */
    int year;
    int month;
    int day;
    /**
     * The day sent with every request, written as year-month-day with no zero padding, so a
     * one-digit month or day stays one digit.
     */
    private String mTime;

    public MeBillPresentImpl(MeBillView view) {
        mView = view;
        // Keeps the empty default when no login is cached.
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }
        mAdapter = new MeBillAdapter(mView.getCurrentActivity());
        mInteracton = new MeBillInteractionImpl();
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DATE);
        // Calendar months run from 0 to 11, so one is added to give the usual month number.
        mTime = year + "-" + (month + 1) + "-" + day;

    }

    @Override
    public void onDestroy() {
        // Replies that come later see mView as null and return without touching the screen.
        mView = null;
    }

    @Override
    public void onStart() {
        // Loads page 1 again, so that the pages a scroll appended are not appended a second time.
        nowPage = 1;
        isRefresh = true;
        mView.showProgressBar();
        mInteracton.getMeBillLv(loginData.id, nowPage, mTime, mView.getCurrentActivity(), this);
    }

    @Override
    public void success(MeBillData data) {
        isLoading = false;
        // The screen may have closed before the reply came.
        if (mView == null) {
            return;
        }
        // The count shown is the day's whole count, which the server sends with every page.
        mView.setAllCount(data.allCount);
        mView.setAllMoney(data.allmoney);
        mView.hideProgressBar();
        // Page 1 replaces whatever the adapter holds; later pages are added at the end.
        if (isRefresh) {
            mAdapter.setData(data.list);
        } else {
            // An empty page is asked for again at the next scroll.
            if (data.list.isEmpty()) {
                // Example: page 3 comes back empty, nowPage drops back to 2, and the next scroll
                // asks for page 3 again.
                nowPage--;
            }
            mAdapter.addData(data.list);
        }
    }

    @Override
    public void error(String msg) {
        // Cleared first, so a failed page does not block further scrolling.
        isLoading = false;
        // A page that failed is asked for again at the next scroll.
        if (!isRefresh) {
            // Example: a scroll raised nowPage to 4 and that request failed; it drops back to 3,
            // and the next scroll asks for 4 again.
            nowPage--;
        }
        if (mView == null) {
            return;
        }
        mView.hideProgressBar();
        mView.showMsg(msg);
    }

    @Override
    public void attachRecyclerView(RecyclerView mRv) {

        mRv.setAdapter(mAdapter);
        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (RecyclerViewUtils.isScrollBottom(recyclerView)) {
                    // More is asked for only at the bottom of a list whose size is a multiple of
                    // 20, taken as full pages: 40 items asks for page 3, while 35 means the last
                    // page was short and nothing more is asked. An empty list also passes, since 0
                    // % 20 is 0.
                    if (mAdapter.getItemCount() % 20 == 0 && !isLoading) {
                        // isRefresh and nowPage are set before the call because success and error
                        // read them to decide between appending and undoing. isLoading blocks the
                        // repeated onScrolled calls until the reply comes.
                        isRefresh = false;
                        nowPage++;
                        isLoading = true;
                        mView.showProgressBar();
                        // Inside the anonymous scroll listener, plain this would be the listener,
                        // so the presenter is named explicitly.
                        mInteracton.getMeBillLv(loginData.id, nowPage, mTime, mView.getCurrentActivity(), MeBillPresentImpl.this);
                    }
                }
            }
        });
    }

    @Override
    public void refresh() {
        // Reloads page 1 of the day last chosen in mTime, which is not always today.
        mView.showProgressBar();
        nowPage = 1;
        isRefresh = true;
        mInteracton.getMeBillLv(loginData.id, nowPage, mTime, mView.getCurrentActivity(), this);
    }

    @Override
    public void getDialog() {
        // The dialog's layout is inflated here and put into its window only after show is called,
        // at the end of this method.
        AlertDialog.Builder builder = new AlertDialog.Builder(mView.getCurrentActivity(), R.style.dialog);
        final AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        View dialogView = View.inflate(mView.getCurrentActivity(), R.layout.dialog_time, null);
        Button btnSubmit = dialogView.findViewById(R.id.dialog_close);
        ImageView dialog_iv_close = dialogView.findViewById(R.id.dialog_iv_close);
        // The close image only dismisses the dialog, so a day picked before it is dropped and
        // mTime stays as it was.
        dialog_iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ExtendedCalendarView calendarView = dialogView.findViewById(R.id.datePicker);
        // A one-element array, because the anonymous listeners cannot assign a local variable. It
        // starts at the current day, so pressing submit without a pick reloads that day.
        final String[] picked = {mTime};
        calendarView.setOnDayClickListener(new ExtendedCalendarView.OnDayClickListener() {
            @Override
            public void onDayClicked(AdapterView<?> adapter, View view, int position, long id, Day day) {

                // The year and month are read from the day passed in, and the day number from the
                // adapter item at that position.
                Day day1 = (Day) adapter.getItemAtPosition(position);
                // Picking a day only notes it. mTime changes and the day loads when the submit
                // button is pressed.
                picked[0] = day.getYear() + "-" + (day.getMonth() + 1) + "-" + day1.getDay();
                Log.d("", "onDayClicked: >>>>>" + day1.getDay());

            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit reloads page 1 for the picked day first, then closes the dialog.
                dateOrderSearch(picked[0]);
                dialog.dismiss();
            }
        });
        dialog.show();
        window.setContentView(dialogView);
    }


    /**
     * The day is stored first, so later scrolls and refreshes ask for pages of that same day.
     */
    private void dateOrderSearch(String time) {
        mTime = time;
        mView.showProgressBar();
        nowPage = 1;
        isRefresh = true;
        mInteracton.getMeBillLv(loginData.id, nowPage, time, mView.getCurrentActivity(), this);
    }

    /**
     * 隐藏datePicker 上面的年份和自定义布局
     *
     * @param datePicker
     */
    private void hideDatePickerHeader(DatePicker datePicker) {
        // Walks the platform DatePicker's own view tree: its first child is taken as the root, and
        // the root's first child as the header.
        ViewGroup rootView = (ViewGroup) datePicker.getChildAt(0);
        if (rootView == null)
            return;
        View headerView = rootView.getChildAt(0);
        if (headerView == null)
            return;
        // getIdentifier looks up the framework id by name at run time and returns 0 when no such
        // name exists.
        int headerId = mView.getCurrentActivity().getResources().getIdentifier("day_picker_selector_layout", "id", "android");
        if (headerId == headerView.getId()) {
            headerView.setVisibility(View.GONE);

            // With the header gone, the root, its second child and that child's first child are
            // each set to wrap their content in width.
            ViewGroup.LayoutParams layoutParamsRoot = rootView.getLayoutParams();
            layoutParamsRoot.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            rootView.setLayoutParams(layoutParamsRoot);

            ViewGroup animator = (ViewGroup) rootView.getChildAt(1);
            ViewGroup.LayoutParams layoutParamsAnimator = animator.getLayoutParams();
            layoutParamsAnimator.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            animator.setLayoutParams(layoutParamsAnimator);

            View child = animator.getChildAt(0);
            ViewGroup.LayoutParams layoutParamsChild = child.getLayoutParams();
            layoutParamsChild.width = ViewGroup.LayoutParams.WRAP_CONTENT;

            child.setLayoutParams(layoutParamsChild);
        } else {
            // Otherwise the header is checked against a second framework id, and on a match it is
            // only hidden, with no size changes.
            headerId = mView.getCurrentActivity().getResources().getIdentifier("date_picker_header", "id", "android");
            if (headerId == headerView.getId()) {
                headerView.setVisibility(View.GONE);
            }
        }
    }


}
