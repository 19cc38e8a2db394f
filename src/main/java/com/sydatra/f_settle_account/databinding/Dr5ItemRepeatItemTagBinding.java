/*
 * Holds typed references to the dr5_item_repeat_item_tag layout: a ConstraintLayout root with one
 * ImageView and one TextView. bind resolves those two children by ID, and the root is exposed
 * twice, through getRoot and through the layout_2 field, both pointing at the same
 * ConstraintLayout.
 */
package com.sydatra.f_settle_account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.f_settle_account.R;

public final class Dr5ItemRepeatItemTagBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivNext;

    /**
     * The same object as rootView; bind assigns the cast root here instead of looking a view up.
     */
    @NonNull
    public final ConstraintLayout layout_2;

    @NonNull
    public final TextView tvItemName;

    private Dr5ItemRepeatItemTagBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivNext, @NonNull ConstraintLayout layout_2,
            @NonNull TextView tvItemName) {
        this.rootView = rootView;
        this.ivNext = ivNext;
        this.layout_2 = layout_2;
        this.tvItemName = tvItemName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Dr5ItemRepeatItemTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and adds the root to parent afterwards when requested, so bind
     * always gets the layout root; attachToParent true needs a non-null parent.
     */
    @NonNull
    public static Dr5ItemRepeatItemTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dr5_item_repeat_item_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Dr5ItemRepeatItemTagBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_next;
            ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            // layout_2 is taken as the root itself rather than looked up, because
            // findChildViewById searches only descendants; this step has no null check, and id
            // keeps its previous value.
            ConstraintLayout layout2 = (ConstraintLayout) rootView;

            id = R.id.tv_item_name;
            TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemName == null) {
                break missingId;
            }

            // The root is cast twice, once for rootView and once above for layout2, and both
            // resolve to the same view.
            return new Dr5ItemRepeatItemTagBinding((ConstraintLayout) rootView, ivNext, layout2,
                    tvItemName);
        }
        // Names the failing ID, which can only be iv_next or tv_item_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
