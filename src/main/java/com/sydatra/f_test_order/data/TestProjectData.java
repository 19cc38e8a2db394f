/*
 * Carries project search results. TestProjectDataBaseModel wraps one page of Result, and each
 * Result is either a single project or a package, with its price range and lab lists. A package
 * also lists its member projects as DetailListData. Besides this data, Result holds flyView, a
 * View that the client attaches in memory only.
 */
package com.sydatra.f_test_order.data;

import android.view.View;
import java.util.List;

/**
 * 搜索：检验项目
 */
public class TestProjectData {

    /**
     * 一页检验项目
     */
    public static class TestProjectDataBaseModel {
        private Integer pageNo;
        /**
         * Total across pages, so it can exceed results.size().
         */
        private Integer totalRecord;
        private List<Result> results;

        public Integer getPageNo() {
            return pageNo;
        }

        public void setPageNo(Integer pageNo) {
            this.pageNo = pageNo;
        }

        public Integer getTotalRecord() {
            return totalRecord;
        }

        public void setTotalRecord(Integer totalRecord) {
            this.totalRecord = totalRecord;
        }

        public List<Result> getResults() {
            return results;
        }

        public void setResults(List<Result> results) {
            this.results = results;
        }
    }

    /**
     * 一个检验项目：单项（productType 1）或项目包（productType 2）
     */
    public static class Result {
        private Integer id;
        private String name;
        private String description;
        // 1 单个项目，2 项目包
        private Integer productType;
        // 0 可加入，1 已在购物车，2 不可加入
        private Integer cartFlag;
        // 1 已收藏
        private Integer favorite;
        private List<String> attentions;
        // "1" 仅男性，"2" 仅女性
        private String sexLimit;
        /**
         * Boxed, so either bound may be null; unboxing a missing bound throws
         * NullPointerException.
         */
        private Double minPrice;
        private Double maxPrice;
        /**
         * brandNames, brandIds and brandList each carry the labs, and nothing in this bean keeps
         * the three in step, so a caller reads the one it needs.
         */
        private List<String> brandNames;
        private List<Integer> brandIds;
        private List<BrandListData> brandList;
        /**
         * The member projects of a package, as pairs of base-product id and name.
         */
        private List<DetailListData> detailList;
        // 点击的加购按钮（飞入动画起点，客户端使用）
        private transient View flyView;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public Integer getProductType() {
            return productType;
        }

        public void setProductType(Integer productType) {
            this.productType = productType;
        }

        /**
         * A boxed flag; a switch or unboxing on a null value throws NullPointerException, so check
         * it first.
         */
        public Integer getCartFlag() {
            return cartFlag;
        }

        public void setCartFlag(Integer cartFlag) {
            this.cartFlag = cartFlag;
        }

        public Integer getFavorite() {
            return favorite;
        }

        public void setFavorite(Integer favorite) {
            this.favorite = favorite;
        }

        public List<String> getAttentions() {
            return attentions;
        }

        public void setAttentions(List<String> attentions) {
            this.attentions = attentions;
        }

        /**
         * Returns a String, unlike the boxed Integer sexLimit of ProductDetailData.Detail, so
         * compare it with equals("1"), not with == or as a number.
         */
        public String getSexLimit() {
            return sexLimit;
        }

        public void setSexLimit(String sexLimit) {
            this.sexLimit = sexLimit;
        }

        public Double getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(Double minPrice) {
            this.minPrice = minPrice;
        }

        public Double getMaxPrice() {
            return maxPrice;
        }

        public void setMaxPrice(Double maxPrice) {
            this.maxPrice = maxPrice;
        }

        public List<String> getBrandNames() {
            return brandNames;
        }

        public void setBrandNames(List<String> brandNames) {
            this.brandNames = brandNames;
        }

        public List<Integer> getBrandIds() {
            return brandIds;
        }

        public void setBrandIds(List<Integer> brandIds) {
            this.brandIds = brandIds;
        }

        public List<BrandListData> getBrandList() {
            return brandList;
        }

        public void setBrandList(List<BrandListData> brandList) {
            this.brandList = brandList;
        }

        public List<DetailListData> getDetailList() {
            return detailList;
        }

        public void setDetailList(List<DetailListData> detailList) {
            this.detailList = detailList;
        }

        /**
         * The field is transient, so Java serialization and Gson with its default settings skip
         * it; it also keeps the View reachable for as long as this Result is.
         */
        public View getFlyView() {
            return flyView;
        }

        public void setFlyView(View flyView) {
            this.flyView = flyView;
        }
    }

    /**
     * A lab id and name, both boxed; distinct from
     * RecommendGroupCommodityData.ResultsData.BrandListData, which uses a primitive int id.
     */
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
     * 项目包内的项目
     */
    public static class DetailListData {
        /**
         * Boxed, unlike the primitive baseProductId of
         * RecommendGroupCommodityData.ResultsData.DetailListData, so it may be null.
         */
        private Integer baseProductId;
        private String productName;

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
    }
}
