/*
 * Describes one product that can be added or removed, tracked by isAdd and flipped by toggle.
 */
package com.sydatra.common.data

open class ShopData {
    var productId: Int? = null
    var baseProductId: Int? = null
    var baseProductName: String? = null
    var isAdd: Boolean = false
    var price: Double = 0.0
    var attentions: MutableList<String>? = null
    var description: String? = null
    var needApply: Int? = null
    var reportDuration: String? = null
    var sexLimit: Int? = null

    fun toggle() {
        this.isAdd = !this.isAdd
    }

    /**
     * Equality compares productId alone; hashCode requires a non-null productId.
     */
    override fun equals(other: Any?): Boolean {
        return productId == (other as ShopData).productId
    }

    override fun hashCode(): Int {
        return productId!!
    }
}
