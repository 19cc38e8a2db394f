/*
 * Maps integer order-state codes to display models holding a title and a title color, read from
 * parallel resource arrays. Normal and add-order lookups both find the code's position in the same
 * code array, then read titles and colors from their own arrays at that position. Refund lookups
 * use a separate set of three arrays, loaded on the first refund call. Each lookup caches the
 * model it builds in its own static map keyed by code, so repeat calls for a code return the same
 * instance. The non-refund arrays are read when the class is initialised, so ContextUtil must
 * already hold a context before any member of this class is touched.
 */
package com.sydatra.f_order.factory;

import com.sydatra.f_order.R;
import com.sydatra.f_order.data.OrderStateModel;
import com.sydatra.f_order.data.RefundStateModel;
import com.sydatra.libutils.ContextUtil;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.ArraysKt;

public final class OrderStateModelFactory {
    @NotNull
    public final static OrderStateModelFactory INSTANCE = new OrderStateModelFactory();

    /**
     * Entries in these caches are only added, never removed, so each map keeps at most one model
     * per code for the life of the process.
     */
    private static final Map<Integer, OrderStateModel> mOrderStateModeMap = new HashMap<>();
    private static final Map<Integer, OrderStateModel> mAddOrderStateModeMap = new HashMap<>();
    private static final Map<Integer, RefundStateModel> mRefundOrderStateModeMap = new HashMap<>();

    /**
     * One index refers to one state across codes, titles and colors, so the title and color arrays
     * must be at least as long as this one; for example, a code at position 2 takes the third
     * title and the third color.
     */
    private static final int[] mOrderStates = ContextUtil.getContext().getResources().getIntArray(R.array.dr3_order_states);
    private static final String[] mOrderStateTitles = ContextUtil.getContext().getResources().getStringArray(R.array.dr3_order_state_titles);
    private static final String[] mOrderStateTitleColors = ContextUtil.getContext().getResources().getStringArray(R.array.dr3_order_state_title_colors);

    /**
     * The add-order titles and colors are indexed by position in mOrderStates, since there is no
     * separate add-order code array.
     */
    private static final String[] mAddOrderStateTitles = ContextUtil.getContext().getResources().getStringArray(R.array.dr3_add_order_state_titles);
    private static final String[] mAddOrderStateTitleColors = ContextUtil.getContext().getResources().getStringArray(R.array.dr3_add_order_state_title_colors);

    /**
     * These stay null until getRefundStateModel first runs, which assigns all three together.
     */
    private static int[] mRefundOrderStates = null;
    private static String[] mRefundOrderStateTitles = null;
    private static String[] mRefundOrderStateTitleColors = null;

    private OrderStateModelFactory() {
    }

    @Nullable
    public static OrderStateModel getAddOrderStateModel(@Nullable Integer orderState) {
        if (null == orderState) return null;
        if (null == mOrderStates) return null;
        if (null == mAddOrderStateTitles) return null;
        if (null == mAddOrderStateTitleColors) return null;
        OrderStateModel orderStateModel = null;
        // An unknown state gives index -1, so null is returned before any array read below.
        int index = ArraysKt.indexOf(mOrderStates, orderState);
        if (index < 0) return null;
        if (null != mAddOrderStateModeMap && mAddOrderStateModeMap.containsKey(orderState)) {
            orderStateModel = mAddOrderStateModeMap.get(orderState);
        } else {
            orderStateModel = new OrderStateModel(orderState, mAddOrderStateTitles[index], mAddOrderStateTitleColors[index]);
            if (null != mAddOrderStateModeMap) mAddOrderStateModeMap.put(orderState, orderStateModel);
        }
        return orderStateModel;
    }

    @Nullable
    public static OrderStateModel getOrderStateModel(@Nullable Integer orderState) {
        if (null == orderState) return null;
        if (null == mOrderStates) return null;
        if (null == mOrderStateTitles) return null;
        if (null == mOrderStateTitleColors) return null;
        // If a code appears twice in the array, indexOf gives its first position, so the title at
        // the later position is never used for that code.
        if (!ArraysKt.contains(mOrderStates, orderState)) return null;
        OrderStateModel orderStateModel = null;
        int index = ArraysKt.indexOf(mOrderStates, orderState);
        if (null != mOrderStateModeMap && mOrderStateModeMap.containsKey(orderState)) {
            orderStateModel = mOrderStateModeMap.get(orderState);
        } else {
            // The first lookup for a code builds and stores the model, and later calls for that
            // code return it without reading the arrays.
            orderStateModel = new OrderStateModel(orderState, mOrderStateTitles[index], mOrderStateTitleColors[index]);
            if (null != mOrderStateModeMap) mOrderStateModeMap.put(orderState, orderStateModel);
        }
        return orderStateModel;
    }

    @Nullable
    public static RefundStateModel getRefundStateModel(@Nullable Integer orderState) {
        // The refund arrays are loaded on first use
        if (null == mRefundOrderStates) {
            // Loading happens even when orderState is null, because this block runs before the
            // null check.
            mRefundOrderStates = ContextUtil.getContext().getResources().getIntArray(R.array.dr3_order_refund_state);
            mRefundOrderStateTitles = ContextUtil.getContext().getResources().getStringArray(R.array.dr3_order_refund_title);
            mRefundOrderStateTitleColors = ContextUtil.getContext().getResources().getStringArray(R.array.dr3_order_refund_title_color);
        }

        if (null == orderState) return null;
        if (null == mRefundOrderStates || null == mRefundOrderStateTitles || null == mRefundOrderStateTitleColors) {
            return null;
        }

        RefundStateModel refundStateModel = null;
        // As in getAddOrderStateModel, a code missing from the refund states gives -1, and null
        // is returned before the titles array is read.
        int index = ArraysKt.indexOf(mRefundOrderStates, orderState);
        if (index < 0) return null;
        if (null != mRefundOrderStateModeMap && mRefundOrderStateModeMap.containsKey(orderState)) {
            refundStateModel = mRefundOrderStateModeMap.get(orderState);
        } else {
            // The refund titles and colors must line up with the refund code array position by
            // position, in the same way as the non-refund arrays.
            refundStateModel = new RefundStateModel(orderState, mRefundOrderStateTitles[index], mRefundOrderStateTitleColors[index]);
            if (null != mRefundOrderStateModeMap)
                mRefundOrderStateModeMap.put(orderState, refundStateModel);
        }
        return refundStateModel;
    }
}
