/*
 * Binds the dr_dialog_common_bottom_text layout, a RelativeLayout root with content and title text
 * views and a vClose view, to typed fields. inflate always ends in bind, which looks up the three
 * children under the root. It builds the binding only when all three are present; otherwise it
 * throws, naming the first one not found.
 */
package com.sydatra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydatra.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DrDialogCommonBottomTextBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vClose;

    private DrDialogCommonBottomTextBinding(@NonNull RelativeLayout rootView,
                                            @NonNull TextView tvContent, @NonNull TextView tvTitle,
                                            @NonNull View vClose) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.vClose = vClose;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrDialogCommonBottomTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrDialogCommonBottomTextBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // Inflating against parent without attaching gives the root matching layout params;
        // addView runs only when attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.dr_dialog_common_bottom_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrDialogCommonBottomTextBinding bind(@NonNull View rootView) {
        int id;
        // id holds the id being searched at each step, so leaving the labeled block by break
        // carries the missing id to the throw below.
        missingId:
        {
            id = R.id.tv_content;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_close;
            // vClose is kept as a plain View with no cast, so any view type with id v_close is
            // accepted; the two text views must be TextView or the casts above throw.
            View vClose = ViewBindings.findChildViewById(rootView, id);
            if (vClose == null) {
                break missingId;
            }

            return new DrDialogCommonBottomTextBinding((RelativeLayout) rootView, tvContent,
                    tvTitle, vClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
