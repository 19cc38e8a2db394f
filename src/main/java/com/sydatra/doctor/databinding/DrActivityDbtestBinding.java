/*
 * Wraps the dr_activity_dbtest layout: inflate builds the tree from the layout resource and passes
 * the root to bind. bind resolves five required children by id and stores them, with the
 * ConstraintLayout root, in final public fields. Lookups run in a fixed order and stop at the
 * first missing view, whose resource name goes into a NullPointerException. The root is cast only
 * once every child has been found.
 */
package com.sydatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sydatra.doctor.R;

public final class DrActivityDbtestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final EditText editWord;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinearLayout lltop;

  @NonNull
  public final RecyclerView recyclerview;

  private DrActivityDbtestBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonSave,
      @NonNull EditText editWord, @NonNull FloatingActionButton fab, @NonNull LinearLayout lltop,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.editWord = editWord;
    this.fab = fab;
    this.lltop = lltop;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrActivityDbtestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrActivityDbtestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind expects,
    // rather than the parent. Attachment, when requested, goes through addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dr_activity_dbtest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrActivityDbtestBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup. When a lookup returns null and breaks out of the
    // labeled block, id still holds the id of the view that was missing.
    int id;
    missingId: {
      id = R.id.button_save;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.edit_word;
      EditText editWord = ViewBindings.findChildViewById(rootView, id);
      if (editWord == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.lltop;
      LinearLayout lltop = ViewBindings.findChildViewById(rootView, id);
      if (lltop == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new DrActivityDbtestBinding((ConstraintLayout) rootView, buttonSave, editWord, fab,
          lltop, recyclerview);
    }
    // For example, if edit_word is absent, button_save is found, the edit_word lookup breaks out,
    // and the message is the prefix followed by the full resource name of edit_word. fab, lltop
    // and recyclerview are then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
