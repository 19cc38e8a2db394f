/*
 * Binds one inflated dr2_item_disease_result tree to typed fields: the root, also exposed as
 * clLayout, plus two ImageViews, a RecyclerView and four TextViews. inflate creates the tree from
 * the layout and hands it to bind. bind looks up each child by id in declaration order and either
 * builds the binding or throws a NullPointerException naming the first absent id. The RecyclerView
 * reference is only stored here; its adapter and layout manager are left to the caller.
 */
package com.sydatra.f_test_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.f_test_order.R;

public final class Dr2ItemDiseaseResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageView ivAddCart;

  @NonNull
  public final ImageView ivSymptom;

  @NonNull
  public final RecyclerView rvTestProject;

  @NonNull
  public final TextView tvDiseaseName;

  @NonNull
  public final TextView tvProjectDesc;

  @NonNull
  public final TextView tvSymptom;

  @NonNull
  public final TextView tvTestProjectNum;

  private Dr2ItemDiseaseResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull ImageView ivAddCart,
      @NonNull ImageView ivSymptom, @NonNull RecyclerView rvTestProject,
      @NonNull TextView tvDiseaseName, @NonNull TextView tvProjectDesc, @NonNull TextView tvSymptom,
      @NonNull TextView tvTestProjectNum) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.ivAddCart = ivAddCart;
    this.ivSymptom = ivSymptom;
    this.rvTestProject = rvTestProject;
    this.tvDiseaseName = tvDiseaseName;
    this.tvProjectDesc = tvProjectDesc;
    this.tvSymptom = tvSymptom;
    this.tvTestProjectNum = tvTestProjectNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr2ItemDiseaseResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr2ItemDiseaseResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater apply the parent's layout params to the
    // root; the flag then decides whether addView runs, and true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dr2_item_disease_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr2ItemDiseaseResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any id is assigned, so a wrong root type throws ClassCastException
      // instead of reaching the missing-view message.
      ConstraintLayout clLayout = (ConstraintLayout) rootView;

      // Each lookup overwrites id before its null check; that order is what lets the message after
      // the block name the right view.
      id = R.id.iv_add_cart;
      ImageView ivAddCart = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCart == null) {
        break missingId;
      }

      id = R.id.iv_symptom;
      ImageView ivSymptom = ViewBindings.findChildViewById(rootView, id);
      if (ivSymptom == null) {
        break missingId;
      }

      id = R.id.rv_test_project;
      RecyclerView rvTestProject = ViewBindings.findChildViewById(rootView, id);
      if (rvTestProject == null) {
        break missingId;
      }

      id = R.id.tv_disease_name;
      TextView tvDiseaseName = ViewBindings.findChildViewById(rootView, id);
      if (tvDiseaseName == null) {
        break missingId;
      }

      id = R.id.tv_project_desc;
      TextView tvProjectDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectDesc == null) {
        break missingId;
      }

      id = R.id.tv_symptom;
      TextView tvSymptom = ViewBindings.findChildViewById(rootView, id);
      if (tvSymptom == null) {
        break missingId;
      }

      id = R.id.tv_test_project_num;
      TextView tvTestProjectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTestProjectNum == null) {
        break missingId;
      }

      return new Dr2ItemDiseaseResultBinding((ConstraintLayout) rootView, clLayout, ivAddCart,
          ivSymptom, rvTestProject, tvDiseaseName, tvProjectDesc, tvSymptom, tvTestProjectNum);
    }
    // getResourceName turns the stored id into a readable entry name for the message; for example,
    // it ends in tv_symptom if that was the first lookup to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
