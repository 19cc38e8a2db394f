/*
 * One test item on a receipt, with its name and suggested price exposed read-only.
 */
package com.sydatra.f_settle_account.data;

import java.math.BigDecimal;

/**
 * 小票上的一个检验项目
 */
public class Product {
    private String productName;
    private BigDecimal productSuggestPrice;

    public String getProductName() { return productName; }
    public BigDecimal getProductSuggestPrice() { return productSuggestPrice; }
}
