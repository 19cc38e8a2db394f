/*
 * Groups the brand name, a boxed totalPrice that stays null when absent, and the product and
 * Container lists of the ticket; all fields are read-only.
 */
package com.sydatra.f_settle_account.data;

import java.util.List;

/**
 * 患者到手价小票（下单前 order/getTicketInfoBeforeOrder、下单后 getTicketInfo 的返回）
 */
public class PatientTicket {
    private String brandName;
    private Double totalPrice;
    private List<Product> productList;
    private List<Container> containerList;

    public String getBrandName() { return brandName; }
    public Double getTotalPrice() { return totalPrice; }
    public List<Product> getProductList() { return productList; }
    public List<Container> getContainerList() { return containerList; }
}
