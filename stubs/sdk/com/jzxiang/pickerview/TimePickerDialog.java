// Stand-in for jzxiang's TimePickerDialog (com.jzxiang.pickerview; not served anywhere); own code.
package com.jzxiang.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * A dialog with a title, a year wheel and a month wheel, and a confirm button that hands the first
 * day of the picked month to the callback. The wheels start at the current month and reach ten
 * years either side of it.
 */
public class TimePickerDialog extends DialogFragment {
    private static final int YEARS_AROUND = 10;

    private OnDateSetListener mCallBack;
    private String mTitle = "";
    private int mWheelItemTextSize = 12;
    private int mThemeColor = Color.BLUE;
    private NumberPicker mYearPicker;
    private NumberPicker mMonthPicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        Calendar now = Calendar.getInstance();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        TextView title = new TextView(context);
        title.setText(mTitle);
        title.setTextColor(Color.WHITE);
        title.setBackgroundColor(mThemeColor);
        title.setGravity(Gravity.CENTER);
        title.setPadding(padding, padding, padding, padding);
        root.addView(title);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        mYearPicker = newWheel(context, now.get(Calendar.YEAR) - YEARS_AROUND,
                now.get(Calendar.YEAR) + YEARS_AROUND, now.get(Calendar.YEAR));
        mMonthPicker = newWheel(context, 1, 12, now.get(Calendar.MONTH) + 1);
        wheels.addView(mYearPicker);
        wheels.addView(mMonthPicker);
        root.addView(wheels);

        // Only a confirm button is built, while the library's dialog also has a cancel button.
        // Here, leaving without a pick (for instance with Back) calls no callback.
        Button sure = new Button(context);
        sure.setText("确定");
        sure.setTextColor(mThemeColor);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sureClicked();
            }
        });
        root.addView(sure);
        return root;
    }

    private NumberPicker newWheel(Context context, int min, int max, int value) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
        wheel.setWrapSelectorWheel(false);
        // NumberPicker takes a text size from Android 10 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mWheelItemTextSize,
                    context.getResources().getDisplayMetrics()));
        }
        return wheel;
    }

    private void sureClicked() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mYearPicker.getValue(), mMonthPicker.getValue() - 1, 1);
        if (mCallBack != null) {
            mCallBack.onDateSet(this, calendar.getTimeInMillis());
        }
        dismiss();
    }

    public static class Builder {
        private final TimePickerDialog mDialog = new TimePickerDialog();

        /** YEAR_MONTH, the one type there is: the dialog always asks for a year and a month. */
        public Builder setType(Type type) {
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            mDialog.mCallBack = listener;
            return this;
        }

        public Builder setTitleStringId(String title) {
            mDialog.mTitle = title;
            return this;
        }

        /** In sp. */
        public Builder setWheelItemTextSize(int size) {
            // Takes effect only on Android 10 and later, where NumberPicker accepts a text size;
            // on older devices the wheels keep NumberPicker's default size.
            mDialog.mWheelItemTextSize = size;
            return this;
        }

        public Builder setThemeColor(int color) {
            mDialog.mThemeColor = color;
            return this;
        }

        public TimePickerDialog build() {
            return mDialog;
        }
    }
}
