/*
 * Holds typed references to the views of the dr4_activity_open_prepaid_card layout, so a screen
 * can reach them without repeated ID lookups. Either inflate overload creates the layout and hands
 * its root to bind. bind resolves every required child by ID and throws a NullPointerException
 * naming the first ID it could not find. Every public field points into the same tree whose root
 * getRoot returns, so the references stay meaningful only while that hierarchy is in use.
 */
package com.sydatra.f_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydatra.f_mine.R;
import com.sydatra.libwidget.view.toolbar.CommonToolBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Dr4ActivityOpenPrepaidCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ConstraintLayout clPrepaidCardInfo;
    @NonNull
    public final EditText etCheckCode;
    @NonNull
    public final LinearLayout llOpenFailed;
    @NonNull
    public final LinearLayout llSuccess;
    @NonNull
    public final CommonToolBar toolbar;
    @NonNull
    public final TextView tvAccountCheckTittle;
    @NonNull
    public final TextView tvAccountTittle;
    @NonNull
    public final TextView tvCheckCodeTittle;
    @NonNull
    public final TextView tvFinished;
    @NonNull
    public final TextView tvFirstTag;
    @NonNull
    public final TextView tvOpen;
    @NonNull
    public final TextView tvPhoneNumber;
    @NonNull
    public final TextView tvReturnHomePage;
    @NonNull
    public final TextView tvSecondTag;
    @NonNull
    public final TextView tvSendSmsCode;
    @NonNull
    public final View vFirstTagView;
    @NonNull
    public final View vSecondTagView;

    /**
     * Private, so instances come only from bind, after every argument has been found non-null.
     * Many parameters share the TextView type, so the parameter order must match the argument
     * order in bind's constructor call; a swap would still compile but wire the wrong views.
     */
    private Dr4ActivityOpenPrepaidCardBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clPrepaidCardInfo,
            @NonNull EditText etCheckCode, @NonNull LinearLayout llOpenFailed, @NonNull LinearLayout llSuccess,
            @NonNull CommonToolBar toolbar, @NonNull TextView tvAccountCheckTittle, @NonNull TextView tvAccountTittle,
            @NonNull TextView tvCheckCodeTittle, @NonNull TextView tvFinished, @NonNull TextView tvFirstTag,
            @NonNull TextView tvOpen, @NonNull TextView tvPhoneNumber, @NonNull TextView tvReturnHomePage,
            @NonNull TextView tvSecondTag, @NonNull TextView tvSendSmsCode, @NonNull View vFirstTagView,
            @NonNull View vSecondTagView) {
        this.rootView = rootView;
        this.clPrepaidCardInfo = clPrepaidCardInfo;
        this.etCheckCode = etCheckCode;
        this.llOpenFailed = llOpenFailed;
        this.llSuccess = llSuccess;
        this.toolbar = toolbar;
        this.tvAccountCheckTittle = tvAccountCheckTittle;
        this.tvAccountTittle = tvAccountTittle;
        this.tvCheckCodeTittle = tvCheckCodeTittle;
        this.tvFinished = tvFinished;
        this.tvFirstTag = tvFirstTag;
        this.tvOpen = tvOpen;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvReturnHomePage = tvReturnHomePage;
        this.tvSecondTag = tvSecondTag;
        this.tvSendSmsCode = tvSendSmsCode;
        this.vFirstTagView = vFirstTagView;
        this.vSecondTagView = vSecondTagView;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers need no cast to use the
     * root.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Resolves each child in a fixed order, with one nested null check per lookup. viewId always
     * holds the ID last tried, so when a lookup fails, the throw at the end reports exactly that
     * ID. Each found view is cast to its field type, and the root itself must be a LinearLayout;
     * otherwise the cast in the constructor call throws ClassCastException, even after every
     * lookup has succeeded.
     */
    @NonNull
    public static Dr4ActivityOpenPrepaidCardBinding bind(@NonNull View view) {
        int viewId = R.id.cl_prepaid_card_info;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
        if (constraintLayout != null) {
            viewId = R.id.et_check_code;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, viewId);
            if (editText != null) {
                viewId = R.id.ll_open_failed;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                if (linearLayout != null) {
                    viewId = R.id.ll_success;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                    if (linearLayout2 != null) {
                        viewId = R.id.toolbar;
                        CommonToolBar commonToolBar = (CommonToolBar) ViewBindings.findChildViewById(view, viewId);
                        if (commonToolBar != null) {
                            viewId = R.id.tv_account_check_tittle;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, viewId);
                            if (textView != null) {
                                viewId = R.id.tv_account_tittle;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, viewId);
                                if (textView2 != null) {
                                    viewId = R.id.tv_check_code_tittle;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, viewId);
                                    if (textView3 != null) {
                                        viewId = R.id.tv_finished;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, viewId);
                                        if (textView4 != null) {
                                            viewId = R.id.tv_first_tag;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, viewId);
                                            if (textView5 != null) {
                                                viewId = R.id.tv_open;
                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                if (textView6 != null) {
                                                    viewId = R.id.tv_phone_number;
                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                    if (textView7 != null) {
                                                        viewId = R.id.tv_return_home_page;
                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                        if (textView8 != null) {
                                                            viewId = R.id.tv_second_tag;
                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                            if (textView9 != null) {
                                                                viewId = R.id.tv_send_sms_code;
                                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                // Left unassigned here because they are set inside
                                                                // the following condition. Definite assignment holds
                                                                // because && evaluates each assignment only after
                                                                // the previous test has passed.
                                                                View firstTagView;
                                                                View secondTagView;
                                                                // The last three lookups share one condition. Each
                                                                // embedded viewId assignment runs just before its
                                                                // lookup, so if v_first_tag_view is missing,
                                                                // short-circuit && stops with viewId already set to
                                                                // R.id.v_first_tag_view, and v_second_tag_view is
                                                                // never looked up.
                                                                if (textView10 != null && (firstTagView = ViewBindings.findChildViewById(view, (viewId = R.id.v_first_tag_view))) != null && (secondTagView = ViewBindings.findChildViewById(view, (viewId = R.id.v_second_tag_view))) != null) {
                                                                    return new Dr4ActivityOpenPrepaidCardBinding((LinearLayout) view, constraintLayout, editText, linearLayout, linearLayout2, commonToolBar, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, firstTagView, secondTagView);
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
        // Reached only when some lookup returned null. getResourceName turns the numeric ID into
        // package:type/name form, so a missing et_check_code produces a message ending in
        // id/et_check_code.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static Dr4ActivityOpenPrepaidCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passes the parent to the inflater only so that the root's layout attributes become params of
     * that parent's type, and always passes false there; attaching is done afterwards by addView.
     * When attachToParent is true, viewGroup must be non-null, since addView is called on it
     * directly. bind runs after attaching, so a missing view throws with the root already added to
     * the parent.
     */
    @NonNull
    public static Dr4ActivityOpenPrepaidCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dr4_activity_open_prepaid_card, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
