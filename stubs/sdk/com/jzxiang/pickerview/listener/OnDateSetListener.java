// Stand-in for jzxiang's TimePickerDialog (com.jzxiang.pickerview; not served anywhere); own code.
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {

    /** millseconds: the start of the picked time, in the device's time zone. */
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
