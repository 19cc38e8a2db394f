/*
 * A top-level category with an id and a name; the id is a primitive int, so a category without one
 * reads as 0.
 */
package com.sydatra.f_test_order.data;

/**
 * 一级分类
 */
public class RelatedCategoryData {
    private int id;
    private String categoryName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
