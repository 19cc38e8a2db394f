/*
 * Holds typed references to the dr5_item_repeat_item layout: a ConstraintLayout root holding four
 * TextViews, an ImageView, a LinearLayout and a NoScrollGridView from the shared widget library.
 * The inflate overloads inflate the layout and hand its root to bind. bind resolves the seven
 * children by ID in declaration order and throws, naming the first missing ID, unless all of them
 * are found. The root and its children are fixed at construction and never reassigned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.f_settle_account.R;
import com.sydatra.libwidget.view.NoScrollGridView;

/**
 * 功能描述：重复项item
 */
public final class Dr5ItemRepeatItemBinding implements ViewBinding {

    /**
     * The ConstraintLayout passed to bind, cast only after all seven children have been found.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from R.id.item_1; the field names drop the underscore, so item_1 becomes item1 and
     * item_2 becomes item2.
     */
    @NonNull
    public final TextView item1;

    @NonNull
    public final TextView item2;

    @NonNull
    public final ImageView ivVs;

    /**
     * Declared as NoScrollGridView, so the generic result of findChildViewById is cast to that
     * class; a view of another class under src_item_list throws ClassCastException.
     */
    @NonNull
    public final NoScrollGridView srcItemList;

    @NonNull
    public final TextView tvCheck;

    /**
     * A LinearLayout, not a TextView, bound from R.id.tv_check_layout.
     */
    @NonNull
    public final LinearLayout tvCheckLayout;

    @NonNull
    public final TextView tvItemCount;

    private Dr5ItemRepeatItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView item1,
            @NonNull TextView item2, @NonNull ImageView ivVs,
            @NonNull NoScrollGridView srcItemList, @NonNull TextView tvCheck,
            @NonNull LinearLayout tvCheckLayout, @NonNull TextView tvItemCount) {
        this.rootView = rootView;
        this.item1 = item1;
        this.item2 = item2;
        this.ivVs = ivVs;
        this.srcItemList = srcItemList;
        this.tvCheck = tvCheck;
        this.tvCheckLayout = tvCheckLayout;
        this.tvItemCount = tvItemCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Dr5ItemRepeatItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates unattached and then calls addView when asked, so bind receives the root and
     * not parent; a true attachToParent needs a non-null parent.
     */
    @NonNull
    public static Dr5ItemRepeatItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dr5_item_repeat_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Dr5ItemRepeatItemBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so that, after a break, the message can name it.
        int id;
        missingId: {
            id = R.id.item_1;
            TextView item1 = ViewBindings.findChildViewById(rootView, id);
            if (item1 == null) {
                break missingId;
            }

            id = R.id.item_2;
            TextView item2 = ViewBindings.findChildViewById(rootView, id);
            if (item2 == null) {
                break missingId;
            }

            id = R.id.iv_vs;
            ImageView ivVs = ViewBindings.findChildViewById(rootView, id);
            if (ivVs == null) {
                break missingId;
            }

            id = R.id.src_item_list;
            // A missing src_item_list breaks out before tv_check is looked up, so only the first
            // missing ID in this order is ever reported.
            NoScrollGridView srcItemList = ViewBindings.findChildViewById(rootView, id);
            if (srcItemList == null) {
                break missingId;
            }

            id = R.id.tv_check;
            TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck == null) {
                break missingId;
            }

            id = R.id.tv_check_layout;
            LinearLayout tvCheckLayout = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckLayout == null) {
                break missingId;
            }

            id = R.id.tv_item_count;
            TextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
            if (tvItemCount == null) {
                break missingId;
            }

            // Reached only with all seven views found; the root must be a ConstraintLayout for
            // this cast to succeed.
            return new Dr5ItemRepeatItemBinding((ConstraintLayout) rootView, item1, item2, ivVs,
                    srcItemList, tvCheck, tvCheckLayout, tvItemCount);
        }
        // Resolves the failing ID to its resource name, for example package:id/iv_vs, for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
