/*
 * Ties the login layout to typed view fields. Either inflate overload builds the tree from
 * R.layout.dr6_activity_login and passes its root to bind. bind looks up the twelve required
 * children by id in a fixed order and hands them, with the root, to the private constructor.
 * Lookup happens once, so every field keeps the view found at bind time.
 */
package com.sydatra.f_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydatra.f_login.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Dr6ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAgreement;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClearPhone;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvChangeLogin;

  @NonNull
  public final TextView tvGetMessageCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Private, so every instance comes from bind; each argument is stored as given and never
   * reassigned.
   */
  private Dr6ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAgreement, @NonNull EditText etPassword,
      @NonNull EditText etPhone, @NonNull ImageView ivAgree, @NonNull ImageView ivClear,
      @NonNull ImageView ivClearPhone, @NonNull ImageView ivTitle, @NonNull TextView tvAgreement,
      @NonNull TextView tvChangeLogin, @NonNull TextView tvGetMessageCode,
      @NonNull TextView tvLogin, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.clAgreement = clAgreement;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivAgree = ivAgree;
    this.ivClear = ivClear;
    this.ivClearPhone = ivClearPhone;
    this.ivTitle = ivTitle;
    this.tvAgreement = tvAgreement;
    this.tvChangeLogin = tvChangeLogin;
    this.tvGetMessageCode = tvGetMessageCode;
    this.tvLogin = tvLogin;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr6ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams;
    // the caller adds the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr6ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching LayoutParams for the root.
    // Attaching is always done by hand below, which keeps the returned root the inflated layout
    // and not the parent.
    View root = inflater.inflate(R.layout.dr6_activity_login, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr6ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labelled block gives a chain of early exits: each lookup that finds nothing breaks out to
    // the throw below and skips the constructor call.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id of the missing
      // view. Example: if cl_agreement and et_password are found but et_phone is not, id is
      // R.id.et_phone at the break, the message names et_phone, and the nine lookups after it
      // never run.
      id = R.id.cl_agreement;
      ConstraintLayout clAgreement = ViewBindings.findChildViewById(rootView, id);
      if (clAgreement == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_clear_phone;
      ImageView ivClearPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPhone == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_change_login;
      TextView tvChangeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLogin == null) {
        break missingId;
      }

      id = R.id.tv_get_message_code;
      TextView tvGetMessageCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetMessageCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new Dr6ActivityLoginBinding((ConstraintLayout) rootView, clAgreement, etPassword,
          etPhone, ivAgree, ivClear, ivClearPhone, ivTitle, tvAgreement, tvChangeLogin,
          tvGetMessageCode, tvLogin, tvWelcome);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; a missing child always ends in this NullPointerException, never in a binding with
    // null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
