/*
 * Holds typed references to the views of the dr5_item_coupon_list layout: a LinearLayout root with
 * one ConstraintLayout, two ImageViews, a nested LinearLayout, a RecyclerView and thirteen
 * TextViews. Callers either inflate the layout through one of the two inflate overloads, which
 * both end in bind, or pass an already inflated root straight to bind. bind looks up each required
 * child by resource ID in a fixed order and builds an instance only when all eighteen are present;
 * otherwise it throws, naming the first ID it could not find. Every field is final and assigned
 * once in the private constructor, so a binding never changes which views it points at.
 */
package com.sydatra.f_settle_account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.f_settle_account.R;

/**
 * Instances come only from bind, since the constructor is private; getRoot hands back the same
 * LinearLayout that was passed to bind.
 */
public final class Dr5ItemCouponListBinding implements ViewBinding {

    /**
     * The outermost view of the layout; bind casts the supplied root to LinearLayout, so a root of
     * another type fails with ClassCastException, and only after every child lookup has succeeded.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under the root by R.id.cl_coupon; this is the first lookup in bind, so if several IDs
     * are absent, cl_coupon is the one reported.
     */
    @NonNull
    public final ConstraintLayout clCoupon;

    /**
     * Found by R.id.iv_check, the second lookup; bind has already checked it for null before the
     * constructor stores it.
     */
    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final ImageView ivShow;

    @NonNull
    public final LinearLayout llProducts;

    /**
     * Found by R.id.rv_products; the binding only holds the reference, so any adapter or layout
     * manager has to be attached by the caller.
     */
    @NonNull
    public final RecyclerView rvProducts;

    /**
     * This and the twelve TextView fields after it follow the same rule: each is looked up by its
     * snake_case ID in declaration order and is never null once the binding exists.
     */
    @NonNull
    public final TextView tvActivityName;

    @NonNull
    public final TextView tvActivityProduct;

    @NonNull
    public final TextView tvActivityTime;

    @NonNull
    public final TextView tvCouponType;

    @NonNull
    public final TextView tvCouponTypeTitle;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvMoneySymbol;

    @NonNull
    public final TextView tvOriginalPrice;

    @NonNull
    public final TextView tvProductsTitle;

    @NonNull
    public final TextView tvSpecialPriceCommodity;

    @NonNull
    public final TextView tvUnusableIntroduction;

    @NonNull
    public final TextView tvUseIntroduction;

    @NonNull
    public final TextView tvUseIntroductionTitle;

