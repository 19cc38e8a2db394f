/*
 * Groups three plain holders for home-screen content; each field is nullable and starts null until
 * filled, so every reader has to allow for missing values.
 */
package com.sydatra.f_main.data

/**
 * 首页消息类数据：热销商品、滚动通知、轮播图
 */
class MessageData {

    /**
     * 热销商品，名称轮播在搜索框提示中
     */
    class TopProductData {
        var id: Int? = null
        var productName: String? = null
    }

    /**
     * 首页滚动通知
     */
    class MessagesData {
        var id: Int? = null
        var content: String? = null
    }

    /**
     * 首页轮播图；linkUrl 为空时点击看大图
     */
    class BannerData {
        var imgUrl: String? = null
        var linkUrl: String? = null
    }
}
