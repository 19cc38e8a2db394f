/*
 * Carries disease search results one page at a time. DiseaseDataBaseModel wraps one page with its
 * number, the total record count and a list of Result. Each Result is a disease with its text and
 * symptoms, and it reaches the tests tied to it through BaseProduct. The outer class only scopes
 * these three beans, and all their fields are boxed or references, so anything absent is null.
 */
package com.sydatra.f_test_order.data;

import java.util.List;

/**
 * 搜索：疾病
 */
public class DiseaseData {

    /**
     * 一页疾病
     */
    public static class DiseaseDataBaseModel {
        private Integer pageNo;
        /**
         * Count across all pages, so it can exceed results.size(); for example, 45 records shown
         * 20 per page give pages of 20, 20 and 5.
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
     * 一个疾病
     */
    public static class Result {
        private Integer id;
        private String diseaseName;
        private String diseaseDescribe;
        // 症状，已用顿号连接
        private String symptomsNameList;
        /**
         * The tests linked to this disease; this may be null as well as empty.
         */
        private List<BaseProduct> baseProductList;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getDiseaseName() {
            return diseaseName;
        }

        public void setDiseaseName(String diseaseName) {
            this.diseaseName = diseaseName;
        }

        public String getDiseaseDescribe() {
            return diseaseDescribe;
        }

        public void setDiseaseDescribe(String diseaseDescribe) {
            this.diseaseDescribe = diseaseDescribe;
        }

        public String getSymptomsNameList() {
            return symptomsNameList;
        }

        public void setSymptomsNameList(String symptomsNameList) {
            this.symptomsNameList = symptomsNameList;
        }

        public List<BaseProduct> getBaseProductList() {
            return baseProductList;
        }

        public void setBaseProductList(List<BaseProduct> baseProductList) {
            this.baseProductList = baseProductList;
        }
    }

    /**
     * 疾病相关的检验项目
     */
    public static class BaseProduct {
        private Integer id;
        private String baseProductName;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getBaseProductName() {
            return baseProductName;
        }

        public void setBaseProductName(String baseProductName) {
            this.baseProductName = baseProductName;
        }
    }
}
