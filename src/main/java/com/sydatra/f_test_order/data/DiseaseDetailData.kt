/*
 * Models one disease's detail page. The inner DiseaseDetailData holds the text fields, the symptom
 * and name lists and a Product. Product joins the labs, the related tests and the labs the package
 * can use, and each BaseProduct carries its price per lab through Price. Selection and totals
 * (isSelect, sumPrice, state) sit on the same objects the data fills, so the client changes them
 * in place.
 */
package com.sydatra.f_test_order.data

/**
 * 疾病详情：症状、介绍、相关检验（每个检验在各实验室的价格）和可选实验室
 */
class DiseaseDetailData {

    class DiseaseDetailData {
        var id: Int? = null
        var diseaseName: String? = null
        var diseaseAlias: String? = null
        var diseaseDescribe: String? = null
        // 其他检查
        var otherExamine: String? = null
        // 治疗
        var treatment: String? = null
        var symptomsList: MutableList<Symptoms>? = null
        // 影像检查
        var imgExamineList: MutableList<NameData>? = null
        // 药物
        var drugList: MutableList<NameData>? = null
        var product: Product? = null
    }

    /**
     * 疾病套餐：全部实验室、相关检验、套餐可用的实验室
     */
    class Product {
        var allBrands: MutableList<AllBrand>? = null
        var baseProducts: MutableList<BaseProduct>? = null
        var brands: MutableList<Brand>? = null
    }

    /**
     * 一个实验室（品牌）
     */
    class AllBrand {
        var brandId: Int? = null
        // Callers read it both as a property and as getBrandName().
        @get:JvmName("brandName")
        var brandName: String? = null
        /**
         * An explicit getter kept beside the property; the JvmName on the property's getter
         * renames it to brandName(), so the two do not clash on the JVM.
         */
        fun getBrandName(): String? = brandName
        // 是否选中（客户端使用）
        var isSelect: Boolean = false
        // 0 不可选（购物车已有其他品牌）
        var state: Int? = null
        // 选中项目在该实验室的价格合计（客户端计算）
        var sumPrice: Float? = null
        // 全部相关检验在该实验室的价格合计
        var totalSuggestPrice: Float? = null
    }

    /**
     * 一个相关检验
     */
    class BaseProduct {
        var id: Int? = null
        var baseProductName: String? = null
        var description: String? = null
        var attentions: MutableList<String?>? = null
        // 0 不限，1 仅男性，2 仅女性
        var sexLimit: Int? = null
        // 是否勾选（客户端使用）
        var isSelect: Boolean = false
        var prices: MutableList<Price>? = null
    }

    /**
     * 检验在一个实验室的价格
     */
    class Price {
        var brandId: Int? = null
        var brandName: String? = null
        /**
         * A Float, so price sums carry binary rounding; for example, 0.1f + 0.2f is not exactly
         * 0.3.
         */
        var suggestPrice: Float? = null
    }

    class Brand {
        var brandId: Int? = null
        var brandName: String? = null
    }

    class Symptoms {
        var name: String? = null
    }

    class NameData {
        var name: String? = null
    }
}
