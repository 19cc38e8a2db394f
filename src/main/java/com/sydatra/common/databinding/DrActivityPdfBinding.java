/*
 * Binds the dr_activity_pdf layout, whose root is a LinearLayout, to typed fields for its ivCopy
 * image, pdfSendToWeixin row, PDF viewer and toolbar. Callers either inflate the layout through
 * inflate, which always ends in bind, or hand an already inflated root straight to bind. bind
 * looks up each child by id and stops at the first one that is absent, so a returned instance
 * always holds four non-null views. getRoot returns the root, ready to be set as the screen
 * content.
 */
package com.sydatra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.sydatra.common.R;
import com.sydatra.libwidget.view.toolbar.CommonToolBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DrActivityPdfBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCopy;

    @NonNull
    public final LinearLayout pdfSendToWeixin;

    @NonNull
    public final PDFView pdfView;

    @NonNull
    public final CommonToolBar toolbar;

    private DrActivityPdfBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCopy,
                                 @NonNull LinearLayout pdfSendToWeixin, @NonNull PDFView pdfView,
                                 @NonNull CommonToolBar toolbar) {
        this.rootView = rootView;
        this.ivCopy = ivCopy;
        this.pdfSendToWeixin = pdfSendToWeixin;
        this.pdfView = pdfView;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrActivityPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Passing parent lets the inflater build the root's layout params for that parent type,
        // while false keeps the view detached; it is added only when attachToParent is true, and
        // that case requires a non-null parent.
        View root = inflater.inflate(R.layout.dr_activity_pdf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrActivityPdfBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before its lookup, so a break out of this labeled block leaves
        // id naming the first view that was not found.
        missingId:
        {
            id = R.id.iv_copy;
            ImageView ivCopy = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCopy == null) {
                break missingId;
            }

            id = R.id.pdf_send_to_weixin;
            LinearLayout pdfSendToWeixin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (pdfSendToWeixin == null) {
                break missingId;
            }

            id = R.id.pdf_view;
            PDFView pdfView = (PDFView) ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CommonToolBar toolbar = (CommonToolBar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new DrActivityPdfBinding((LinearLayout) rootView, ivCopy, pdfSendToWeixin,
                    pdfView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
