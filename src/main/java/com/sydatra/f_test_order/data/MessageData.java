/*
 * Scopes TopProductData, a bean with a product id and name; the id is a primitive int, so a
 * product without one reads as 0.
 */
package com.sydatra.f_test_order.data;

/**
 * 点单页用到的首页消息类数据
 */
public class MessageData {

    /**
     * 热销商品，名称轮播在搜索框提示中
     */
    public static class TopProductData {
        private int id;
        private String productName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }
    }
}
