// Stand-in for jzxiang's TimePickerDialog (com.jzxiang.pickerview; not served anywhere); own code.
package com.jzxiang.pickerview.data;

/** What the dialog asks for. */
public enum Type {
    YEAR_MONTH
}
