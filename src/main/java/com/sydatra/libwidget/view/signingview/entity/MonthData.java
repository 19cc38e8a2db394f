/*
 * Mutable holder of one month cell's year, month and decoration kind, filled through setters. All
 * three are 0 until set, and a decorType of 0 reads as selected.
 */
package com.sydatra.libwidget.view.signingview.entity;

/**
 * One month cell of the month picker. decorType: 0 selected, 1 current month, 2 plain.
 */
public class MonthData {

    private int year;
    private int month;
    private int decorType;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDecorType() {
        return decorType;
    }

    public void setDecorType(int decorType) {
        this.decorType = decorType;
    }
}
