/*
 * Holds the preview's product rows, its discounts typed as OrderDetailData.DiscountOut and the
 * order's thirdPartyPay, each null when left out.
 */
package com.sydatra.f_order.data

/**
 * The priced preview of an add-on order (OrderApiService.previewOrder).
 */
class PreviewOrderData {
    var pvDiagOrderProduct: List<ProductData>? = null
    var discountsInfo: OrderDetailData.DiscountOut? = null
    var pvDiagOrder: PvDiagOrder? = null

    class PvDiagOrder {
        var thirdPartyPay: Double? = null
    }
}
