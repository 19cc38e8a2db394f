/*
 * Holds a page of combinations (templates). The outer bean has the page counters and a list of
 * ResultsData. Each ResultsData has a name, a remark, a price range and cart flags, with the
 * projects inside it as DetailListData and the labs it can go to as BrandListData. Counters,
 * prices and ids are primitives, so missing values read as 0, while active is a boxed Integer that
 * starts at 0.
 */
package com.sydatra.f_test_order.data;

import java.util.List;

/**
 * 组合（模板）分页：我的组合、推荐组合
 */
public class RecommendGroupCommodityData {
    private int pageNo;
    private int pageSize;
    /**
     * Total across pages; with pageSize 10 and totalRecord 23 there are three pages, and the last
     * one holds 3.
     */
    private int totalRecord;
    /**
     * Null when nothing set it; it is not replaced by an empty list here.
     */
    private List<ResultsData> results;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public List<ResultsData> getResults() {
        return results;
    }

    public void setResults(List<ResultsData> results) {
        this.results = results;
    }

    /**
     * 一个组合
     */
    public static class ResultsData {
        private int id;
        private String templateName;
        private String remark;
        /**
         * A primitive double, so a combination without a price reads 0.0 and cannot be told apart
         * from a free one.
         */
        private double minPrice;
        private double maxPrice;
        // 1 表示不能加入购物车
        private Integer active = 0;
        // 0 可加入，1 已在购物车，2 不可加入（客户端按购物车计算）
        private int cartState;
        private List<DetailListData> detailList;
        private List<BrandListData> brandList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTemplateName() {
            return templateName;
        }

        public void setTemplateName(String templateName) {
            this.templateName = templateName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public double getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(double minPrice) {
            this.minPrice = minPrice;
        }

        public double getMaxPrice() {
            return maxPrice;
        }

        public void setMaxPrice(double maxPrice) {
            this.maxPrice = maxPrice;
        }

        /**
         * Returns the boxed value; it starts at 0, but setActive(null) can make it null, and
         * unboxing that into an int throws.
         */
        public Integer getActive() {
            return active;
        }

        public void setActive(Integer active) {
            this.active = active;
        }

        /**
         * Defaults to 0, which the field's comment calls addable, until the client stores the
         * computed state.
         */
        public int getCartState() {
            return cartState;
        }

        public void setCartState(int cartState) {
            this.cartState = cartState;
        }

        public List<DetailListData> getDetailList() {
            return detailList;
        }

        public void setDetailList(List<DetailListData> detailList) {
            this.detailList = detailList;
        }

        public List<BrandListData> getBrandList() {
            return brandList;
        }

        public void setBrandList(List<BrandListData> brandList) {
            this.brandList = brandList;
        }

        /**
         * 组合内的一个项目
         */
        public static class DetailListData {
            /**
             * A separate type from TestProjectData.DetailListData, whose id is a boxed Integer;
             * neither type can be assigned to the other.
             */
            private int baseProductId;
            private String productName;

            public int getBaseProductId() {
                return baseProductId;
            }

            public void setBaseProductId(int baseProductId) {
                this.baseProductId = baseProductId;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }
        }

        /**
         * 组合可选的实验室（品牌）
         */
        public static class BrandListData {
            /**
             * A primitive brand id, so a lab without one reads as 0, unlike
             * TestProjectData.BrandListData, which boxes it.
             */
            private int brandId;
            private String brandName;

            public int getBrandId() {
                return brandId;
            }

            public void setBrandId(int brandId) {
                this.brandId = brandId;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }
        }
    }
}
