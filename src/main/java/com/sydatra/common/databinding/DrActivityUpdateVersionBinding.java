package com.sydatra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sydatra.common.R;
import com.sydatra.libwidget.view.progressbar.HorizonalProgressBar;

import d3.c_2;
import d3.d_2;

import h.l0_2;
import h.n0_2;

/**
 * Holds the root of dr_activity_update_version with its cancel button, progress container and
 * progress bar. All fields are final and set only by bind.
 */
public final class DrActivityUpdateVersionBinding implements c_2 {

    @l0_2
    private final LinearLayout rootView;

    @l0_2
    public final ImageView ivCancelButton;

    @l0_2
    public final LinearLayout llUpdateProgressbar;

    @l0_2
    public final HorizonalProgressBar updateProcess;

    private DrActivityUpdateVersionBinding(@l0_2 LinearLayout rootView,
                                           @l0_2 ImageView ivCancelButton,
                                           @l0_2 LinearLayout llUpdateProgressbar,
                                           @l0_2 HorizonalProgressBar updateProcess) {
        this.rootView = rootView;
        this.ivCancelButton = ivCancelButton;
        this.llUpdateProgressbar = llUpdateProgressbar;
        this.updateProcess = updateProcess;
    }

    @l0_2
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @l0_2
    public static DrActivityUpdateVersionBinding inflate(@l0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @l0_2
    public static DrActivityUpdateVersionBinding inflate(@l0_2 LayoutInflater inflater,
                                                         @n0_2 ViewGroup parent,
                                                         boolean attachToParent) {
        // Inflates unattached even when a parent is given. Here parent only supplies the root's
        // layout params.
        View root = inflater.inflate(R.layout.dr_activity_update_version, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @l0_2
    public static DrActivityUpdateVersionBinding bind(@l0_2 View rootView) {
        int id;
        // Lookups run in field order and stop at the first null. id then still names that view,
        // and the error below reports it. Reordering these steps changes which view is reported
        // when several are absent.
        missingId:
        {
            id = R.id_2.iv_cancel_button;
            ImageView ivCancelButton = (ImageView) d_2.a(rootView, id);
            if (ivCancelButton == null) {
                break missingId;
            }

            id = R.id_2.ll_update_progressbar;
            LinearLayout llUpdateProgressbar = (LinearLayout) d_2.a(rootView, id);
            if (llUpdateProgressbar == null) {
                break missingId;
            }

            id = R.id_2.update_process;
            HorizonalProgressBar updateProcess = (HorizonalProgressBar) d_2.a(rootView, id);
            if (updateProcess == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new DrActivityUpdateVersionBinding((LinearLayout) rootView, ivCancelButton,
                    llUpdateProgressbar, updateProcess);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
