/*
 * Immutable year, zero-based month and day-of-month triple used as one calendar cell; month
 * follows Calendar.MONTH, so January is 0.
 */
package com.pelrara.send.utils;

/**
 * 日历中的一天，月份从 0 开始
 */

public class Day {
    private int year;
    private int month;
    private int day;

    public Day(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
