/*
 * Wraps the activity_personal layout so callers reach its header container, four InfoItemView
 * rows, back image, rounded image, text and divider through typed final fields instead of repeated
 * id lookups. Both inflate overloads end in bind. bind is the only caller of the private
 * constructor, so every instance has all nine child references plus the root set. bind checks each
 * required child in a fixed order and turns the first absent one into an exception that names its
 * resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.solrino.coach.widget.InfoItemView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityPersonalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final InfoItemView infoEmail;

  @NonNull
  public final InfoItemView infoNickname;

  @NonNull
  public final InfoItemView infoPhone;

  @NonNull
  public final InfoItemView infoSex;

  @NonNull
  public final AppCompatImageView ivBack1;

  @NonNull
  public final RoundedImageView rvHeader;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final View viewLine1;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ActivityPersonalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull InfoItemView infoEmail,
      @NonNull InfoItemView infoNickname, @NonNull InfoItemView infoPhone,
      @NonNull InfoItemView infoSex, @NonNull AppCompatImageView ivBack1,
      @NonNull RoundedImageView rvHeader, @NonNull AppCompatTextView tv1,
      @NonNull View viewLine1) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.infoEmail = infoEmail;
    this.infoNickname = infoNickname;
    this.infoPhone = infoPhone;
    this.infoSex = infoSex;
    this.ivBack1 = ivBack1;
    this.rvHeader = rvHeader;
    this.tv1 = tv1;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, and adding the
    // view is left to the next step. That step calls addView on the parent, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that failed.
      // For example, if cl_header is found but info_email is not, the break leaves id at
      // R.id.info_email and the message names that resource.
      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.info_email;
      InfoItemView infoEmail = ViewBindings.findChildViewById(rootView, id);
      if (infoEmail == null) {
        break missingId;
      }

      id = R.id.info_nickname;
      InfoItemView infoNickname = ViewBindings.findChildViewById(rootView, id);
      if (infoNickname == null) {
        break missingId;
      }

      id = R.id.info_phone;
      InfoItemView infoPhone = ViewBindings.findChildViewById(rootView, id);
      if (infoPhone == null) {
        break missingId;
      }

      id = R.id.info_sex;
      InfoItemView infoSex = ViewBindings.findChildViewById(rootView, id);
      if (infoSex == null) {
        break missingId;
      }

      id = R.id.iv_back_1;
      AppCompatImageView ivBack1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack1 == null) {
        break missingId;
      }

      id = R.id.rv_header;
      RoundedImageView rvHeader = ViewBindings.findChildViewById(rootView, id);
      if (rvHeader == null) {
        break missingId;
      }

      id = R.id.tv_1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast requires the root itself to
      // be a ConstraintLayout, otherwise it throws ClassCastException.
      return new ActivityPersonalBinding((ConstraintLayout) rootView, clHeader, infoEmail,
          infoNickname, infoPhone, infoSex, ivBack1, rvHeader, tv1, viewLine1);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
