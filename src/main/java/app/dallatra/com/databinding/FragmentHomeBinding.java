/*
 * Inflates the home screen layout, whose root is a FrameLayout, and binds nine children: a content
 * container, avatar and weather images, a refresh layout, two lists and three text views. inflate
 * hands the new tree to bind, which checks the ids in a fixed order and throws
 * NullPointerException on the first absent one. Otherwise bind builds the object through the
 * private constructor, so every public field is non-null once returned.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * getRoot returns this field with the narrower FrameLayout type, so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clHome;

  /**
   * The layout widget with id iv_avatar must be a RoundedImageView, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivWeather;

  /**
   * Found as a child of the root by its id, not taken from the root itself.
   */
  @NonNull
  public final SmartRefreshLayout rootRefresh;

  @NonNull
  public final RecyclerView rvFilterType;

  @NonNull
  public final RecyclerView rvHome;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvTemNum;

  @NonNull
  public final AppCompatTextView tvTemUnit;

  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clHome,
      @NonNull RoundedImageView ivAvatar, @NonNull AppCompatImageView ivWeather,
      @NonNull SmartRefreshLayout rootRefresh, @NonNull RecyclerView rvFilterType,
      @NonNull RecyclerView rvHome, @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvTemNum, @NonNull AppCompatTextView tvTemUnit) {
    this.rootView = rootView;
    this.clHome = clHome;
    this.ivAvatar = ivAvatar;
    this.ivWeather = ivWeather;
    this.rootRefresh = rootRefresh;
    this.rvFilterType = rvFilterType;
    this.rvHome = rvHome;
    this.tvLocation = tvLocation;
    this.tvTemNum = tvTemNum;
    this.tvTemUnit = tvTemUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The order starts at cl_home and ends at tv_tem_unit; if only tv_location and tv_tem_num
      // were missing, tv_location would be reported.
      id = R.id.cl_home;
      ConstraintLayout clHome = ViewBindings.findChildViewById(rootView, id);
      if (clHome == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      AppCompatImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.root_refresh;
      SmartRefreshLayout rootRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rootRefresh == null) {
        break missingId;
      }

      id = R.id.rv_filter_type;
      RecyclerView rvFilterType = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterType == null) {
        break missingId;
      }

      id = R.id.rv_home;
      RecyclerView rvHome = ViewBindings.findChildViewById(rootView, id);
      if (rvHome == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_tem_num;
      AppCompatTextView tvTemNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTemNum == null) {
        break missingId;
      }

      id = R.id.tv_tem_unit;
      AppCompatTextView tvTemUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTemUnit == null) {
        break missingId;
      }

      // The FrameLayout cast is reached only after all nine children exist; a root of another type
      // then throws ClassCastException.
      return new FragmentHomeBinding((FrameLayout) rootView, clHome, ivAvatar, ivWeather,
          rootRefresh, rvFilterType, rvHome, tvLocation, tvTemNum, tvTemUnit);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
