package com.sydatra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.sydatra.common.R;
import com.sydatra.libwidget.view.toolbar.CommonToolBar;

import d3.c_2;
import d3.d_2;

import h.l0_2;
import h.n0_2;

/**
 * Holds the root and four child views of dr_activity_pdf. Every field is set once in the
 * constructor and never changes afterwards.
 */
public final class DrActivityPdfBinding implements c_2 {

    @l0_2
    private final LinearLayout rootView;

    @l0_2
    public final ImageView ivCopy;

    @l0_2
    public final LinearLayout pdfSendToWeixin;

    @l0_2
    public final PDFView pdfView;

    @l0_2
    public final CommonToolBar toolbar;

    private DrActivityPdfBinding(@l0_2 LinearLayout rootView, @l0_2 ImageView ivCopy,
                                 @l0_2 LinearLayout pdfSendToWeixin, @l0_2 PDFView pdfView,
                                 @l0_2 CommonToolBar toolbar) {
        this.rootView = rootView;
        this.ivCopy = ivCopy;
        this.pdfSendToWeixin = pdfSendToWeixin;
        this.pdfView = pdfView;
        this.toolbar = toolbar;
    }

    @l0_2
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @l0_2
    public static DrActivityPdfBinding inflate(@l0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @l0_2
    public static DrActivityPdfBinding inflate(@l0_2 LayoutInflater inflater, @n0_2 ViewGroup parent,
                                               boolean attachToParent) {
        // Always inflates unattached. A given parent only supplies the root's layout params, and
        // attaching happens separately below.
        View root = inflater.inflate(R.layout.dr_activity_pdf, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @l0_2
    public static DrActivityPdfBinding bind(@l0_2 View rootView) {
        int id;
        // id keeps the last lookup attempted. Breaking out early therefore reports the first view
        // that was not found, in the order listed.
        missingId:
        {
            id = R.id_2.iv_copy;
            ImageView ivCopy = (ImageView) d_2.a(rootView, id);
            if (ivCopy == null) {
                break missingId;
            }

            id = R.id_2.pdf_send_to_weixin;
            LinearLayout pdfSendToWeixin = (LinearLayout) d_2.a(rootView, id);
            if (pdfSendToWeixin == null) {
                break missingId;
            }

            id = R.id_2.pdf_view;
            PDFView pdfView = (PDFView) d_2.a(rootView, id);
            if (pdfView == null) {
                break missingId;
            }

            id = R.id_2.toolbar;
            CommonToolBar toolbar = (CommonToolBar) d_2.a(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Throws ClassCastException if the root of the layout is not a LinearLayout.
            return new DrActivityPdfBinding((LinearLayout) rootView, ivCopy, pdfSendToWeixin,
                    pdfView, toolbar);
        }
        // The message carries the full resource name of the missing view, not its numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
