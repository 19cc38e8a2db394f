/*
 * Holds only the product's name, which stays null when the response leaves it out.
 */
package com.sydatra.f_order.data

/**
 * A product tag on an order row.
 */
class OrderProductData {
    var productName: String? = null
}
