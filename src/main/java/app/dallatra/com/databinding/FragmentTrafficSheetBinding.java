/*
 * Binds fragment_traffic_sheet, a ConstraintLayout holding a ShadowLayout, a RecyclerView, three
 * image views and five text views. bind resolves all ten children in a fixed sequence before
 * constructing anything, so a binding either holds every view or is never created. inflate only
 * creates the view tree and forwards it to bind, optionally after adding it to a parent. No field
 * here aliases the root; the ConstraintLayout is reached only through getRoot.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.lihang.ShadowLayout;

public final class FragmentTrafficSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout flShadow;

  @NonNull
  public final AppCompatImageView ivCorrect;

  @NonNull
  public final AppCompatImageView ivIncorrect;

  @NonNull
  public final RecyclerView rvSheet;

  /**
   * Typed as AppCompatImageView, like ivCorrect and ivIncorrect, so callers must treat it as an
   * image view.
   */
  @NonNull
  public final AppCompatImageView tvClose;

  @NonNull
  public final AppCompatTextView tvCorrect;

  @NonNull
  public final AppCompatTextView tvCorrectNum;

  @NonNull
  public final AppCompatTextView tvIncorrect;

  @NonNull
  public final AppCompatTextView tvIncorrectNum;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private: instances come only from bind, after every view has been checked non-null.
   */
  private FragmentTrafficSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout flShadow, @NonNull AppCompatImageView ivCorrect,
      @NonNull AppCompatImageView ivIncorrect, @NonNull RecyclerView rvSheet,
      @NonNull AppCompatImageView tvClose, @NonNull AppCompatTextView tvCorrect,
      @NonNull AppCompatTextView tvCorrectNum, @NonNull AppCompatTextView tvIncorrect,
      @NonNull AppCompatTextView tvIncorrectNum, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.flShadow = flShadow;
    this.ivCorrect = ivCorrect;
    this.ivIncorrect = ivIncorrect;
    this.rvSheet = rvSheet;
    this.tvClose = tvClose;
    this.tvCorrect = tvCorrect;
    this.tvCorrectNum = tvCorrectNum;
    this.tvIncorrect = tvIncorrect;
    this.tvIncorrectNum = tvIncorrectNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrafficSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrafficSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_traffic_sheet, parent, false);
    if (attachToParent) {
      // Attaching after inflating, rather than passing true to the inflater, keeps root pointing
      // at the sheet's ConstraintLayout instead of at parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrafficSheetBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to report its resource name.
    int id;
    // The ten lookups run in declaration order, and id always holds the one most recently tried.
    // If fl_shadow, iv_correct, iv_incorrect and rv_sheet are found but tv_close is not, the break
    // leaves id equal to R.id.tv_close and the remaining five lookups never run.
    missingId: {
      id = R.id.fl_shadow;
      ShadowLayout flShadow = ViewBindings.findChildViewById(rootView, id);
      if (flShadow == null) {
        break missingId;
      }

      id = R.id.iv_correct;
      AppCompatImageView ivCorrect = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrect == null) {
        break missingId;
      }

      id = R.id.iv_incorrect;
      AppCompatImageView ivIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (ivIncorrect == null) {
        break missingId;
      }

      id = R.id.rv_sheet;
      RecyclerView rvSheet = ViewBindings.findChildViewById(rootView, id);
      if (rvSheet == null) {
        break missingId;
      }

      id = R.id.tv_close;
      // findChildViewById returns its generic type unchecked, so a view with this id but of
      // another type fails at this assignment with ClassCastException rather than yielding null.
      AppCompatImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_correct;
      AppCompatTextView tvCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.tv_correct_num;
      AppCompatTextView tvCorrectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectNum == null) {
        break missingId;
      }

      id = R.id.tv_incorrect;
      AppCompatTextView tvIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvIncorrect == null) {
        break missingId;
      }

      id = R.id.tv_incorrect_num;
      AppCompatTextView tvIncorrectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvIncorrectNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if bind is handed a view whose root is not a
      // ConstraintLayout.
      return new FragmentTrafficSheetBinding((ConstraintLayout) rootView, flShadow, ivCorrect,
          ivIncorrect, rvSheet, tvClose, tvCorrect, tvCorrectNum, tvIncorrect, tvIncorrectNum,
          tvTitle);
    }
    // Reached only through a break, so id names a child that was missing; the message has the form
    // "Missing required view with ID: package:id/name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
