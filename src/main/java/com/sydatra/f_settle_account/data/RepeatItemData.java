/*
 * Holds the test sub-items that two cart products have in common: each product's name, and the
 * shared items with their ids and names. The expand flag is view state kept in the same object. It
 * is false until set, and both isExpand and getExpand read it.
 */
package com.sydatra.f_settle_account.data;

import java.util.List;

/**
 * 购物车中两个项目的重复检验小项
 */
public class RepeatItemData {
    private String baseProductName1;
    private String baseProductName2;
    private List<ItemListData> itemList;
    // 是否折叠为前4项（客户端使用）
    private boolean expand;

    public String getBaseProductName1() {
        return baseProductName1;
    }

    public void setBaseProductName1(String baseProductName1) {
        this.baseProductName1 = baseProductName1;
    }

    public String getBaseProductName2() {
        return baseProductName2;
    }

    public void setBaseProductName2(String baseProductName2) {
        this.baseProductName2 = baseProductName2;
    }

    public List<ItemListData> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemListData> itemList) {
        this.itemList = itemList;
    }

    public boolean isExpand() {
        return expand;
    }

    /**
     * Reads the same field as isExpand, so the two accessors can never disagree.
     */
    public boolean getExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    /**
     * 一个重复的检验小项
     */
    public static class ItemListData {
        /**
         * itemId is boxed and may be null, so compare ids with equals or after a null check.
         */
        private Integer itemId;
        private String itemName;

        public Integer getItemId() {
            return itemId;
        }

        public void setItemId(Integer itemId) {
            this.itemId = itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }
    }
}
