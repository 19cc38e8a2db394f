/*
 * Holds typed references to the RelativeLayout root of the dr3_recycle_item_order layout and to
 * twenty-two views inside it: order, patient, tip and action texts, the batch and identification
 * rows, two spacers, a TagLayout and a background view. inflate builds the layout, optionally adds
 * it to a parent and hands it to bind. bind looks up every required id in a fixed order and
 * constructs the object only when all of them are present. Callers then read the public final
 * fields, which the constructor sets once and nothing reassigns.
 */
package com.sydatra.f_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.common.view.widgets.tagLayout.TagLayout;
import com.sydatra.f_order.R;

public final class Dr3RecycleItemOrderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout ctlOrderItem;
    @NonNull
    public final ImageView ivBatch;
    @NonNull
    public final LinearLayout llBatch;
    @NonNull
    public final LinearLayout llIdentification;
    /**
     * The root is private and is reached only through getRoot, which types it as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final Space spaceBottom;
    @NonNull
    public final Space spaceLeft;
    /**
     * Typed as the project's TagLayout widget, so bind's cast fails if the layout declares another
     * view class under tl_tab_layout.
     */
    @NonNull
    public final TagLayout tlTabLayout;
    @NonNull
    public final TextView tvCancelOrder;
    @NonNull
    public final TextView tvOrderPrice;
    @NonNull
    public final TextView tvOrderSn;
    @NonNull
    public final TextView tvOrderState;
    @NonNull
    public final TextView tvOrderTime;
    @NonNull
    public final TextView tvOrderTips;
    @NonNull
    public final TextView tvPatientId;
    @NonNull
    public final TextView tvPatientInfo;
    @NonNull
    public final TextView tvPatientName;
    @NonNull
    public final TextView tvPoctTips;
    @NonNull
    public final TextView tvProjectTips;
    @NonNull
    public final TextView tvReadReport;
    @NonNull
    public final TextView tvRetakeTips;
    @NonNull
    public final TextView tvToPay;
    /**
     * Held as a plain View, so bind applies no cast to v_project_bg and accepts any view class
     * with that id.
     */
    @NonNull
    public final View vProjectBg;

    /**
     * The parameter order matches bind's lookup order and its single call site. Because the
     * constructor is private, instances come only from bind or the inflate methods that call it.
     */
    private Dr3RecycleItemOrderBinding(@NonNull RelativeLayout relativeLayout, @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull Space space, @NonNull Space space2, @NonNull TagLayout tagLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14, @NonNull View view) {
        this.rootView = relativeLayout;
        this.ctlOrderItem = constraintLayout;
        this.ivBatch = imageView;
        this.llBatch = linearLayout;
        this.llIdentification = linearLayout2;
        this.spaceBottom = space;
        this.spaceLeft = space2;
        this.tlTabLayout = tagLayout;
        this.tvCancelOrder = textView;
        this.tvOrderPrice = textView2;
        this.tvOrderSn = textView3;
        this.tvOrderState = textView4;
        this.tvOrderTime = textView5;
        this.tvOrderTips = textView6;
        this.tvPatientId = textView7;
        this.tvPatientInfo = textView8;
        this.tvPatientName = textView9;
        this.tvPoctTips = textView10;
        this.tvProjectTips = textView11;
        this.tvReadReport = textView12;
        this.tvRetakeTips = textView13;
        this.tvToPay = textView14;
        this.vProjectBg = view;
    }

    /**
     * Each lookup is nested under the success of the previous one, so the first missing id stops
     * the search and later ids are never looked up. Every cast assumes the id names a view of the
     * declared type. A type mismatch throws a ClassCastException instead of the missing-view
     * error.
     */
    @NonNull
    public static Dr3RecycleItemOrderBinding bind(@NonNull View view) {
        // id of the view being looked up; named in the exception if it is missing
        int id = R.id.ctl_order_item;
        // findChildViewById searches within view's hierarchy. A null result means the layout has
        // no view with this id; a hidden view is still found.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            // id is reassigned before every lookup, so on fall-through it holds exactly the id
            // whose lookup returned null.
            id = R.id.iv_batch;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.ll_batch;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (linearLayout != null) {
                    id = R.id.ll_identification;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearLayout2 != null) {
                        id = R.id.space_bottom;
                        Space space = (Space) ViewBindings.findChildViewById(view, id);
                        if (space != null) {
                            id = R.id.space_left;
                            Space space2 = (Space) ViewBindings.findChildViewById(view, id);
                            if (space2 != null) {
                                id = R.id.tl_tab_layout;
                                TagLayout tagLayout = (TagLayout) ViewBindings.findChildViewById(view, id);
                                if (tagLayout != null) {
                                    id = R.id.tv_cancel_order;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView != null) {
                                        id = R.id.tv_order_price;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView2 != null) {
                                            id = R.id.tv_order_sn;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView3 != null) {
                                                id = R.id.tv_order_state;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (textView4 != null) {
                                                    id = R.id.tv_order_time;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (textView5 != null) {
                                                        id = R.id.tv_order_tips;
                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (textView6 != null) {
                                                            id = R.id.tv_patient_id;
                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (textView7 != null) {
                                                                id = R.id.tv_patient_info;
                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (textView8 != null) {
                                                                    id = R.id.tv_patient_name;
                                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (textView9 != null) {
                                                                        id = R.id.tv_poct_tips;
                                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (textView10 != null) {
                                                                            id = R.id.tv_project_tips;
                                                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (textView11 != null) {
                                                                                id = R.id.tv_read_report;
                                                                                TextView textView12 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (textView12 != null) {
                                                                                    id = R.id.tv_retake_tips;
                                                                                    TextView textView13 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (textView13 != null) {
                                                                                        id = R.id.tv_to_pay;
                                                                                        TextView textView14 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (textView14 != null) {
                                                                                            id = R.id.v_project_bg;
                                                                                            // This last lookup needs no cast, which matches the
                                                                                            // plain View field it fills.
                                                                                            View findViewById = ViewBindings.findChildViewById(view, id);
                                                                                            if (findViewById != null) {
                                                                                                // The root is cast to RelativeLayout only after all
                                                                                                // children are found, so a missing child is reported
                                                                                                // before a wrong root type would be.
                                                                                                return new Dr3RecycleItemOrderBinding((RelativeLayout) view, constraintLayout, imageView, linearLayout, linearLayout2, space, space2, tagLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, findViewById);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. For example, if tv_order_state is absent,
        // the chain stops right after tv_order_sn succeeds. id still equals R.id.tv_order_state,
        // so the message ends with that id's full resource name, of the form
        // package:id/tv_order_state.
        String resourceName = view.getResources().getResourceName(id);
        // The failure is an unchecked NullPointerException, so no caller is forced to catch it,
        // and it surfaces at bind time rather than at first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and is never attached.
     */
    @NonNull
    public static Dr3RecycleItemOrderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static Dr3RecycleItemOrderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false because with true the inflater would return the parent, and bind
        // needs the inflated RelativeLayout itself. The parent still supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.dr3_recycle_item_order, viewGroup, false);
        // z true with a null viewGroup throws a NullPointerException at addView.
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after attaching, so a missing id throws while the new view is already a child
        // of viewGroup.
        return bind(inflate);
    }

    /**
     * Returns the same root object that bind received, not a copy. The ViewBinding interface types
     * it as View; this method narrows it to RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
