/*
 * Describes one test product across labs. Detail carries the product-wide text, flags and notes,
 * plus productList with one Product per lab. Each Product holds that lab's price, state and report
 * details, and it points to Container and Item beans for its containers and sub-items.
 * ProductDetailData_2 adds nothing to Detail, so both hold the same data. Every number is boxed,
 * so absent values are null; the only primitive, Product's select flag, starts false and is set by
 * the client.
 */
package com.sydatra.f_test_order.data;

import java.util.List;

/**
 * 商品（单项检验）详情
 */
public class ProductDetailData {

    /**
     * 商品详情：每个实验室（品牌）一条 Product
     */
    public static class Detail {
        private Integer id;
        private String productName;
        private String description;
        // 0 不限，1 仅男性，2 仅女性
        private Integer sexLimit;
        private String fitPeople;
        private String significance;
        // 1 已收藏
        private Integer favorite;
        // 0 可加入，1 已在购物车，2 不可加入
        private Integer cartFlag;
        /**
         * One brand id for the whole detail, separate from the brandId that each Product in
         * productList carries.
         */
        private Integer brandId;
        /**
         * Product-wide notes kept as a list, whereas each Product keeps its own notes in the
         * single String attention.
         */
        private List<String> attentions;
        /**
         * One Product per lab; the chosen one is marked by the Products' select flags, because
         * Detail itself has no selection field.
         */
        private List<Product> productList;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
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

        public Integer getSexLimit() {
            return sexLimit;
        }

        public void setSexLimit(Integer sexLimit) {
            this.sexLimit = sexLimit;
        }

        public String getFitPeople() {
            return fitPeople;
        }

        public void setFitPeople(String fitPeople) {
            this.fitPeople = fitPeople;
        }

        public String getSignificance() {
            return significance;
        }

        public void setSignificance(String significance) {
            this.significance = significance;
        }

        public Integer getFavorite() {
            return favorite;
        }

        public void setFavorite(Integer favorite) {
            this.favorite = favorite;
        }

        public Integer getCartFlag() {
            return cartFlag;
        }

        public void setCartFlag(Integer cartFlag) {
            this.cartFlag = cartFlag;
        }

        public Integer getBrandId() {
            return brandId;
        }

        public void setBrandId(Integer brandId) {
            this.brandId = brandId;
        }

        public List<String> getAttentions() {
            return attentions;
        }

        public void setAttentions(List<String> attentions) {
            this.attentions = attentions;
        }

        /**
         * Returns the stored list itself, which may be null; changes made through it change this
         * Detail.
         */
        public List<Product> getProductList() {
            return productList;
        }

        public void setProductList(List<Product> productList) {
            this.productList = productList;
        }
    }

    /**
     * 详情页解析用的名字，与 Detail 同一结构
     */
    public static class ProductDetailData_2 extends Detail {
    }

    /**
     * 一个实验室（品牌）的报价
     */
    public static class Product {
        /**
         * The offer's own id, distinct from brandId, which identifies the lab that brandName
         * names.
         */
        private Integer id;
        private Integer brandId;
        private String brandName;
        /**
         * A boxed Double, so a price the data leaves out is null, and auto-unboxing it into a
         * double throws NullPointerException.
         */
        private Double suggestPrice;
        // 1 特价
        private Integer specialPriceActive;
        // 0 下架，1 上架
        private Integer state;
        // 是否选中（客户端使用）
        private boolean select;
        private String promotionWord;
        /**
         * Several promotion image addresses, kept as strings in list order.
         */
        private List<String> promotionImgUrls;
        /**
         * The turnaround is kept as display text, not as a number, so it cannot be compared or
         * summed.
         */
        private String reportDuration;
        // 0 不需要申请单
        private Integer needApply;
        // 0 常温，1 冷藏，2 冷冻
        private List<Integer> tempRangeList;
        /**
         * Each Container holds only an id, a picture, a name and a step; capacity, additive, usage
         * and handling text are fields of ContainerDetailData.ContainerData instead.
         */
        private List<Container> containerList;
        private String attention;
        /**
         * The sub-items covered by this lab's offer, each with an id and a name.
         */
        private List<Item> itemList;
        private String reportSample;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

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

        public Double getSuggestPrice() {
            return suggestPrice;
        }

        public void setSuggestPrice(Double suggestPrice) {
            this.suggestPrice = suggestPrice;
        }

        public Integer getSpecialPriceActive() {
            return specialPriceActive;
        }

        public void setSpecialPriceActive(Integer specialPriceActive) {
            this.specialPriceActive = specialPriceActive;
        }

        public Integer getState() {
            return state;
        }

        public void setState(Integer state) {
            this.state = state;
        }

        /**
         * isSelect() and getSelect() read the same field, so Kotlin code sees it both as isSelect
         * and as select, and setSelect backs both.
         */
        public boolean isSelect() {
            return select;
        }

        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getPromotionWord() {
            return promotionWord;
        }

        public void setPromotionWord(String promotionWord) {
            this.promotionWord = promotionWord;
        }

        public List<String> getPromotionImgUrls() {
            return promotionImgUrls;
        }

        public void setPromotionImgUrls(List<String> promotionImgUrls) {
            this.promotionImgUrls = promotionImgUrls;
        }

        public String getReportDuration() {
            return reportDuration;
        }

        public void setReportDuration(String reportDuration) {
            this.reportDuration = reportDuration;
        }

        public Integer getNeedApply() {
            return needApply;
        }

        public void setNeedApply(Integer needApply) {
            this.needApply = needApply;
        }

        public List<Integer> getTempRangeList() {
            return tempRangeList;
        }

        public void setTempRangeList(List<Integer> tempRangeList) {
            this.tempRangeList = tempRangeList;
        }

        public List<Container> getContainerList() {
            return containerList;
        }

        public void setContainerList(List<Container> containerList) {
            this.containerList = containerList;
        }

        public String getAttention() {
            return attention;
        }

        public void setAttention(String attention) {
            this.attention = attention;
        }

        public List<Item> getItemList() {
            return itemList;
        }

        public void setItemList(List<Item> itemList) {
            this.itemList = itemList;
        }

        public String getReportSample() {
            return reportSample;
        }

        public void setReportSample(String reportSample) {
            this.reportSample = reportSample;
        }
    }

    /**
     * 采样容器
     */
    public static class Container {
        private Integer id;
        private String pic;
        private String containerName;
        private String step;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getContainerName() {
            return containerName;
        }

        public void setContainerName(String containerName) {
            this.containerName = containerName;
        }

        public String getStep() {
            return step;
        }

        public void setStep(String step) {
            this.step = step;
        }
    }

    /**
     * 检验小项
     */
    public static class Item {
        private Integer id;
        private String itemName;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }
    }
}
