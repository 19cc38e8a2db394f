/*
 * Carries a product selection to the cart logic: base product ids, the brands they belong to, and
 * flags saying whether they can join the cart. Every field has a default, so a fresh object has
 * empty lists, cartState -1, cartFlag 0 and active 0.
 */
package com.sydatra.common.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 加入/移出购物车时交给购物车工具的商品信息
 */
public class ShoppingCartHandleData {
    private List<Integer> baseProductIds = new ArrayList<>();
    private List<BrandListData> brandList = new ArrayList<>();
    // 购物车状态：0 可加入，1 已在购物车，2 不可加入；-1 表示未知，此时看 cartFlag
    private int cartState = -1;
    private int cartFlag;
    // 1 表示模板不可加入购物车
    private Integer active = 0;

    public List<Integer> getBaseProductIds() {
        return baseProductIds;
    }

    public void setBaseProductIds(List<Integer> baseProductIds) {
        // The setters store the given list as is, so passing null replaces the empty default.
        this.baseProductIds = baseProductIds;
    }

    public List<BrandListData> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<BrandListData> brandList) {
        this.brandList = brandList;
    }

    public int getCartState() {
        return cartState;
    }

    public void setCartState(int cartState) {
        this.cartState = cartState;
    }

    public int getCartFlag() {
        return cartFlag;
    }

    public void setCartFlag(int cartFlag) {
        this.cartFlag = cartFlag;
    }

    public Integer getActive() {
        return active;
    }

    public void setActive(Integer active) {
        this.active = active;
    }

    /**
     * Some callers read and write the flag as isActive.
     */
    public Integer isActive() {
        // Reads the same field as getActive, so the two always agree.
        return active;
    }

    /**
     * A brand id and name pair; brandList holds one per brand.
     */
    public static class BrandListData {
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
