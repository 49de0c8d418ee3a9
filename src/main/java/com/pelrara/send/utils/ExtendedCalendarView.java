/*
 * Builds a month calendar in code: a header with previous and next buttons around the month title,
 * a row of weekday names starting on Sunday, and a seven-column grid. mCalendar stays on day 1 of
 * the shown month. refresh reads it to fill the adapter with blank cells up to that weekday and
 * then one Day per date. The buttons move it by one month before refreshing. Tapping a date marks
 * it as selected in the adapter and tells the listener.
 */
package com.pelrara.send.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 月历：顶部为月份和上月/下月按钮，下面按星期排列当月的日期（GridView，条目为 Day）
 */

public class ExtendedCalendarView extends LinearLayout {
    private Calendar mCalendar = Calendar.getInstance();
    private TextView mTvMonth;
    /**
     * Holds the cells for the shown month and the selected Day.
     */
    private DayAdapter mAdapter = new DayAdapter();
    private OnDayClickListener mListener;

    public interface OnDayClickListener {
        void onDayClicked(AdapterView<?> adapter, View view, int position, long id, Day day);
    }

    public ExtendedCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Setting day 1 first makes DAY_OF_WEEK in refresh the weekday the month starts on, and
        // month steps keep starting from the first day.
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.addView(monthButton("<", -1));
        mTvMonth = new TextView(context);
        mTvMonth.setGravity(Gravity.CENTER);
        header.addView(mTvMonth, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(monthButton(">", 1));
        addView(header);

        LinearLayout week = new LinearLayout(context);
        // The order starts with Sunday to match Calendar.SUNDAY, which the blank cells in refresh
        // assume.
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView tv = new TextView(context);
            tv.setText(name);
            tv.setGravity(Gravity.CENTER);
            week.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(week);

        GridView grid = new GridView(context);
        grid.setNumColumns(7);
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Day day = mAdapter.getItem(position);
                // 月初前的空格不响应
                if (day == null) {
                    return;
                }
                // Selection is kept as the Day object itself. refresh builds new Day objects, so
                // after a month change no cell matches the old selection and none is highlighted.
                mAdapter.selected = day;
                mAdapter.notifyDataSetChanged();
                if (mListener != null) {
                    mListener.onDayClicked(parent, view, position, id, day);
                }
            }
        });
        addView(grid);
        refresh();
    }

    public void setOnDayClickListener(OnDayClickListener listener) {
        mListener = listener;
    }

    private Button monthButton(String text, final int amount) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calendar.add rolls the year as needed; for example, January with amount -1
                // becomes December of the year before.
                mCalendar.add(Calendar.MONTH, amount);
                refresh();
            }
        });
        return button;
    }

    /*按 mCalendar 所在月份重建日期格*/
    private void refresh() {
        int year = mCalendar.get(Calendar.YEAR);
        int month = mCalendar.get(Calendar.MONTH);
        mTvMonth.setText(year + "年" + (month + 1) + "月");
        mAdapter.days.clear();
        // Adds one blank per weekday before the 1st. If the month starts on Wednesday (DAY_OF_WEEK
        // 4), i runs from 1 to 3, giving three blanks.
        for (int i = Calendar.SUNDAY; i < mCalendar.get(Calendar.DAY_OF_WEEK); i++) {
            mAdapter.days.add(null);
        }
        // getActualMaximum gives the month's length, from 28 to 31, such as 29 for February in a
        // leap year.
        for (int i = 1; i <= mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
            mAdapter.days.add(new Day(year, month, i));
        }
        mAdapter.notifyDataSetChanged();
    }

    private class DayAdapter extends BaseAdapter {
        private List<Day> days = new ArrayList<>();
        private Day selected;

        @Override
        public int getCount() {
            return days.size();
        }

        @Override
        public Day getItem(int position) {
            return days.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, so the id passed to the listener equals the position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled cell when the grid offers one; any such view was made by this
            // adapter, so the cast holds.
            TextView tv = (TextView) convertView;
            if (tv == null) {
                tv = new TextView(getContext());
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(0, 20, 0, 20);
            }
            Day day = days.get(position);
            tv.setText(day == null ? "" : String.valueOf(day.getDay()));
            // Only the selected Day, matched by identity, gets the grey background. Every other
            // cell is set back to transparent because recycled views keep their old colour.
            tv.setBackgroundColor(day != null && day == selected ? Color.LTGRAY : Color.TRANSPARENT);
            return tv;
        }
    }
}
