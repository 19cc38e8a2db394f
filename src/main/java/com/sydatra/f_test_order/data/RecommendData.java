/*
 * Carries the search page's recommendations. RecommendDataBaseModel holds two lists of the same
 * Advert type, and each Advert is a project or a combination, told apart by its type code, along
 * with the names of the labs that offer it.
 */
package com.sydatra.f_test_order.data;

import java.util.List;

/**
 * 搜索页热门推荐
 */
public class RecommendData {

    public static class RecommendDataBaseModel {
        private List<Advert> advertList;
        /**
         * This list uses Advert just as advertList does, so the two lists are read the same way
         * and differ only by the field that holds them.
         */
        private List<Advert> topSellerList;

        public List<Advert> getAdvertList() {
            return advertList;
        }

        public void setAdvertList(List<Advert> advertList) {
            this.advertList = advertList;
        }

        public List<Advert> getTopSellerList() {
            return topSellerList;
        }

        public void setTopSellerList(List<Advert> topSellerList) {
            this.topSellerList = topSellerList;
        }
    }

    /**
     * 推荐的项目（type 1）或组合（type 2）
     */
    public static class Advert {
        private Integer id;
        private String name;
        // 1 项目，2 组合
        private Integer type;
        /**
         * Lab names only, with no ids, so a lab cannot be matched by id from this bean.
         */
        private List<String> brandNames;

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

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public List<String> getBrandNames() {
            return brandNames;
        }

        public void setBrandNames(List<String> brandNames) {
            this.brandNames = brandNames;
        }
    }
}
