/*
 * Holds typed references to the views of the activity_about layout, each found once by id so
 * callers need no findViewById. Both inflate overloads build the layout and pass its root to bind.
 * bind looks up thirteen child views in a fixed order and either builds an instance through the
 * private constructor or throws NullPointerException naming the first id it could not find. Every
 * public field is therefore non-null once an instance exists, and getRoot returns the root the
 * lookups ran against.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.solrino.coach.widget.SettingItemView;
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the passed view to it, so a root of another class fails
   * there with ClassCastException, after all thirteen lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actAboutLogo;

  @NonNull
  public final TextView actAboutVersion;

  @NonNull
  public final SettingItemView appBeian;

  @NonNull
  public final SettingItemView appPhone;

  @NonNull
  public final ConstraintLayout clEmail;

  @NonNull
  public final SwitchButton swWifiAutoDownload;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final AppCompatTextView tvCopy;

  @NonNull
  public final AppCompatTextView tvEmailContent;

  @NonNull
  public final AppCompatTextView tvEmailTitle;

  @NonNull
  public final SettingItemView viewCheckUpdate;

  @NonNull
  public final SettingItemView viewQuestion;

  @NonNull
  public final SettingItemView viewWebsite;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView actAboutLogo,
      @NonNull TextView actAboutVersion, @NonNull SettingItemView appBeian,
      @NonNull SettingItemView appPhone, @NonNull ConstraintLayout clEmail,
      @NonNull SwitchButton swWifiAutoDownload, @NonNull TextView tvAppName,
      @NonNull AppCompatTextView tvCopy, @NonNull AppCompatTextView tvEmailContent,
      @NonNull AppCompatTextView tvEmailTitle, @NonNull SettingItemView viewCheckUpdate,
      @NonNull SettingItemView viewQuestion, @NonNull SettingItemView viewWebsite) {
    this.rootView = rootView;
    this.actAboutLogo = actAboutLogo;
    this.actAboutVersion = actAboutVersion;
    this.appBeian = appBeian;
    this.appPhone = appPhone;
    this.clEmail = clEmail;
    this.swWifiAutoDownload = swWifiAutoDownload;
    this.tvAppName = tvAppName;
    this.tvCopy = tvCopy;
    this.tvEmailContent = tvEmailContent;
    this.tvEmailTitle = tvEmailTitle;
    this.viewCheckUpdate = viewCheckUpdate;
    this.viewQuestion = viewQuestion;
    this.viewWebsite = viewWebsite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to create layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind needs, while parent is
    // still used to create the root's layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.act_about_logo;
      // Each lookup sets id first, so a break leaves id holding the missing view; if
      // act_about_logo and act_about_version exist but app_beian does not, the third check breaks
      // with id equal to R.id.app_beian.
      ImageView actAboutLogo = ViewBindings.findChildViewById(rootView, id);
      if (actAboutLogo == null) {
        break missingId;
      }

      id = R.id.act_about_version;
      TextView actAboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (actAboutVersion == null) {
        break missingId;
      }

      id = R.id.app_beian;
      SettingItemView appBeian = ViewBindings.findChildViewById(rootView, id);
      if (appBeian == null) {
        break missingId;
      }

      id = R.id.app_phone;
      SettingItemView appPhone = ViewBindings.findChildViewById(rootView, id);
      if (appPhone == null) {
        break missingId;
      }

      id = R.id.cl_email;
      ConstraintLayout clEmail = ViewBindings.findChildViewById(rootView, id);
      if (clEmail == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view that has this id but is not a SwitchButton throws
      // ClassCastException at this assignment instead of taking the missing-id path.
      id = R.id.sw_wifi_auto_download;
      SwitchButton swWifiAutoDownload = ViewBindings.findChildViewById(rootView, id);
      if (swWifiAutoDownload == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      AppCompatTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_email_content;
      AppCompatTextView tvEmailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailContent == null) {
        break missingId;
      }

      id = R.id.tv_email_title;
      AppCompatTextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.view_check_update;
      SettingItemView viewCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckUpdate == null) {
        break missingId;
      }

      id = R.id.view_question;
      SettingItemView viewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (viewQuestion == null) {
        break missingId;
      }

      id = R.id.view_website;
      SettingItemView viewWebsite = ViewBindings.findChildViewById(rootView, id);
      if (viewWebsite == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view; the cast of rootView is the one
      // unchecked step left.
      return new ActivityAboutBinding((LinearLayout) rootView, actAboutLogo, actAboutVersion,
          appBeian, appPhone, clEmail, swWifiAutoDownload, tvAppName, tvCopy, tvEmailContent,
          tvEmailTitle, viewCheckUpdate, viewQuestion, viewWebsite);
    }
    // Reports the resource name rather than the raw number, in the form "package:id/entry", for
    // example "app.dallatra.com:id/tv_copy".
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException for an id it cannot resolve rather than
    // returning null, so concat is not given null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