    private Dr5ItemCouponListBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clCoupon, @NonNull ImageView ivCheck,
            @NonNull ImageView ivShow, @NonNull LinearLayout llProducts,
            @NonNull RecyclerView rvProducts, @NonNull TextView tvActivityName,
            @NonNull TextView tvActivityProduct, @NonNull TextView tvActivityTime,
            @NonNull TextView tvCouponType, @NonNull TextView tvCouponTypeTitle,
            @NonNull TextView tvMoney, @NonNull TextView tvMoneySymbol,
            @NonNull TextView tvOriginalPrice, @NonNull TextView tvProductsTitle,
            @NonNull TextView tvSpecialPriceCommodity, @NonNull TextView tvUnusableIntroduction,
            @NonNull TextView tvUseIntroduction, @NonNull TextView tvUseIntroductionTitle) {
        this.rootView = rootView;
        this.clCoupon = clCoupon;
        this.ivCheck = ivCheck;
        this.ivShow = ivShow;
        this.llProducts = llProducts;
        this.rvProducts = rvProducts;
        this.tvActivityName = tvActivityName;
        this.tvActivityProduct = tvActivityProduct;
        this.tvActivityTime = tvActivityTime;
        this.tvCouponType = tvCouponType;
        this.tvCouponTypeTitle = tvCouponTypeTitle;
        this.tvMoney = tvMoney;
        this.tvMoneySymbol = tvMoneySymbol;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvProductsTitle = tvProductsTitle;
        this.tvSpecialPriceCommodity = tvSpecialPriceCommodity;
        this.tvUnusableIntroduction = tvUnusableIntroduction;
        this.tvUseIntroduction = tvUseIntroduction;
        this.tvUseIntroductionTitle = tvUseIntroductionTitle;
    }

    /**
     * Narrows the View return type of ViewBinding to LinearLayout, so callers can use
     * layout-specific methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is left
     * detached.
     */
    @NonNull
    public static Dr5ItemCouponListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to LayoutInflater so the root's layout attributes are resolved against it, but
     * always inflates with attach set to false and adds the view itself afterwards; with attach
     * true, LayoutInflater would return parent instead of the layout root, and bind needs the
     * root.
     */
    @NonNull
    public static Dr5ItemCouponListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dr5_item_coupon_list, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Maps an already inflated dr5_item_coupon_list root to a binding, for example a view that was
     * inflated elsewhere and is being reused.
     */
    @NonNull
    public static Dr5ItemCouponListBinding bind(@NonNull View rootView) {
        // Set to each ID just before its lookup, so after a break it still holds the ID that was
        // not found.
        int id;
        // Any failed lookup breaks out of this labelled block to the single error path below it;
        // only a complete set of views reaches the return inside.
        missingId: {
            id = R.id.cl_coupon;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when no view carries the ID.
            ConstraintLayout clCoupon = ViewBindings.findChildViewById(rootView, id);
            if (clCoupon == null) {
                break missingId;
            }

            id = R.id.iv_check;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.iv_show;
            ImageView ivShow = ViewBindings.findChildViewById(rootView, id);
            if (ivShow == null) {
                break missingId;
            }

            id = R.id.ll_products;
            LinearLayout llProducts = ViewBindings.findChildViewById(rootView, id);
            if (llProducts == null) {
                break missingId;
            }

            id = R.id.rv_products;
            RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
            if (rvProducts == null) {
                break missingId;
            }

            id = R.id.tv_activity_name;
            TextView tvActivityName = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityName == null) {
                break missingId;
            }

            id = R.id.tv_activity_product;
            TextView tvActivityProduct = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityProduct == null) {
                break missingId;
            }

            id = R.id.tv_activity_time;
            TextView tvActivityTime = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityTime == null) {
                break missingId;
            }

            id = R.id.tv_coupon_type;
            TextView tvCouponType = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponType == null) {
                break missingId;
            }

            id = R.id.tv_coupon_type_title;
            TextView tvCouponTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponTypeTitle == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_money_symbol;
            TextView tvMoneySymbol = ViewBindings.findChildViewById(rootView, id);
            if (tvMoneySymbol == null) {
                break missingId;
            }

            id = R.id.tv_original_price;
            TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginalPrice == null) {
                break missingId;
            }

            id = R.id.tv_products_title;
            TextView tvProductsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProductsTitle == null) {
                break missingId;
            }

            id = R.id.tv_special_price_commodity;
            TextView tvSpecialPriceCommodity = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecialPriceCommodity == null) {
                break missingId;
            }

            id = R.id.tv_unusable_introduction;
            TextView tvUnusableIntroduction = ViewBindings.findChildViewById(rootView, id);
            if (tvUnusableIntroduction == null) {
                break missingId;
            }

            id = R.id.tv_use_introduction;
            TextView tvUseIntroduction = ViewBindings.findChildViewById(rootView, id);
            if (tvUseIntroduction == null) {
                break missingId;
            }

            id = R.id.tv_use_introduction_title;
            TextView tvUseIntroductionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUseIntroductionTitle == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeeded; the cast relies on the layout's
            // outer element being a LinearLayout.
            return new Dr5ItemCouponListBinding((LinearLayout) rootView, clCoupon, ivCheck, ivShow,
                    llProducts, rvProducts, tvActivityName, tvActivityProduct, tvActivityTime,
                    tvCouponType, tvCouponTypeTitle, tvMoney, tvMoneySymbol, tvOriginalPrice,
                    tvProductsTitle, tvSpecialPriceCommodity, tvUnusableIntroduction,
                    tvUseIntroduction, tvUseIntroductionTitle);
        }
        // Turns the numeric ID into its full resource name in the form package:id/iv_show, so the
        // message names the missing view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is raised as a NullPointerException with the resource name appended, and no
        // binding is constructed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
