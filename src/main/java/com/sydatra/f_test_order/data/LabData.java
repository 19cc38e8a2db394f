/*
 * A lab filter option with an id, a name and a selected flag. isSelect() and getSelect() return
 * the same field, and the primitive id and flag default to 0 and false.
 */
package com.sydatra.f_test_order.data;

/**
 * 实验室（品牌）筛选项
 */
public class LabData {
    private int id;
    private String brandName;
    // 是否选中（客户端使用）
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public boolean isSelect() {
        return select;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
