/*
 * Shows a paged ranking list for one month and the logged-in user's area. initView fills areaId
 * from the login cache, labels and requests the current month, and adds a scroll listener that
 * asks for the next page. getRanking sends date, areaId and nowPage, and hands the reply to the
 * adapter. Pull-to-refresh and picking a month in the dialog both reset to page 1 in replace mode.
 * nowPage, isRefresh and isLoading are shared by the scroll listener, the two refresh paths and
 * the response callbacks, so each path sets them before it calls getRanking.
 */
package com.pelrara.send.me.ranking;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.utils.BCDateUtil;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;
import com.pelrara.send.R;
import com.pelrara.send.common.APIWrapper;
import com.pelrara.send.common.AppDiskCache;
import com.pelrara.send.common.CommonActivity;
import com.pelrara.send.me.ranking.adapter.MeRankingAdapter;
import com.pelrara.send.me.ranking.entity.MeRankingData;
import com.pelrara.send.utils.NumberFormatUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeRankingActivity extends CommonActivity implements SwipeRefreshLayout.OnRefreshListener, OnDateSetListener {


    @BindView(R.id.me_ranking_tv_mouth)
    TextView meRankingTvMouth;
    @BindView(R.id.me_ranking_rv_list)
    RecyclerView meRankingRvList;
    @BindView(R.id.me_ranking_refresh)
    SwipeRefreshLayout meRankingRefresh;
    private MeRankingAdapter mAdapter;
    /**
     * Paging starts at 1. isRefresh true makes the next response replace the list; false appends
     * it. isLoading is true while a page asked for by scrolling is on its way, so no second page
     * is asked for.
     */
    private int nowPage = 1;
    private boolean isRefresh = true;
    private boolean isLoading;
    private TimePickerDialog mDialogYearMonth;
    /**
     * Picked months are formatted with this pattern, so onDateSet always gets text whose last two
     * characters are the month digits.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM");
    /**
     * time is sent as the "date" parameter. areaId stays empty when no login is cached, and it is
     * still sent.
     */
    private String time = "";
    private String areaId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_ranking);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        if (AppDiskCache.getLogin() != null) {
            areaId = AppDiskCache.getLogin().areaId;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        // Calendar.MONTH counts from zero, so adding 1 gives the 1 to 12 shown on the label.
        int month = c.get(Calendar.MONTH) + 1;
        meRankingTvMouth.setText(NumberFormatUtil.formatInteger(month) + "月");
        meRankingRefresh.setColorSchemeResources(R.color.colorAccent);
        meRankingRefresh.setOnRefreshListener(this);
        mAdapter = new MeRankingAdapter(this);
        meRankingRvList.setLayoutManager(new LinearLayoutManager(getAty()));
        meRankingRvList.setAdapter(mAdapter);
        // time takes the same yyyy-MM pattern that sf uses, so the first request and later picked
        // months send the same format.
        time = BCDateUtil.getCurrentDate("yyyy-MM");
        // The first request runs with the field defaults, page 1 and isRefresh true, so it
        // replaces the empty adapter.
        getRanking();

        meRankingRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (RecyclerViewUtils.isScrollBottom(recyclerView)) {
                    // A full page is taken to be 20 rows, so another page is asked for only when
                    // the row count is a multiple of 20. For example, 40 rows asks for page 3,
                    // while 37 rows means the last page was short and nothing more is asked for. A
                    // count of 0 also passes this test.
                    if (mAdapter.getItemCount() % 20 == 0 && !isLoading) {
                        // Append mode; only onRefresh and onDateSet switch back to replace.
                        isRefresh = false;
                        nowPage++;
                        isLoading = true;
                        getRanking();
                    }
                }
            }
        });
    }


    private void getRanking() {
        // The spinner is shown for every request, scroll pages included, and each callback hides
        // it again.
        meRankingRefresh.setRefreshing(true);
        Map<String, String> map = new HashMap<>();
        map.put("date", time);
        map.put("areaId", areaId);
        map.put("nowPage", String.valueOf(nowPage));
        APIWrapper.getInstance().getRankingList(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<List<MeRankingData>>() {

                    @Override
                    public void success(List<MeRankingData> list) {
                        isLoading = false;
                        meRankingRefresh.setRefreshing(false);
                        // Callers set isRefresh before each request to choose between replace and
                        // append. An empty page is asked for again at the next scroll.
                        if (isRefresh) {
                            mAdapter.setData(list);
                        } else {
                            if (list.isEmpty()) {
                                nowPage--;
                            }
                            mAdapter.addData(list);
                        }
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        // isLoading is cleared on failure too, otherwise the scroll listener would
                        // never ask for another page.
                        isLoading = false;
                        // A page that failed is asked for again at the next scroll.
                        if (!isRefresh) {
                            nowPage--;
                        }
                        meRankingRefresh.setRefreshing(false);
                        showMessage(e.getMessage());
                    }
                }));
    }


    @Override
    public void onRefresh() {
        // Page 1 in replace mode, so the reply overwrites the rows already shown instead of
        // appending to them.
        nowPage = 1;
        isRefresh = true;
        getRanking();
    }


    @OnClick(R.id.me_ranking_tv_mouth)
    public void onViewClicked() {
        // A new dialog is built on each click. Its callback is this activity, so a confirmed
        // choice arrives in onDateSet.
        mDialogYearMonth = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH).setCallBack(this)
                .setTitleStringId("请选择时间")
                .setWheelItemTextSize(16)
                .setThemeColor(getResources().getColor(R.color.colorAccent))
                .build();
        mDialogYearMonth.show(getSupportFragmentManager(), "YEAR_MONTH");
    }


    /**
     * Formats the millisecond value with sf in the device's default time zone, giving year and
     * month only.
     */
    public String getDateToString(long milSecond) {
        Date date = new Date(milSecond);
        return sf.format(date);
    }


    @Override
    public void onDateSet(TimePickerDialog timePickerDialogInterface, long millseconds) {
        String text = getDateToString(millseconds);
        time = text;
        // Takes the two month digits from the end of the formatted text. For example, a text
        // ending in "-03" gives "03", which parses to 3 for the label.
        String tem = text.substring(text.length() - 2, text.length());
        meRankingTvMouth.setText(NumberFormatUtil.formatInteger(Integer.valueOf(tem)) + "月");
        // A new month starts again from page 1 and replaces the list.
        nowPage = 1;
        isRefresh = true;
        getRanking();
    }
}
