/*
 * Gives typed, non-null access to the views of the activity_alg_test layout, whose root is a
 * NestedScrollView. Either inflate overload builds the hierarchy and passes its root to bind. bind
 * can also be called directly on a hierarchy that already exists. It looks up each required child
 * by resource ID in a fixed order and hands them all to the private constructor. The result stores
 * one final reference per view, so callers read views as fields instead of repeating ID lookups.
 * If any child is missing, bind throws before an instance exists, so a binding never holds a
 * partial set of views.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

/**
 * Instances are immutable holders. Every field is final and set once in the constructor, and only
 * bind can call that constructor, so every field points into the same hierarchy that getRoot
 * returns.
 */
public final class ActivityAlgTestBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires. Its static
   * type is backed by the cast in bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The thirteen button fields come first, sorted by name. The non-null annotation holds because
   * bind constructs an instance only after every lookup has succeeded.
   */
  @NonNull
  public final AppCompatButton btnAnalyzeSmoothBrakePoint;

  @NonNull
  public final AppCompatButton btnAnalyzeSmoothDrivingPoint;

  @NonNull
  public final AppCompatButton btnAnalyzeSmoothStartPoint;

  @NonNull
  public final AppCompatButton btnApplyLiveConfig;

  @NonNull
  public final AppCompatButton btnClearResult;

  @NonNull
  public final AppCompatButton btnFillLiveDefaults;

  @NonNull
  public final AppCompatButton btnFillPreset;

  @NonNull
  public final AppCompatButton btnFillSmoothPreset;

  @NonNull
  public final AppCompatButton btnResetLiveState;

  @NonNull
  public final AppCompatButton btnRunAsset;

  @NonNull
  public final AppCompatButton btnRunSmoothAsset;

  @NonNull
  public final AppCompatButton btnStartLive;

  @NonNull
  public final AppCompatButton btnStopLive;

  /**
   * The checkbox fields follow the buttons. Field order matches both the constructor parameters
   * and the lookup order in bind, which keeps the three lists easy to compare when a view is added
   * or removed.
   */
  @NonNull
  public final AppCompatCheckBox cbAlignmentLog;

  @NonNull
  public final AppCompatCheckBox cbKeepTrace;

  @NonNull
  public final AppCompatCheckBox cbRiskLog;

  @NonNull
  public final AppCompatCheckBox cbSummaryLog;

  /**
   * The twenty-five edit text fields hold the view objects, not their contents. Reading a value
   * means calling getText on the field at the moment it is needed, so the caller sees whatever the
   * user has typed by then.
   */
  @NonNull
  public final AppCompatEditText etAssetFile;

  @NonNull
  public final AppCompatEditText etDefaultSpeed;

  @NonNull
  public final AppCompatEditText etLabels;

  @NonNull
  public final AppCompatEditText etLiveAccEmaAlpha;

  @NonNull
  public final AppCompatEditText etLiveAlignDiff;

  @NonNull
  public final AppCompatEditText etLiveAlignScore;

  @NonNull
  public final AppCompatEditText etLiveDistractedMinSpeed;

  @NonNull
  public final AppCompatEditText etLiveEmergencyBrake;

  @NonNull
  public final AppCompatEditText etLiveHardAccel;

  @NonNull
  public final AppCompatEditText etLiveHardBrake;

  @NonNull
  public final AppCompatEditText etLiveMinSpeed;

  @NonNull
  public final AppCompatEditText etLivePhoneMoveAngleConfirm;

  @NonNull
  public final AppCompatEditText etLivePhoneMoveAngleImmediate;

  @NonNull
  public final AppCompatEditText etLivePhoneMoveDebounce;

  @NonNull
  public final AppCompatEditText etLivePhoneMoveGyroConfirm;

  @NonNull
  public final AppCompatEditText etLivePhoneMoveGyroImmediate;

  @NonNull
  public final AppCompatEditText etLivePhoneMoveLinearConfirm;

  @NonNull
  public final AppCompatEditText etLivePhoneMoveLinearImmediate;

  @NonNull
  public final AppCompatEditText etLiveTurnAngle;

  @NonNull
  public final AppCompatEditText etLiveTurnLatAcc;

  @NonNull
  public final AppCompatEditText etLiveTurnSuppressLat;

  @NonNull
  public final AppCompatEditText etLiveTurnSuppressYaw;

  @NonNull
  public final AppCompatEditText etLiveTurnYawRate;

  @NonNull
  public final AppCompatEditText etMatchTolerance;

  @NonNull
  public final AppCompatEditText etSmoothTargetTime;

  /**
   * The text view fields form the last group, and tvStatus is also the last view bind looks up.
   */
  @NonNull
  public final AppCompatTextView tvAvailableAssets;

  @NonNull
  public final AppCompatTextView tvIntro;

  @NonNull
  public final AppCompatTextView tvLiveConfigSummary;

  @NonNull
  public final AppCompatTextView tvLiveEvents;

  @NonNull
  public final AppCompatTextView tvLiveResult;

  @NonNull
  public final AppCompatTextView tvLiveStatus;

  @NonNull
  public final AppCompatTextView tvResult;

  @NonNull
  public final AppCompatTextView tvStatus;

  /**
   * Parameters are positional and many share a type. If two edit texts were swapped in the call at
   * the end of bind, the code would still compile, yet each field would point at the other's view.
   * Keep the parameter order, the field assignments and that call in step.
   */
  private ActivityAlgTestBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnAnalyzeSmoothBrakePoint,
      @NonNull AppCompatButton btnAnalyzeSmoothDrivingPoint,
      @NonNull AppCompatButton btnAnalyzeSmoothStartPoint,
      @NonNull AppCompatButton btnApplyLiveConfig, @NonNull AppCompatButton btnClearResult,
      @NonNull AppCompatButton btnFillLiveDefaults, @NonNull AppCompatButton btnFillPreset,
      @NonNull AppCompatButton btnFillSmoothPreset,
      @NonNull AppCompatButton btnResetLiveState, @NonNull AppCompatButton btnRunAsset,
      @NonNull AppCompatButton btnRunSmoothAsset, @NonNull AppCompatButton btnStartLive,
      @NonNull AppCompatButton btnStopLive, @NonNull AppCompatCheckBox cbAlignmentLog,
      @NonNull AppCompatCheckBox cbKeepTrace, @NonNull AppCompatCheckBox cbRiskLog,
      @NonNull AppCompatCheckBox cbSummaryLog, @NonNull AppCompatEditText etAssetFile,
      @NonNull AppCompatEditText etDefaultSpeed, @NonNull AppCompatEditText etLabels,
      @NonNull AppCompatEditText etLiveAccEmaAlpha, @NonNull AppCompatEditText etLiveAlignDiff,
      @NonNull AppCompatEditText etLiveAlignScore,
      @NonNull AppCompatEditText etLiveDistractedMinSpeed,
      @NonNull AppCompatEditText etLiveEmergencyBrake, @NonNull AppCompatEditText etLiveHardAccel,
      @NonNull AppCompatEditText etLiveHardBrake, @NonNull AppCompatEditText etLiveMinSpeed,
      @NonNull AppCompatEditText etLivePhoneMoveAngleConfirm,
      @NonNull AppCompatEditText etLivePhoneMoveAngleImmediate,
      @NonNull AppCompatEditText etLivePhoneMoveDebounce,
      @NonNull AppCompatEditText etLivePhoneMoveGyroConfirm,
      @NonNull AppCompatEditText etLivePhoneMoveGyroImmediate,
      @NonNull AppCompatEditText etLivePhoneMoveLinearConfirm,
      @NonNull AppCompatEditText etLivePhoneMoveLinearImmediate,
      @NonNull AppCompatEditText etLiveTurnAngle, @NonNull AppCompatEditText etLiveTurnLatAcc,
      @NonNull AppCompatEditText etLiveTurnSuppressLat,
      @NonNull AppCompatEditText etLiveTurnSuppressYaw,
      @NonNull AppCompatEditText etLiveTurnYawRate, @NonNull AppCompatEditText etMatchTolerance,
      @NonNull AppCompatEditText etSmoothTargetTime,
      @NonNull AppCompatTextView tvAvailableAssets, @NonNull AppCompatTextView tvIntro,
      @NonNull AppCompatTextView tvLiveConfigSummary, @NonNull AppCompatTextView tvLiveEvents,
      @NonNull AppCompatTextView tvLiveResult, @NonNull AppCompatTextView tvLiveStatus,
      @NonNull AppCompatTextView tvResult, @NonNull AppCompatTextView tvStatus) {
    // No null checks happen here; the constructor relies on bind having verified each view before
    // calling it.
    this.rootView = rootView;
    this.btnAnalyzeSmoothBrakePoint = btnAnalyzeSmoothBrakePoint;
    this.btnAnalyzeSmoothDrivingPoint = btnAnalyzeSmoothDrivingPoint;
    this.btnAnalyzeSmoothStartPoint = btnAnalyzeSmoothStartPoint;
    this.btnApplyLiveConfig = btnApplyLiveConfig;
    this.btnClearResult = btnClearResult;
    this.btnFillLiveDefaults = btnFillLiveDefaults;
    this.btnFillPreset = btnFillPreset;
    this.btnFillSmoothPreset = btnFillSmoothPreset;
    this.btnResetLiveState = btnResetLiveState;
    this.btnRunAsset = btnRunAsset;
    this.btnRunSmoothAsset = btnRunSmoothAsset;
    this.btnStartLive = btnStartLive;
    this.btnStopLive = btnStopLive;
    this.cbAlignmentLog = cbAlignmentLog;
    this.cbKeepTrace = cbKeepTrace;
    this.cbRiskLog = cbRiskLog;
    this.cbSummaryLog = cbSummaryLog;
    this.etAssetFile = etAssetFile;
    this.etDefaultSpeed = etDefaultSpeed;
    this.etLabels = etLabels;
    this.etLiveAccEmaAlpha = etLiveAccEmaAlpha;
    this.etLiveAlignDiff = etLiveAlignDiff;
    this.etLiveAlignScore = etLiveAlignScore;
    this.etLiveDistractedMinSpeed = etLiveDistractedMinSpeed;
    this.etLiveEmergencyBrake = etLiveEmergencyBrake;
    this.etLiveHardAccel = etLiveHardAccel;
    this.etLiveHardBrake = etLiveHardBrake;
    this.etLiveMinSpeed = etLiveMinSpeed;
    this.etLivePhoneMoveAngleConfirm = etLivePhoneMoveAngleConfirm;
    this.etLivePhoneMoveAngleImmediate = etLivePhoneMoveAngleImmediate;
    this.etLivePhoneMoveDebounce = etLivePhoneMoveDebounce;
    this.etLivePhoneMoveGyroConfirm = etLivePhoneMoveGyroConfirm;
    this.etLivePhoneMoveGyroImmediate = etLivePhoneMoveGyroImmediate;
    this.etLivePhoneMoveLinearConfirm = etLivePhoneMoveLinearConfirm;
    this.etLivePhoneMoveLinearImmediate = etLivePhoneMoveLinearImmediate;
    this.etLiveTurnAngle = etLiveTurnAngle;
    this.etLiveTurnLatAcc = etLiveTurnLatAcc;
    this.etLiveTurnSuppressLat = etLiveTurnSuppressLat;
    this.etLiveTurnSuppressYaw = etLiveTurnSuppressYaw;
    this.etLiveTurnYawRate = etLiveTurnYawRate;
    this.etMatchTolerance = etMatchTolerance;
    this.etSmoothTargetTime = etSmoothTargetTime;
    this.tvAvailableAssets = tvAvailableAssets;
    this.tvIntro = tvIntro;
    this.tvLiveConfigSummary = tvLiveConfigSummary;
    this.tvLiveEvents = tvLiveEvents;
    this.tvLiveResult = tvLiveResult;
    this.tvLiveStatus = tvLiveStatus;
    this.tvResult = tvResult;
    this.tvStatus = tvStatus;
  }

  /**
   * Returns the stored root, the same object on every call. The covariant override lets it use the
   * NestedScrollView type rather than plain View.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attachment. With a null parent the
   * inflater has no parent to generate layout params from, so the root's own layout_ attributes
   * are not turned into params at this point.
   */
  @NonNull
  public static ActivityAlgTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. Otherwise the addView call below
   * dereferences it.
   */
  @NonNull
  public static ActivityAlgTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the inflated root itself. With true it
    // would return parent, and bind would then search and cast the wrong view. parent is still
    // passed so the root receives layout params that fit it.
    View root = inflater.inflate(R.layout.activity_alg_test, parent, false);
    // Attaching by hand after inflating gives the same hierarchy as letting the inflater attach.
    // It also keeps the reference to the inflated root that bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Freshly inflated views pass through the same bind used for existing hierarchies. A missing
    // ID therefore surfaces here as the exception thrown at the end of bind.
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView containing every required ID. A root of another type that
   * still holds all the IDs passes each lookup and then fails with ClassCastException at the cast
   * in the return.
   */
  @NonNull
  public static ActivityAlgTestBinding bind(@NonNull View rootView) {
    // Looks up every required view in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block gives failure a single exit. Each break jumps past the return to the code
    // after the block, where id still holds the ID of the view that was not found.
    missingId: {
      // id is reassigned before each lookup so the failure path can report it. If a new lookup
      // skipped that assignment, a miss would report the previous view's ID instead.
      id = R.id.btn_analyze_smooth_brake_point;
      // findChildViewById searches the descendants of rootView, and its generic result is cast on
      // assignment. A view with the right ID but an incompatible class therefore throws
      // ClassCastException here instead of being reported as missing.
      AppCompatButton btnAnalyzeSmoothBrakePoint = ViewBindings.findChildViewById(rootView, id);
      if (btnAnalyzeSmoothBrakePoint == null) {
        break missingId;
      }

      id = R.id.btn_analyze_smooth_driving_point;
      AppCompatButton btnAnalyzeSmoothDrivingPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnAnalyzeSmoothDrivingPoint == null) {
        break missingId;
      }

      id = R.id.btn_analyze_smooth_start_point;
      AppCompatButton btnAnalyzeSmoothStartPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnAnalyzeSmoothStartPoint == null) {
        break missingId;
      }

      id = R.id.btn_apply_live_config;
      AppCompatButton btnApplyLiveConfig = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyLiveConfig == null) {
        break missingId;
      }

      // Every check has the same shape: assign id, look up, break on null. Each break leaves the
      // block at once, so the views after a missing one are never searched.
      id = R.id.btn_clear_result;
      AppCompatButton btnClearResult = ViewBindings.findChildViewById(rootView, id);
      if (btnClearResult == null) {
        break missingId;
      }

      id = R.id.btn_fill_live_defaults;
      AppCompatButton btnFillLiveDefaults = ViewBindings.findChildViewById(rootView, id);
      if (btnFillLiveDefaults == null) {
        break missingId;
      }

      id = R.id.btn_fill_preset;
      AppCompatButton btnFillPreset = ViewBindings.findChildViewById(rootView, id);
      if (btnFillPreset == null) {
        break missingId;
      }

      id = R.id.btn_fill_smooth_preset;
      AppCompatButton btnFillSmoothPreset = ViewBindings.findChildViewById(rootView, id);
      if (btnFillSmoothPreset == null) {
        break missingId;
      }

      id = R.id.btn_reset_live_state;
      AppCompatButton btnResetLiveState = ViewBindings.findChildViewById(rootView, id);
      if (btnResetLiveState == null) {
        break missingId;
      }

      id = R.id.btn_run_asset;
      AppCompatButton btnRunAsset = ViewBindings.findChildViewById(rootView, id);
      if (btnRunAsset == null) {
        break missingId;
      }

      id = R.id.btn_run_smooth_asset;
      AppCompatButton btnRunSmoothAsset = ViewBindings.findChildViewById(rootView, id);
      if (btnRunSmoothAsset == null) {
        break missingId;
      }

      id = R.id.btn_start_live;
      AppCompatButton btnStartLive = ViewBindings.findChildViewById(rootView, id);
      if (btnStartLive == null) {
        break missingId;
      }

      id = R.id.btn_stop_live;
      AppCompatButton btnStopLive = ViewBindings.findChildViewById(rootView, id);
      if (btnStopLive == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields: buttons, then checkboxes, edit texts and text
      // views. When several views are absent, only the earliest in this order is reported. For
      // example, if both cb_risk_log and tv_status are missing, the message names cb_risk_log.
      id = R.id.cb_alignment_log;
      AppCompatCheckBox cbAlignmentLog = ViewBindings.findChildViewById(rootView, id);
      if (cbAlignmentLog == null) {
        break missingId;
      }

      id = R.id.cb_keep_trace;
      AppCompatCheckBox cbKeepTrace = ViewBindings.findChildViewById(rootView, id);
      if (cbKeepTrace == null) {
        break missingId;
      }

      id = R.id.cb_risk_log;
      AppCompatCheckBox cbRiskLog = ViewBindings.findChildViewById(rootView, id);
      if (cbRiskLog == null) {
        break missingId;
      }

      id = R.id.cb_summary_log;
      AppCompatCheckBox cbSummaryLog = ViewBindings.findChildViewById(rootView, id);
      if (cbSummaryLog == null) {
        break missingId;
      }

      // The edit text lookups all use AppCompatEditText as the target type. A plain EditText with
      // one of these IDs would fail the cast on assignment rather than count as missing.
      id = R.id.et_asset_file;
      AppCompatEditText etAssetFile = ViewBindings.findChildViewById(rootView, id);
      if (etAssetFile == null) {
        break missingId;
      }

      id = R.id.et_default_speed;
      AppCompatEditText etDefaultSpeed = ViewBindings.findChildViewById(rootView, id);
      if (etDefaultSpeed == null) {
        break missingId;
      }

      id = R.id.et_labels;
      AppCompatEditText etLabels = ViewBindings.findChildViewById(rootView, id);
      if (etLabels == null) {
        break missingId;
      }

      id = R.id.et_live_acc_ema_alpha;
      AppCompatEditText etLiveAccEmaAlpha = ViewBindings.findChildViewById(rootView, id);
      if (etLiveAccEmaAlpha == null) {
        break missingId;
      }

      id = R.id.et_live_align_diff;
      AppCompatEditText etLiveAlignDiff = ViewBindings.findChildViewById(rootView, id);
      if (etLiveAlignDiff == null) {
        break missingId;
      }

      id = R.id.et_live_align_score;
      AppCompatEditText etLiveAlignScore = ViewBindings.findChildViewById(rootView, id);
      if (etLiveAlignScore == null) {
        break missingId;
      }

      id = R.id.et_live_distracted_min_speed;
      AppCompatEditText etLiveDistractedMinSpeed = ViewBindings.findChildViewById(rootView, id);
      if (etLiveDistractedMinSpeed == null) {
        break missingId;
      }

      id = R.id.et_live_emergency_brake;
      AppCompatEditText etLiveEmergencyBrake = ViewBindings.findChildViewById(rootView, id);
      if (etLiveEmergencyBrake == null) {
        break missingId;
      }

      id = R.id.et_live_hard_accel;
      AppCompatEditText etLiveHardAccel = ViewBindings.findChildViewById(rootView, id);
      if (etLiveHardAccel == null) {
        break missingId;
      }

      id = R.id.et_live_hard_brake;
      AppCompatEditText etLiveHardBrake = ViewBindings.findChildViewById(rootView, id);
      if (etLiveHardBrake == null) {
        break missingId;
      }

      id = R.id.et_live_min_speed;
      AppCompatEditText etLiveMinSpeed = ViewBindings.findChildViewById(rootView, id);
      if (etLiveMinSpeed == null) {
        break missingId;
      }

      id = R.id.et_live_phone_move_angle_confirm;
      AppCompatEditText etLivePhoneMoveAngleConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etLivePhoneMoveAngleConfirm == null) {
        break missingId;
      }

      id = R.id.et_live_phone_move_angle_immediate;
      AppCompatEditText etLivePhoneMoveAngleImmediate = ViewBindings.findChildViewById(rootView, id);
      if (etLivePhoneMoveAngleImmediate == null) {
        break missingId;
      }

      id = R.id.et_live_phone_move_debounce;
      AppCompatEditText etLivePhoneMoveDebounce = ViewBindings.findChildViewById(rootView, id);
      if (etLivePhoneMoveDebounce == null) {
        break missingId;
      }

      id = R.id.et_live_phone_move_gyro_confirm;
      AppCompatEditText etLivePhoneMoveGyroConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etLivePhoneMoveGyroConfirm == null) {
        break missingId;
      }

      id = R.id.et_live_phone_move_gyro_immediate;
      AppCompatEditText etLivePhoneMoveGyroImmediate = ViewBindings.findChildViewById(rootView, id);
      if (etLivePhoneMoveGyroImmediate == null) {
        break missingId;
      }

      id = R.id.et_live_phone_move_linear_confirm;
      AppCompatEditText etLivePhoneMoveLinearConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etLivePhoneMoveLinearConfirm == null) {
        break missingId;
      }

      id = R.id.et_live_phone_move_linear_immediate;
      AppCompatEditText etLivePhoneMoveLinearImmediate = ViewBindings.findChildViewById(rootView, id);
      if (etLivePhoneMoveLinearImmediate == null) {
        break missingId;
      }

      id = R.id.et_live_turn_angle;
      AppCompatEditText etLiveTurnAngle = ViewBindings.findChildViewById(rootView, id);
      if (etLiveTurnAngle == null) {
        break missingId;
      }

      id = R.id.et_live_turn_lat_acc;
      AppCompatEditText etLiveTurnLatAcc = ViewBindings.findChildViewById(rootView, id);
      if (etLiveTurnLatAcc == null) {
        break missingId;
      }

      id = R.id.et_live_turn_suppress_lat;
      AppCompatEditText etLiveTurnSuppressLat = ViewBindings.findChildViewById(rootView, id);
      if (etLiveTurnSuppressLat == null) {
        break missingId;
      }

      id = R.id.et_live_turn_suppress_yaw;
      AppCompatEditText etLiveTurnSuppressYaw = ViewBindings.findChildViewById(rootView, id);
      if (etLiveTurnSuppressYaw == null) {
        break missingId;
      }

      id = R.id.et_live_turn_yaw_rate;
      AppCompatEditText etLiveTurnYawRate = ViewBindings.findChildViewById(rootView, id);
      if (etLiveTurnYawRate == null) {
        break missingId;
      }

      // Lookups never depend on each other, so their relative order affects only which missing
      // view is named, not whether binding succeeds.
      id = R.id.et_match_tolerance;
      AppCompatEditText etMatchTolerance = ViewBindings.findChildViewById(rootView, id);
      if (etMatchTolerance == null) {
        break missingId;
      }

      id = R.id.et_smooth_target_time;
      AppCompatEditText etSmoothTargetTime = ViewBindings.findChildViewById(rootView, id);
      if (etSmoothTargetTime == null) {
        break missingId;
      }

      // The text view lookups close the sequence. A new required view needs an ID assignment, a
      // lookup and a null check before the return, plus a field, a constructor parameter and an
      // assignment.
      id = R.id.tv_available_assets;
      AppCompatTextView tvAvailableAssets = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableAssets == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      AppCompatTextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_live_config_summary;
      AppCompatTextView tvLiveConfigSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveConfigSummary == null) {
        break missingId;
      }

      id = R.id.tv_live_events;
      AppCompatTextView tvLiveEvents = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveEvents == null) {
        break missingId;
      }

      id = R.id.tv_live_result;
      AppCompatTextView tvLiveResult = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveResult == null) {
        break missingId;
      }

      id = R.id.tv_live_status;
      AppCompatTextView tvLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_result;
      AppCompatTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // tv_status is the final check, so reaching the return below means all fifty lookups found a
      // view.
      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast to NestedScrollView is the only type check on the root itself. It runs after all
      // children are found, so a missing child is reported before a wrong root type would be.
      return new ActivityAlgTestBinding((NestedScrollView) rootView, btnAnalyzeSmoothBrakePoint,
          btnAnalyzeSmoothDrivingPoint, btnAnalyzeSmoothStartPoint, btnApplyLiveConfig,
          btnClearResult, btnFillLiveDefaults, btnFillPreset, btnFillSmoothPreset, btnResetLiveState,
          btnRunAsset, btnRunSmoothAsset, btnStartLive, btnStopLive, cbAlignmentLog, cbKeepTrace,
          cbRiskLog, cbSummaryLog, etAssetFile, etDefaultSpeed, etLabels, etLiveAccEmaAlpha,
          etLiveAlignDiff, etLiveAlignScore, etLiveDistractedMinSpeed, etLiveEmergencyBrake,
          etLiveHardAccel, etLiveHardBrake, etLiveMinSpeed, etLivePhoneMoveAngleConfirm,
          etLivePhoneMoveAngleImmediate, etLivePhoneMoveDebounce,
          etLivePhoneMoveGyroConfirm, etLivePhoneMoveGyroImmediate,
          etLivePhoneMoveLinearConfirm, etLivePhoneMoveLinearImmediate, etLiveTurnAngle,
          etLiveTurnLatAcc, etLiveTurnSuppressLat, etLiveTurnSuppressYaw, etLiveTurnYawRate,
          etMatchTolerance, etSmoothTargetTime, tvAvailableAssets, tvIntro, tvLiveConfigSummary,
          tvLiveEvents, tvLiveResult, tvLiveStatus, tvResult, tvStatus);
    }
    // The message shows the full resource name in "package:type/entry" form. For example, a
    // missing tv_status is reported as app.dallatra.com:id/tv_status, not as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor the inflate methods declare it.
    // Callers get the failure at binding time, with the view's name, rather than a binding with
    // null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
