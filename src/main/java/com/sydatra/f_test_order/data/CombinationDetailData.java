/*
 * Holds a combination's detail: its name, related disease, text and media links, whether it can go
 * in the cart, the labs that offer it, and the tests it contains with their per-lab prices. The
 * outer class has no fields of its own and only groups the nested types. Every number is boxed, so
 * any field may be null.
 */
package com.sydatra.f_test_order.data;

import java.util.List;

/**
 * 组合（模板）详情
 */
public class CombinationDetailData {

    /**
     * 组合详情
     */
    public static class CombinationDetailData_2 {
        /**
         * id and the other Integers are boxed, so compare them with equals or after a null check
         * rather than with ==.
         */
        private Integer id;
        private String templateName;
        // 适用疾病
        private String relateDisease;
        private String introduction;
        private String remark;
        // 详细介绍（网页）
        private String detailIntroUrl;
        // 介绍视频
        private String videoIntroUrl;
        // 1 不能加入购物车
        private Integer active;
        /**
         * brandList names the labs for the whole combination, while each Detail's priceList gives
         * prices keyed only by brandName, with no brandId.
         */
        private List<BrandListData> brandList;
        /**
         * detailList holds the combination's tests in the order received; this class neither sorts
         * nor deduplicates them.
         */
        private List<Detail> detailList;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getTemplateName() {
            return templateName;
        }

        public void setTemplateName(String templateName) {
            this.templateName = templateName;
        }

        public String getRelateDisease() {
            return relateDisease;
        }

        public void setRelateDisease(String relateDisease) {
            this.relateDisease = relateDisease;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getDetailIntroUrl() {
            return detailIntroUrl;
        }

        public void setDetailIntroUrl(String detailIntroUrl) {
            this.detailIntroUrl = detailIntroUrl;
        }

        public String getVideoIntroUrl() {
            return videoIntroUrl;
        }

        public void setVideoIntroUrl(String videoIntroUrl) {
            this.videoIntroUrl = videoIntroUrl;
        }

        /**
         * Returns the raw boxed value, which may be null, and only 1 has a stated meaning, so test
         * it with a null-safe comparison such as Integer.valueOf(1).equals(active).
         */
        public Integer getActive() {
            return active;
        }

        public void setActive(Integer active) {
            this.active = active;
        }

        public List<BrandListData> getBrandList() {
            return brandList;
        }

        public void setBrandList(List<BrandListData> brandList) {
            this.brandList = brandList;
        }

        public List<Detail> getDetailList() {
            return detailList;
        }

        public void setDetailList(List<Detail> detailList) {
            this.detailList = detailList;
        }
    }

    public static class BrandListData {
        private Integer brandId;
        private String brandName;

        public Integer getBrandId() {
            return brandId;
        }

        public void setBrandId(Integer brandId) {
            this.brandId = brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }
    }

    /**
     * 组合内的一个检验
     */
    public static class Detail {
        /**
         * Has the same fields as AddProjectData.ResultsData except selected, but with boxed ids
         * and a boxed sexLimit and without Serializable. Moving one into the other therefore needs
         * a field-by-field copy that handles nulls.
         */
        private Integer baseProductId;
        private String productName;
        private String description;
        private List<String> attentions;
        // 0 不限，1 仅男性，2 仅女性
        private Integer sexLimit;
        /**
         * One entry per lab that prices this test; the list may be null or empty.
         */
        private List<PriceListData> priceList;

        public Integer getBaseProductId() {
            return baseProductId;
        }

        public void setBaseProductId(Integer baseProductId) {
            this.baseProductId = baseProductId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public List<String> getAttentions() {
            return attentions;
        }

        public void setAttentions(List<String> attentions) {
            this.attentions = attentions;
        }

        /**
         * May be null; unboxing it to int without a check throws NullPointerException.
         */
        public Integer getSexLimit() {
            return sexLimit;
        }

        public void setSexLimit(Integer sexLimit) {
            this.sexLimit = sexLimit;
        }

        public List<PriceListData> getPriceList() {
            return priceList;
        }

        public void setPriceList(List<PriceListData> priceList) {
            this.priceList = priceList;
        }
    }

    /**
     * 检验在一个实验室的价格
     */
    public static class PriceListData {
        private String brandName;
        /**
         * suggestPrice is a boxed Double and may be null. As a binary floating value it cannot
         * hold most decimal fractions exactly.
         */
        private Double suggestPrice;

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public Double getSuggestPrice() {
            return suggestPrice;
        }

        public void setSuggestPrice(Double suggestPrice) {
            this.suggestPrice = suggestPrice;
        }
    }
}
