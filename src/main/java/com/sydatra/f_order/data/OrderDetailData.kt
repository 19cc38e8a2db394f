/*
 * Mirrors the detail response as mutable fields with defaults: numeric codes default to 0,
 * patientSex to -1, nested objects to fresh instances and lists to empty, while most free text is
 * nullable. The nested classes give the assistant, discounts, bill, products, containers and
 * logistics steps their own shapes, and OrderBillItemOut reuses ProductData without adding
 * anything.
 */
package com.sydatra.f_order.data

/**
 * An order as the detail screen shows it (OrderApiService.getOrderDetail): patient, samples and barcodes,
 * the clinic's doctor and department, prices and discounts, logistics, report durations, the counsellor,
 * the links to parent, retake, add-on and refund records, and the timers of unpaid (paySecLeft) and
 * not yet accepted (autoRefundLeftSecond) orders.
 */
class OrderDetailData {
    var state: Int = 0
    var orderType: Int = 0
    var parentOrderId: String? = null
    var retakeOrderNum: Int = 0
    var retakeOrderId: String? = null
    var haveAddOrder: Int = 0
    var haveRefund: Boolean = false
    var sn: String? = null
    var showPatientPhone: Int = 0
    var bdPrint: Int = 0
    /**
     * Defaults to a new instance, so reading assistantOut.phone on an unfilled order gives a
     * non-null String rather than throwing.
     */
    var assistantOut: AssistantOut = AssistantOut()
    var patientName: String? = null
    /**
     * Defaults to -1, unlike the other Int codes here, which default to 0.
     */
    var patientSex: Int = -1
    var birthDate: String? = null
    var patientPhone: String? = null
    var identity: String? = null
    var admissionNo: String? = null
    var bedNo: String? = null
    var diagnose: String? = null
    var complains: String? = null
    var medicalHistory: String? = null
    var age: Int? = null
    var brandId: Int = 0
    var brandName: String? = null
    /**
     * The flag and the code are kept apart: useMainBarCode defaults to false and mainBarCode to
     * null.
     */
    var useMainBarCode: Boolean = false
    var mainBarCode: String? = null
    var doctorName: String? = null
    var department: String = ""
    /**
     * The only mutable list in this class; the container and product lists are read-only List
     * types.
     */
    var logisticsStateLogList: MutableList<LogisticsStateLog> = mutableListOf()
    var sampleTime: String? = null
    var orderTime: String? = null
    var payTime: String? = null
    /**
     * Both countdowns are seconds held as Long and default to 0.
     */
    var paySecLeft: Long = 0
    var autoRefundLeftSecond: Long = 0
    var containerOutList: List<ContainerOut> = listOf()
    var productOutList: List<ProductOut> = listOf()
    var discountOut: DiscountOut = DiscountOut()
    var orderBillOut: OrderBillOut = OrderBillOut()

    /** The lab's counsellor for this order. */
    class AssistantOut {
        var name: String? = null
        var phone: String = ""
    }

    /** Discounts taken off the total, and what was left to pay. */
    class DiscountOut {
        var discountPayClinic: Double = 0.0
        var discountPaySpec: Double = 0.0
        var discountPayTiming: Double = 0.0
        var discountPayVip: Double = 0.0
        var couponPay: Double = 0.0
        /**
         * The only nullable amount among the discounts, so a missing value stays distinguishable
         * from 0.0.
         */
        var thirdPartyPay: Double? = null
    }

    class OrderBillOut {
        var totalCost: Double = 0.0
        var orderBillItemOutList: List<OrderBillItemOut> = listOf()

        /** A priced product line of the bill. */
        class OrderBillItemOut : ProductData()
    }

    /** A product with its report duration; needApply != 0 asks for an application form. */
    class ProductOut {
        var productName: String? = null
        var reportDuration: String? = null
        var needApply: Int = 0
        var productId: Int? = null
    }

    /** A sample container with its barcode and storage temperatures (0 room, 1 cold, 2 frozen). */
    class ContainerOut {
        var id: String? = null
        var barcode: String? = null
        var containerPic: String? = null
        var containerName: String? = null
        var amount: Int? = null
        var containerAmount: String? = null
        var containerUnit: String? = null
        var productNames: String? = null
        /**
         * Holds temperature codes per the class comment; a container may list several, and the
         * list is null when unset.
         */
        var tempRangeList: List<Int>? = null
    }

    /** A step of the sample's way to the lab. */
    class LogisticsStateLog(
        var logisticsStateDesc1: String? = null,
        var logisticsStateDesc2: String? = null,
        var name: String? = null,
        var phone: String? = null,
        var time: String? = null
    )
}
