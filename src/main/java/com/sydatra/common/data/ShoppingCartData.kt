/*
 * Cart list model grouped by brand: the outer object holds the selected brand id and one group per
 * brand, and each group holds its products. The lists start empty but are nullable, so a null sent
 * by the server replaces the default. Callers check for null before iterating.
 */
package com.sydatra.common.data

/**
 * 购物车列表，按品牌分组
 */
class ShoppingCartData {
    // 当前购物车所属品牌Id，0 表示还未选择品牌
    var shoppingCartBrandId: Int = 0
    var appCartList: MutableList<AppCartListData>? = mutableListOf()

    /**
     * 一个品牌下的购物车商品
     */
    class AppCartListData {
        var brandId: Int = 0
        var brandName: String? = null
        // 该品牌商品总价（服务端计算）
        var totalPrice: Double = 0.0
        // 是否为当前选中的品牌（客户端使用）
        var select: Boolean = false
        var list: MutableList<ListData>? = mutableListOf()

        class ListData {
            var baseProductId: Int = 0
            var productId: Int = 0
            var brandId: Int = 0
            // 0 有效，1 失效，2 重复
            var productState: Int = 0
            // 1 重复项目
            var repetitiveItem: Int = 0
            var baseProductName: String? = null
            var suggestPrice: Double = 0.0
            var reportDuration: String? = ""
            // 0 不限，1 仅男性，其他 仅女性
            var sexLimit: Int? = 0
            // 1 需到院办理
            var needApply: Int? = 0
            var attentionNameList: MutableList<String>? = null
        }
    }
}
