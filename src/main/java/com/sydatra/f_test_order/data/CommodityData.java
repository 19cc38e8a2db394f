/*
 * Holds one second-level category and the product cards under it. Each card mixes server values,
 * such as price range, brands, and favorite and cart flags, with client-side state: cartState,
 * categoryIndex and showHeader. Primitive ints default to 0, so a value that never arrives still
 * reads as a valid code.
 */
package com.sydatra.f_test_order.data;

import java.util.List;

/**
 * 二级分类及其下的商品（单项检验）
 */
public class CommodityData {
    private int categoryId;
    private String categoryName;
    /**
     * selected belongs to each category and is false until set. Nothing here ensures that only one
     * category is selected.
     */
    private boolean selected;
    private List<ProductListData> productList;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<ProductListData> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListData> productList) {
        this.productList = productList;
    }

    /**
     * 商品卡片（也是收藏列表的一项）
     */
    public static class ProductListData {
        // 商品Id（加购物车时即 baseProductId）
        private int id;
        private String productName;
        private String description;
        // 1 已收藏
        private int favorite;
        private List<String> attentions;
        // 0 不限，1 仅男性，其他 仅女性
        private int sexLimit;
        /**
         * minPrice and maxPrice are boxed Doubles and either may be null. Nothing here keeps
         * minPrice no greater than maxPrice.
         */
        private Double minPrice;
        private Double maxPrice;
        /**
         * The two brand lists are matched by index, so filter or reorder them together and keep
         * their lengths equal.
         */
        private List<Integer> brandIdList;
        // 品牌名称，与 brandIdList 一一对应
        private List<String> brandList;
        // 0 可加入，1 已在购物车，2 不可加入
        private int cartFlag;
        // 客户端按购物车计算的状态，-1 表示未计算，此时看 cartFlag
        private int cartState = -1;
        /**
         * categoryId and categoryName hold the same kinds of value as the outer category's fields,
         * so a product in a flat list can still name its category.
         */
        private int categoryId;
        private String categoryName;
        /**
         * categoryIndex defaults to 0, the same as a real first index, so an unset product cannot
         * be told apart from one in the first category.
         */
        private int categoryIndex;
        // 是否显示分类标题（客户端使用）
        private boolean showHeader;

        public int getId() {
            return id;
        }

        public void setId(int id) {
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

        /**
         * 1 means favorited; an unset field is 0.
         */
        public int getFavorite() {
            return favorite;
        }

        public void setFavorite(int favorite) {
            this.favorite = favorite;
        }

        public List<String> getAttentions() {
            return attentions;
        }

        public void setAttentions(List<String> attentions) {
            this.attentions = attentions;
        }

        /**
         * The default 0 means no restriction, so a missing value places no sex limit on the
         * product.
         */
        public int getSexLimit() {
            return sexLimit;
        }

        public void setSexLimit(int sexLimit) {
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

        public List<Integer> getBrandIdList() {
            return brandIdList;
        }

        public void setBrandIdList(List<Integer> brandIdList) {
            this.brandIdList = brandIdList;
        }

        public List<String> getBrandList() {
            return brandList;
        }

        public void setBrandList(List<String> brandList) {
            this.brandList = brandList;
        }

        /**
         * An unset cartFlag is 0, which means addable, so a missing flag reads as addable.
         */
        public int getCartFlag() {
            return cartFlag;
        }

        public void setCartFlag(int cartFlag) {
            this.cartFlag = cartFlag;
        }

        /**
         * Check for -1 first, since only then should cartFlag decide the state. Setting -1 again
         * returns a product to that fallback.
         */
        public int getCartState() {
            return cartState;
        }

        public void setCartState(int cartState) {
            this.cartState = cartState;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public int getCategoryIndex() {
            return categoryIndex;
        }

        public void setCategoryIndex(int categoryIndex) {
            this.categoryIndex = categoryIndex;
        }

        public boolean getShowHeader() {
            return showHeader;
        }

        public void setShowHeader(boolean showHeader) {
            this.showHeader = showHeader;
        }
    }
}
