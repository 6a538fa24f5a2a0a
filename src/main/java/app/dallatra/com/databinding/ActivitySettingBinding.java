/*
 * Binds the settings screen layout to typed view references, so callers reach its logout button,
 * version text, fifteen SwitchButton toggles, eleven SettingItemView rows and two LinearLayout
 * groups without searching the view tree themselves. Both inflate overloads lead into bind. bind
 * looks up every required child under the root, then either passes them all to the private
 * constructor or throws, naming the first id it could not find. The resulting object holds only
 * these final references. Adding a view to the layout means adding a field, a constructor
 * parameter, an assignment and a lookup in bind, kept in matching positions.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.solrino.coach.widget.SettingItemView;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Instances exist only through bind, so every public field is non-null once a caller holds a
 * binding.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot. bind casts the view it is given to
   * NestedScrollView, so the layout's top element has to be one.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView btnLogout;

  @NonNull
  public final View ivSettingLine;

  @NonNull
  public final LinearLayout llSecondRiskVoice;

  @NonNull
  public final LinearLayout llSecondSmoothVoice;

  /**
   * Same object as rootView. bind fills it by casting the root view instead of searching for it,
   * so it can never take the missing-id path.
   */
  @NonNull
  public final NestedScrollView rootSetting;

  /**
   * This field and the SwitchButton fields that follow, through swWeatherVoice, are fifteen
   * toggles. Each is found by its own id in bind, and their declaration order matches the
   * constructor parameters and assignments.
   */
  @NonNull
  public final SwitchButton swDrivingVoice;

  @NonNull
  public final SwitchButton swImproveBehaviour;

  @NonNull
  public final SwitchButton swRiskAcc;

  @NonNull
  public final SwitchButton swRiskAngle;

  @NonNull
  public final SwitchButton swRiskBrake;

  @NonNull
  public final SwitchButton swRiskDistracted;

  @NonNull
  public final SwitchButton swRiskEmergency;

  @NonNull
  public final SwitchButton swRiskVoice;

  @NonNull
  public final SwitchButton swScorePush;

  @NonNull
  public final SwitchButton swSmoothDrivingVoice;

  @NonNull
  public final SwitchButton swSmoothParkingVoice;

  @NonNull
  public final SwitchButton swSmoothStartingVoice;

  @NonNull
  public final SwitchButton swSmoothVoice;

  @NonNull
  public final SwitchButton swWeatherPush;

  @NonNull
  public final SwitchButton swWeatherVoice;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * This field and the SettingItemView fields through viewVip are eleven rows. bind requires each
   * of them, like every other child.
   */
  @NonNull
  public final SettingItemView viewAbout;

  @NonNull
  public final SettingItemView viewCancel;

  @NonNull
  public final SettingItemView viewInnerPermission;

  @NonNull
  public final SettingItemView viewPermission;

  @NonNull
  public final SettingItemView viewPersonal;

  @NonNull
  public final SettingItemView viewPrivacy;

  @NonNull
  public final SettingItemView viewRecordingMode;

  @NonNull
  public final SettingItemView viewSdk;

  @NonNull
  public final SettingItemView viewService;

  @NonNull
  public final SettingItemView viewUpdatePhone;

  @NonNull
  public final SettingItemView viewVip;

  /**
   * Private, so bind is the only caller. It receives each view already checked for null and stores
   * it unchanged, in parameter order.
   */
  private ActivitySettingBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView btnLogout, @NonNull View ivSettingLine,
      @NonNull LinearLayout llSecondRiskVoice, @NonNull LinearLayout llSecondSmoothVoice,
      @NonNull NestedScrollView rootSetting, @NonNull SwitchButton swDrivingVoice,
      @NonNull SwitchButton swImproveBehaviour, @NonNull SwitchButton swRiskAcc,
      @NonNull SwitchButton swRiskAngle, @NonNull SwitchButton swRiskBrake,
      @NonNull SwitchButton swRiskDistracted, @NonNull SwitchButton swRiskEmergency,
      @NonNull SwitchButton swRiskVoice, @NonNull SwitchButton swScorePush,
      @NonNull SwitchButton swSmoothDrivingVoice, @NonNull SwitchButton swSmoothParkingVoice,
      @NonNull SwitchButton swSmoothStartingVoice, @NonNull SwitchButton swSmoothVoice,
      @NonNull SwitchButton swWeatherPush, @NonNull SwitchButton swWeatherVoice,
      @NonNull AppCompatTextView tvVersion, @NonNull SettingItemView viewAbout,
      @NonNull SettingItemView viewCancel, @NonNull SettingItemView viewInnerPermission,
      @NonNull SettingItemView viewPermission, @NonNull SettingItemView viewPersonal,
      @NonNull SettingItemView viewPrivacy, @NonNull SettingItemView viewRecordingMode,
      @NonNull SettingItemView viewSdk, @NonNull SettingItemView viewService,
      @NonNull SettingItemView viewUpdatePhone, @NonNull SettingItemView viewVip) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.ivSettingLine = ivSettingLine;
    this.llSecondRiskVoice = llSecondRiskVoice;
    this.llSecondSmoothVoice = llSecondSmoothVoice;
    this.rootSetting = rootSetting;
    this.swDrivingVoice = swDrivingVoice;
    this.swImproveBehaviour = swImproveBehaviour;
    this.swRiskAcc = swRiskAcc;
    this.swRiskAngle = swRiskAngle;
    this.swRiskBrake = swRiskBrake;
    this.swRiskDistracted = swRiskDistracted;
    this.swRiskEmergency = swRiskEmergency;
    this.swRiskVoice = swRiskVoice;
    this.swScorePush = swScorePush;
    this.swSmoothDrivingVoice = swSmoothDrivingVoice;
    this.swSmoothParkingVoice = swSmoothParkingVoice;
    this.swSmoothStartingVoice = swSmoothStartingVoice;
    this.swSmoothVoice = swSmoothVoice;
    this.swWeatherPush = swWeatherPush;
    this.swWeatherVoice = swWeatherVoice;
    this.tvVersion = tvVersion;
    this.viewAbout = viewAbout;
    this.viewCancel = viewCancel;
    this.viewInnerPermission = viewInnerPermission;
    this.viewPermission = viewPermission;
    this.viewPersonal = viewPersonal;
    this.viewPrivacy = viewPrivacy;
    this.viewRecordingMode = viewRecordingMode;
    this.viewSdk = viewSdk;
    this.viewService = viewService;
    this.viewUpdatePhone = viewUpdatePhone;
    this.viewVip = viewVip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true. A non-null parent still supplies the
    // root's layout params, the addView below does the attaching, and bind receives the inflated
    // root itself either way.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    // Lookups run in this fixed order and stop at the first null. If several views are missing,
    // only the earliest here is reported: with both sw_risk_acc and view_vip absent, the message
    // names sw_risk_acc.
    missingId: {
      id = R.id.btn_logout;
      // ViewBindings.findChildViewById searches below the root, not the root itself. Its generic
      // result is cast to the declared type, so a view with this id but another class throws
      // ClassCastException rather than the missing-id exception.
      AppCompatTextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.iv_setting_line;
      View ivSettingLine = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingLine == null) {
        break missingId;
      }

      id = R.id.ll_second_risk_voice;
      LinearLayout llSecondRiskVoice = ViewBindings.findChildViewById(rootView, id);
      if (llSecondRiskVoice == null) {
        break missingId;
      }

      id = R.id.ll_second_smooth_voice;
      LinearLayout llSecondSmoothVoice = ViewBindings.findChildViewById(rootView, id);
      if (llSecondSmoothVoice == null) {
        break missingId;
      }

      // The root is cast, not searched for, and only after the first four lookups succeed. A root
      // that is not a NestedScrollView throws ClassCastException here rather than the missing-id
      // exception.
      NestedScrollView rootSetting = (NestedScrollView) rootView;

      id = R.id.sw_driving_voice;
      SwitchButton swDrivingVoice = ViewBindings.findChildViewById(rootView, id);
      if (swDrivingVoice == null) {
        break missingId;
      }

      id = R.id.sw_improve_behaviour;
      SwitchButton swImproveBehaviour = ViewBindings.findChildViewById(rootView, id);
      if (swImproveBehaviour == null) {
        break missingId;
      }

      id = R.id.sw_risk_acc;
      SwitchButton swRiskAcc = ViewBindings.findChildViewById(rootView, id);
      if (swRiskAcc == null) {
        break missingId;
      }

      id = R.id.sw_risk_angle;
      SwitchButton swRiskAngle = ViewBindings.findChildViewById(rootView, id);
      if (swRiskAngle == null) {
        break missingId;
      }

      id = R.id.sw_risk_brake;
      SwitchButton swRiskBrake = ViewBindings.findChildViewById(rootView, id);
      if (swRiskBrake == null) {
        break missingId;
      }

      id = R.id.sw_risk_distracted;
      SwitchButton swRiskDistracted = ViewBindings.findChildViewById(rootView, id);
      if (swRiskDistracted == null) {
        break missingId;
      }

      id = R.id.sw_risk_emergency;
      SwitchButton swRiskEmergency = ViewBindings.findChildViewById(rootView, id);
      if (swRiskEmergency == null) {
        break missingId;
      }

      id = R.id.sw_risk_voice;
      SwitchButton swRiskVoice = ViewBindings.findChildViewById(rootView, id);
      if (swRiskVoice == null) {
        break missingId;
      }

      id = R.id.sw_score_push;
      SwitchButton swScorePush = ViewBindings.findChildViewById(rootView, id);
      if (swScorePush == null) {
        break missingId;
      }

      id = R.id.sw_smooth_driving_voice;
      SwitchButton swSmoothDrivingVoice = ViewBindings.findChildViewById(rootView, id);
      if (swSmoothDrivingVoice == null) {
        break missingId;
      }

      id = R.id.sw_smooth_parking_voice;
      SwitchButton swSmoothParkingVoice = ViewBindings.findChildViewById(rootView, id);
      if (swSmoothParkingVoice == null) {
        break missingId;
      }

      id = R.id.sw_smooth_starting_voice;
      SwitchButton swSmoothStartingVoice = ViewBindings.findChildViewById(rootView, id);
      if (swSmoothStartingVoice == null) {
        break missingId;
      }

      id = R.id.sw_smooth_voice;
      SwitchButton swSmoothVoice = ViewBindings.findChildViewById(rootView, id);
      if (swSmoothVoice == null) {
        break missingId;
      }

      id = R.id.sw_weather_push;
      SwitchButton swWeatherPush = ViewBindings.findChildViewById(rootView, id);
      if (swWeatherPush == null) {
        break missingId;
      }

      id = R.id.sw_weather_voice;
      SwitchButton swWeatherVoice = ViewBindings.findChildViewById(rootView, id);
      if (swWeatherVoice == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.view_about;
      SettingItemView viewAbout = ViewBindings.findChildViewById(rootView, id);
      if (viewAbout == null) {
        break missingId;
      }

      id = R.id.view_cancel;
      SettingItemView viewCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewCancel == null) {
        break missingId;
      }

      id = R.id.view_inner_permission;
      SettingItemView viewInnerPermission = ViewBindings.findChildViewById(rootView, id);
      if (viewInnerPermission == null) {
        break missingId;
      }

      id = R.id.view_permission;
      SettingItemView viewPermission = ViewBindings.findChildViewById(rootView, id);
      if (viewPermission == null) {
        break missingId;
      }

      id = R.id.view_personal;
      SettingItemView viewPersonal = ViewBindings.findChildViewById(rootView, id);
      if (viewPersonal == null) {
        break missingId;
      }

      id = R.id.view_privacy;
      SettingItemView viewPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (viewPrivacy == null) {
        break missingId;
      }

      id = R.id.view_recording_mode;
      SettingItemView viewRecordingMode = ViewBindings.findChildViewById(rootView, id);
      if (viewRecordingMode == null) {
        break missingId;
      }

      id = R.id.view_sdk;
      SettingItemView viewSdk = ViewBindings.findChildViewById(rootView, id);
      if (viewSdk == null) {
        break missingId;
      }

      id = R.id.view_service;
      SettingItemView viewService = ViewBindings.findChildViewById(rootView, id);
      if (viewService == null) {
        break missingId;
      }

      id = R.id.view_update_phone;
      SettingItemView viewUpdatePhone = ViewBindings.findChildViewById(rootView, id);
      if (viewUpdatePhone == null) {
        break missingId;
      }

      id = R.id.view_vip;
      SettingItemView viewVip = ViewBindings.findChildViewById(rootView, id);
      if (viewVip == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups found a view. The root is cast again for the
      // rootView parameter, so rootView and rootSetting are one object.
      return new ActivitySettingBinding((NestedScrollView) rootView, btnLogout, ivSettingLine,
          llSecondRiskVoice, llSecondSmoothVoice, rootSetting, swDrivingVoice, swImproveBehaviour,
          swRiskAcc, swRiskAngle, swRiskBrake, swRiskDistracted, swRiskEmergency, swRiskVoice,
          swScorePush, swSmoothDrivingVoice, swSmoothParkingVoice, swSmoothStartingVoice,
          swSmoothVoice, swWeatherPush, swWeatherVoice, tvVersion, viewAbout, viewCancel,
          viewInnerPermission, viewPermission, viewPersonal, viewPrivacy, viewRecordingMode,
          viewSdk, viewService, viewUpdatePhone, viewVip);
    }
    // getResourceName turns the integer id back into a name of the form package:id/entry, so a
    // missing sw_risk_acc shows by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never get a partial binding: either every field is filled or this exception ends
    // bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
