/*
 * Binds the dr5_adapter_patientt_item layout, whose ConstraintLayout root is exposed both through
 * getRoot and as rootPatient. The typed fields are a gender ImageView, a RoundTextView and two
 * TextViews. inflate loads the layout and passes the root to bind. bind looks up four children by
 * id and either builds the holder or throws a NullPointerException naming the first id it could
 * not find.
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

import com.sydatra.base.widgets.RoundTextView;
import com.sydatra.f_settle_account.R;

public final class Dr5AdapterPatienttItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGender;

  /**
   * rootPatient is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout rootPatient;

  @NonNull
  public final TextView tvAgePhone;

  /**
   * RoundTextView is a project widget; a view of another type under tvFirstText throws
   * ClassCastException in bind.
   */
  @NonNull
  public final RoundTextView tvFirstText;

  @NonNull
  public final TextView tvNickName;

  private Dr5AdapterPatienttItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGender, @NonNull ConstraintLayout rootPatient,
      @NonNull TextView tvAgePhone, @NonNull RoundTextView tvFirstText,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.ivGender = ivGender;
    this.rootPatient = rootPatient;
    this.tvAgePhone = tvAgePhone;
    this.tvFirstText = tvFirstText;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr5AdapterPatienttItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr5AdapterPatienttItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dr5_adapter_patientt_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr5AdapterPatienttItemBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found.
    int id;
    // Order is iv_gender, tvAge_Phone, tvFirstText, tvNickName; the first missing one is the id
    // reported.
    missingId: {
      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      // The cast runs after iv_gender is found. A layout missing iv_gender therefore reports that
      // id even if its root is not a ConstraintLayout.
      ConstraintLayout rootPatient = (ConstraintLayout) rootView;

      // The id mixes camel case and an underscore, and the layout must use that exact spelling.
      id = R.id.tvAge_Phone;
      TextView tvAgePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvAgePhone == null) {
        break missingId;
      }

      id = R.id.tvFirstText;
      RoundTextView tvFirstText = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstText == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      return new Dr5AdapterPatienttItemBinding((ConstraintLayout) rootView, ivGender, rootPatient,
          tvAgePhone, tvFirstText, tvNickName);
    }
    // For example, a missing tvNickName yields a message ending in id/tvNickName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
