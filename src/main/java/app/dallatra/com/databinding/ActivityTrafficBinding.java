/*
 * Binds the activity_traffic layout, whose LinearLayout root holds three CardView children and
 * three AppCompatTextView children. Both inflate overloads end in bind, which looks up the six ids
 * in a fixed order and returns a holder only if every one is found. The first id not found is
 * turned into its resource name and thrown in a NullPointerException, so a partly filled holder is
 * never returned.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

/**
 * Each public field is final and set once in the constructor, so a holder keeps pointing at the
 * views it was bound to.
 */
public final class ActivityTrafficBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardShorthand;

  @NonNull
  public final CardView cardStudy;

  @NonNull
  public final CardView cardTest;

  @NonNull
  public final AppCompatTextView tvShortHand;

  @NonNull
  public final AppCompatTextView tvStudyCenter;

  @NonNull
  public final AppCompatTextView tvTest;

  private ActivityTrafficBinding(@NonNull LinearLayout rootView, @NonNull CardView cardShorthand,
      @NonNull CardView cardStudy, @NonNull CardView cardTest,
      @NonNull AppCompatTextView tvShortHand, @NonNull AppCompatTextView tvStudyCenter,
      @NonNull AppCompatTextView tvTest) {
    this.rootView = rootView;
    this.cardShorthand = cardShorthand;
    this.cardStudy = cardStudy;
    this.cardTest = cardTest;
    this.tvShortHand = tvShortHand;
    this.tvStudyCenter = tvStudyCenter;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrafficBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view stays detached and its layout params come from the XML alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_traffic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrafficBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id kept for the error message.
    int id;
    // Lookups run in order, and id is set before each one. For example, if card_shorthand and
    // card_study are found but card_test is not, id still holds R.id.card_test when the block is
    // left, and that name appears in the message.
    missingId: {
      id = R.id.card_shorthand;
      CardView cardShorthand = ViewBindings.findChildViewById(rootView, id);
      if (cardShorthand == null) {
        break missingId;
      }

      id = R.id.card_study;
      CardView cardStudy = ViewBindings.findChildViewById(rootView, id);
      if (cardStudy == null) {
        break missingId;
      }

      id = R.id.card_test;
      CardView cardTest = ViewBindings.findChildViewById(rootView, id);
      if (cardTest == null) {
        break missingId;
      }

      id = R.id.tv_short_hand;
      AppCompatTextView tvShortHand = ViewBindings.findChildViewById(rootView, id);
      if (tvShortHand == null) {
        break missingId;
      }

      id = R.id.tv_study_center;
      AppCompatTextView tvStudyCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyCenter == null) {
        break missingId;
      }

      id = R.id.tv_test;
      AppCompatTextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityTrafficBinding((LinearLayout) rootView, cardShorthand, cardStudy, cardTest,
          tvShortHand, tvStudyCenter, tvTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
