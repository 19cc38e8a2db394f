/*
 * One dropdown row: a display label and the value it stands for, both mutable strings that may be
 * null.
 */
package com.sydatra.f_settle_account.data;

/**
 * 下拉列表的一行：标签与值
 */
public class SelectItemModel {
    private String label;
    private String value;

    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
