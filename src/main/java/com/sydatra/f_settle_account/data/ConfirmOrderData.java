/*
 * Carries what the confirm page reads from the preview: doctor and department lists, the brand,
 * the print and barcode switches, the order totals, the discounts, the products and the sample
 * containers. All fields are read-only except each container's barcode, so the barcode is the only
 * value written back into this object.
 */
package com.sydatra.f_settle_account.data;

import java.util.List;

/**
 * 确认订单页主数据（order/previewOrder 的返回）
 */
public class ConfirmOrderData {
    private List<Doctor> doctor;
    private List<Department> department;
    private PvBrand pvBrand;
    /**
     * Boxed, so null is a third value beside true and false; read it with Boolean.TRUE.equals to
     * avoid an unboxing exception.
     */
    private Boolean useMainBarCode;
    /**
     * This is an Integer here but a primitive int in CreateOrderReq.setBdPrint, so passing a null
     * from getBdPrint straight there throws on unboxing.
     */
    private Integer bdPrint;
    private PvDiagOrder pvDiagOrder;
    private DiscountsInfo discountsInfo;
    private List<PvDiagOrderProductData> pvDiagOrderProduct;
    private List<PvDiagOrderContainerData> pvDiagOrderContainer;

    public List<Doctor> getDoctor() { return doctor; }
    public List<Department> getDepartment() { return department; }
    public PvBrand getPvBrand() { return pvBrand; }
    public Boolean getUseMainBarCode() { return useMainBarCode; }
    public Integer getBdPrint() { return bdPrint; }
    public PvDiagOrder getPvDiagOrder() { return pvDiagOrder; }
    public DiscountsInfo getDiscountsInfo() { return discountsInfo; }
    public List<PvDiagOrderProductData> getPvDiagOrderProduct() { return pvDiagOrderProduct; }
    public List<PvDiagOrderContainerData> getPvDiagOrderContainer() { return pvDiagOrderContainer; }

    public static class Doctor {
        private String doctorName;

        public String getDoctorName() { return doctorName; }
    }

    public static class Department {
        private String department;

        public String getDepartment() { return department; }
    }

    /** 检测机构（品牌） */
    public static class PvBrand {
        private Integer brandId;
        private String brandName;

        public Integer getBrandId() { return brandId; }
        public String getBrandName() { return brandName; }
    }

    public static class PvDiagOrder {
        /**
         * Boxed Doubles that stay null when absent, unlike the primitive doubles of DiscountsInfo.
         */
        private Double totalCost;
        private Double thirdPartyPay;

        public Double getTotalCost() { return totalCost; }
        public Double getThirdPartyPay() { return thirdPartyPay; }
    }

    /** 各项优惠金额，0 表示没有 */
    public static class DiscountsInfo {
        /**
         * Primitive doubles, so a discount left out of the response reads as 0.0 and is never
         * null. For example, a response with only discountPaySpec 5.0 leaves the other three at
         * 0.0.
         */
        private double discountPayClinic;
        private double discountPaySpec;
        private double discountPayTiming;
        private double discountPayVip;

        public double getDiscountPayClinic() { return discountPayClinic; }
        public double getDiscountPaySpec() { return discountPaySpec; }
        public double getDiscountPayTiming() { return discountPayTiming; }
        public double getDiscountPayVip() { return discountPayVip; }
    }

    public static class PvDiagOrderProductData {
        /**
         * Primitive, so a product without an id reads 0 rather than null, while the other product
         * fields are boxed or strings and may be null.
         */
        private int productId;
        private String productName;
        private Double suggestPrice;
        private String reportDuration;
        private Integer needApply;

        public int getProductId() { return productId; }
        public String getProductName() { return productName; }
        public Double getSuggestPrice() { return suggestPrice; }
        public String getReportDuration() { return reportDuration; }
        public Integer getNeedApply() { return needApply; }
    }

    /** 样本容器；barcode 由页面填入 */
    public static class PvDiagOrderContainerData {
        private Integer containerId;
        private String containerName;
        private String containerPic;
        /**
         * Two counts from the response: amount is primitive and reads 0 when absent, while
         * containerAmount is boxed and stays null.
         */
        private int amount;
        private Integer containerAmount;
        private String containerUnit;
        /**
         * containerId and barcode are the same two values that CreateOrderReq.ContainerInfosData
         * holds.
         */
        private String barcode;
        private List<ProductListData> productList;
        private List<Integer> tempRangeList;

        public Integer getContainerId() { return containerId; }
        public String getContainerName() { return containerName; }
        public String getContainerPic() { return containerPic; }
        public int getAmount() { return amount; }
        public Integer getContainerAmount() { return containerAmount; }
        public String getContainerUnit() { return containerUnit; }
        public String getBarcode() { return barcode; }
        public void setBarcode(String barcode) { this.barcode = barcode; }
        public List<ProductListData> getProductList() { return productList; }
        public List<Integer> getTempRangeList() { return tempRangeList; }
    }

    public static class ProductListData {
        private String productName;

        public String getProductName() { return productName; }
    }
}
