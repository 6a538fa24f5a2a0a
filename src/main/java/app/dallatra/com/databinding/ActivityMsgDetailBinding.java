/*
 * Binds the activity_msg_detail layout, a LinearLayout root containing a ConstraintLayout, several
 * LinearLayout rows, an ExpandableTextView and eight AppCompatTextViews. inflate builds the tree
 * and hands its root to bind. bind looks up fourteen children by ID, takes the root itself as
 * rootMsgDetail, and passes them all with the root to the private constructor. Binding stops with
 * a NullPointerException that names the first ID not found.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.hjq.widget.expandabletextview.ExpandableTextView;

public final class ActivityMsgDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clMsg;

  @NonNull
  public final LinearLayout flBack;

  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final LinearLayout llDuration;

  @NonNull
  public final LinearLayout llTime;

  /**
   * This is the same object as rootView and getRoot(); it is not found by ID.
   */
  @NonNull
  public final LinearLayout rootMsgDetail;

  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvDistanceContent;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvDurationContent;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTimeContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Arguments are positional and many share a type (six LinearLayout, eight AppCompatTextView).
   * Swapping two of the same type still compiles but binds the wrong views, so keep this order
   * matched to the call in bind.
   */
  private ActivityMsgDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMsg, @NonNull LinearLayout flBack,
      @NonNull LinearLayout llDistance, @NonNull LinearLayout llDuration,
      @NonNull LinearLayout llTime, @NonNull LinearLayout rootMsgDetail,
      @NonNull ExpandableTextView tvContent, @NonNull AppCompatTextView tvDelete,
      @NonNull AppCompatTextView tvDistance, @NonNull AppCompatTextView tvDistanceContent,
      @NonNull AppCompatTextView tvDuration, @NonNull AppCompatTextView tvDurationContent,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTimeContent,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clMsg = clMsg;
    this.flBack = flBack;
    this.llDistance = llDistance;
    this.llDuration = llDuration;
    this.llTime = llTime;
    this.rootMsgDetail = rootMsgDetail;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvDistance = tvDistance;
    this.tvDistanceContent = tvDistanceContent;
    this.tvDuration = tvDuration;
    this.tvDurationContent = tvDurationContent;
    this.tvTime = tvTime;
    this.tvTimeContent = tvTimeContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching is left to addView, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_msg_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run top to bottom and id is reassigned before each one, so the first missing view
    // decides the message. For example, with tv_content absent and every earlier view found, the
    // break leaves id at R.id.tv_content and the exception names that resource.
    missingId: {
      id = R.id.cl_msg;
      ConstraintLayout clMsg = ViewBindings.findChildViewById(rootView, id);
      if (clMsg == null) {
        break missingId;
      }

      id = R.id.fl_back;
      LinearLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.ll_distance;
      LinearLayout llDistance = ViewBindings.findChildViewById(rootView, id);
      if (llDistance == null) {
        break missingId;
      }

      id = R.id.ll_duration;
      LinearLayout llDuration = ViewBindings.findChildViewById(rootView, id);
      if (llDuration == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      // This cast runs before the lookups from tv_content onward. A root that is not a
      // LinearLayout therefore throws ClassCastException here, even if a later child is also
      // missing.
      LinearLayout rootMsgDetail = (LinearLayout) rootView;

      id = R.id.tv_content;
      // The lookup's generic return takes on the declared type, so a view of another class under
      // this ID fails with ClassCastException at this assignment.
      ExpandableTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_distance_content;
      AppCompatTextView tvDistanceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceContent == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_duration_content;
      AppCompatTextView tvDurationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_content;
      AppCompatTextView tvTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityMsgDetailBinding((LinearLayout) rootView, clMsg, flBack, llDistance,
          llDuration, llTime, rootMsgDetail, tvContent, tvDelete, tvDistance, tvDistanceContent,
          tvDuration, tvDurationContent, tvTime, tvTimeContent, tvTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. It throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
