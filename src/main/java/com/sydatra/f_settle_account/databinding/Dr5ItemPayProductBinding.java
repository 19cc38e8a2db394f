/*
 * Holds typed references to the dr5_item_pay_product layout: a LinearLayout root with one
 * RecyclerView and three TextViews. Both inflate overloads end in bind, which resolves the four
 * children by ID in a fixed order and either returns a complete binding or throws, naming the
 * first ID it could not find.
 */
package com.sydatra.f_settle_account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.f_settle_account.R;

public final class Dr5ItemPayProductBinding implements ViewBinding {

    /**
     * Cast from the view given to bind; a root that is not a LinearLayout fails with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by R.id.rv_discountList, the first lookup, so it is the ID reported when several are
     * absent.
     */
    @NonNull
    public final RecyclerView rvDiscountList;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPaySum;

    @NonNull
    public final TextView tvTestBrandName;

    private Dr5ItemPayProductBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvDiscountList, @NonNull TextView tvName,
            @NonNull TextView tvPaySum, @NonNull TextView tvTestBrandName) {
        this.rootView = rootView;
        this.rvDiscountList = rvDiscountList;
        this.tvName = tvName;
        this.tvPaySum = tvPaySum;
        this.tvTestBrandName = tvTestBrandName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Dr5ItemPayProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent for layout parameters but adds the root itself when attachToParent
     * is true, so the returned binding always wraps the layout root; in that case parent must be
     * non-null.
     */
    @NonNull
    public static Dr5ItemPayProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dr5_item_pay_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Dr5ItemPayProductBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup so the error path can report which one failed.
        int id;
        // A null lookup breaks to the throw after this block; the return is reached only with all
        // four views present.
        missingId: {
            id = R.id.rv_discountList;
            RecyclerView rvDiscountList = ViewBindings.findChildViewById(rootView, id);
            if (rvDiscountList == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_pay_sum;
            TextView tvPaySum = ViewBindings.findChildViewById(rootView, id);
            if (tvPaySum == null) {
                break missingId;
            }

            id = R.id.tv_test_brand_name;
            TextView tvTestBrandName = ViewBindings.findChildViewById(rootView, id);
            if (tvTestBrandName == null) {
                break missingId;
            }

            return new Dr5ItemPayProductBinding((LinearLayout) rootView, rvDiscountList, tvName,
                    tvPaySum, tvTestBrandName);
        }
        // Converts the failing ID to its resource name, such as package:id/tv_pay_sum, for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
