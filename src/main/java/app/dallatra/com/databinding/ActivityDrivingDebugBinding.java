/*
 * Wraps the views of the activity_driving_debug layout in one object with a typed, final field per
 * view, so calling code reads widgets without looking them up itself. Either inflate method builds
 * the view tree and hands its root to bind. bind looks up each required id below the root in a
 * fixed order. If all are found, it passes them to the private constructor, which only stores
 * them. If one is absent, bind throws a NullPointerException naming that id instead of returning a
 * partly filled object. The root must be a NestedScrollView, and getRoot returns that same
 * instance.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.github.mikephil.charting.charts.BarChart;

/**
 * Instances can be created only through bind, directly or via inflate, and never change
 * afterwards: every field is final and no method reassigns one. Holding a binding keeps every
 * referenced view reachable for as long as the binding itself is reachable.
 */
public final class ActivityDrivingDebugBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract. It
   * always holds the view passed to bind, cast to NestedScrollView there, so a layout whose top
   * view has another type fails at that cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Bound as a LinearLayout, so callers see only LinearLayout methods. Like every field below, it
   * is non-null whenever a binding exists, because bind refuses to construct one while any lookup
   * returns null.
   */
  @NonNull
  public final LinearLayout aGroup;

  /**
   * Declared as AppCompatButton, while several neighbours such as btnAlgPro are declared as plain
   * Button. The declared type decides which methods callers can use without a cast, and it must
   * match the widget class the layout gives this id.
   */
  @NonNull
  public final AppCompatButton btnAcc;

  /**
   * Plain Button field. If the layout instead declares a widget that is not a Button under this
   * id, the assignment in bind fails with ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final Button btnAlgPro;

  @NonNull
  public final AppCompatButton btnAngle;

  @NonNull
  public final AppCompatButton btnBrake;

  @NonNull
  public final Button btnCalc;

  @NonNull
  public final Button btnCalcDistance;

  @NonNull
  public final AppCompatButton btnClear;

  @NonNull
  public final Button btnConfig;

  @NonNull
  public final Button btnEnd;

  @NonNull
  public final Button btnFence;

  @NonNull
  public final Button btnLocation;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final Button btnTest01;

  @NonNull
  public final Button btnTest02;

  @NonNull
  public final AppCompatButton btnUpload;

  /**
   * The check boxes are AppCompatCheckBox fields. The binding keeps no copy of their checked
   * state, so callers read isChecked from the live widget each time.
   */
  @NonNull
  public final AppCompatCheckBox cbIsLog;

  @NonNull
  public final AppCompatCheckBox cbIsNewAlgorithm;

  @NonNull
  public final AppCompatCheckBox cbOpenPlatform;

  @NonNull
  public final AppCompatCheckBox cbOpenSensor;

  @NonNull
  public final AppCompatCheckBox cbSensor;

  @NonNull
  public final AppCompatCheckBox cbSensorSwitch;

  @NonNull
  public final ConstraintLayout clA;

  @NonNull
  public final ConstraintLayout clW;

  @NonNull
  public final ConstraintLayout clWxy;

  /**
   * Some edit fields are typed as plain EditText and others, such as etAy, as AppCompatEditText.
   * Swapping one for the other in calling code needs the layout's widget class to match, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final EditText etAngleValue;

  @NonNull
  public final AppCompatEditText etAy;

  @NonNull
  public final EditText etFilterAngleValue;

  @NonNull
  public final EditText etHmsValue;

  @NonNull
  public final EditText etNewAngleValue;

  @NonNull
  public final EditText etNewDirectionValue;

  @NonNull
  public final EditText etRangeTime;

  @NonNull
  public final EditText etSensor;

  @NonNull
  public final EditText etSensorEndTime;

  @NonNull
  public final EditText etSensorEndValue;

  @NonNull
  public final EditText etSensorTime;

  @NonNull
  public final AppCompatEditText etStableTime;

  @NonNull
  public final EditText etStartMaxSensor;

  @NonNull
  public final EditText etStartMinSensor;

  @NonNull
  public final AppCompatEditText etStill;

  /**
   * Only a reference to the text field. Nothing in the binding reads, checks or limits what the
   * user types here, so callers must parse and check the text themselves.
   */
  @NonNull
  public final AppCompatEditText etUrl;

  @NonNull
  public final AppCompatEditText etW;

  @NonNull
  public final AppCompatEditText etWxy;

  /**
   * Unlike the other text views, this field has no tv prefix, but it is still an AppCompatTextView
   * looked up by the id hms_driving_status like any other.
   */
  @NonNull
  public final AppCompatTextView hmsDrivingStatus;

  @NonNull
  public final LinearLayout llAy;

  /**
   * The three radio buttons and rgCheck are bound as independent fields. The binding does not
   * record which button belongs to which group or which one is checked; callers query the widgets
   * directly.
   */
  @NonNull
  public final RadioButton rbDebug;

  @NonNull
  public final RadioButton rbLocal;

  @NonNull
  public final RadioButton rbRelease;

  /**
   * Bound as a RadioGroup. getCheckedRadioButtonId on it returns a view id, which callers can
   * compare with the ids of rbDebug, rbLocal and rbRelease.
   */
  @NonNull
  public final RadioGroup rgCheck;

  /**
   * A BarChart from the MPAndroidChart library, typed by its own class so callers reach the chart
   * API without casting. Its id keeps the camel-case name stepBarChart, so the field name matches
   * the id exactly instead of being converted from snake case.
   */
  @NonNull
  public final BarChart stepBarChart;

  @NonNull
  public final AppCompatTextView tvA;

  @NonNull
  public final AppCompatTextView tvAccuracy;

  @NonNull
  public final AppCompatTextView tvAlgConfig;

  @NonNull
  public final AppCompatTextView tvAmapConfig;

  @NonNull
  public final AppCompatTextView tvAngle;

  @NonNull
  public final AppCompatTextView tvAngleValue;

  @NonNull
  public final AppCompatTextView tvAyTips;

  @NonNull
  public final AppCompatTextView tvBluetoothName;

  @NonNull
  public final AppCompatTextView tvCollec;

  @NonNull
  public final AppCompatTextView tvConfig;

  @NonNull
  public final AppCompatTextView tvDirection;

  @NonNull
  public final AppCompatTextView tvDrivingMode;

  @NonNull
  public final AppCompatTextView tvDrivingStatus;

  @NonNull
  public final AppCompatTextView tvFilterAngleValue;

  @NonNull
  public final AppCompatTextView tvGps;

  @NonNull
  public final AppCompatTextView tvHmsValue;

  @NonNull
  public final AppCompatTextView tvJobs;

  @NonNull
  public final AppCompatTextView tvNewAngleValue;

  @NonNull
  public final AppCompatTextView tvNewDirection;

  @NonNull
  public final AppCompatTextView tvRangeTime;

  @NonNull
  public final AppCompatTextView tvRealAy;

  @NonNull
  public final AppCompatTextView tvRealW;

  @NonNull
  public final AppCompatTextView tvRealWxy;

  @NonNull
  public final AppCompatTextView tvSensor;

  @NonNull
  public final AppCompatTextView tvSensorDriving;

  @NonNull
  public final AppCompatTextView tvSensorEndTime;

  @NonNull
  public final AppCompatTextView tvSensorEndValue;

  @NonNull
  public final AppCompatTextView tvSensorTime;

  @NonNull
  public final AppCompatTextView tvSilence;

  @NonNull
  public final AppCompatTextView tvSpeed;

  @NonNull
  public final AppCompatTextView tvStartMaxSensor;

  @NonNull
  public final AppCompatTextView tvStartMinSensor;

  @NonNull
  public final AppCompatTextView tvStep;

  @NonNull
  public final AppCompatTextView tvSwitch;

  @NonNull
  public final AppCompatTextView tvSync;

  @NonNull
  public final AppCompatTextView tvW;

  @NonNull
  public final AppCompatTextView tvWTips;

  @NonNull
  public final AppCompatTextView tvWxy;

  @NonNull
  public final AppCompatTextView tvWxyTips;

  @NonNull
  public final LinearLayout wGroup;

  @NonNull
  public final LinearLayout wxyGroup;

  /**
   * Private, so bind is the sole caller and the non-null annotations hold for every argument. Many
   * parameters share a type, so the compiler would not catch two swapped arguments of the same
   * type; the parameter order must stay aligned with the call near the end of bind.
   */
  private ActivityDrivingDebugBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout aGroup,
      @NonNull AppCompatButton btnAcc, @NonNull Button btnAlgPro, @NonNull AppCompatButton btnAngle,
      @NonNull AppCompatButton btnBrake, @NonNull Button btnCalc, @NonNull Button btnCalcDistance,
      @NonNull AppCompatButton btnClear, @NonNull Button btnConfig, @NonNull Button btnEnd,
      @NonNull Button btnFence, @NonNull Button btnLocation, @NonNull Button btnStart,
      @NonNull Button btnTest01, @NonNull Button btnTest02, @NonNull AppCompatButton btnUpload,
      @NonNull AppCompatCheckBox cbIsLog, @NonNull AppCompatCheckBox cbIsNewAlgorithm,
      @NonNull AppCompatCheckBox cbOpenPlatform, @NonNull AppCompatCheckBox cbOpenSensor,
      @NonNull AppCompatCheckBox cbSensor, @NonNull AppCompatCheckBox cbSensorSwitch,
      @NonNull ConstraintLayout clA, @NonNull ConstraintLayout clW, @NonNull ConstraintLayout clWxy,
      @NonNull EditText etAngleValue, @NonNull AppCompatEditText etAy,
      @NonNull EditText etFilterAngleValue, @NonNull EditText etHmsValue,
      @NonNull EditText etNewAngleValue, @NonNull EditText etNewDirectionValue,
      @NonNull EditText etRangeTime, @NonNull EditText etSensor, @NonNull EditText etSensorEndTime,
      @NonNull EditText etSensorEndValue, @NonNull EditText etSensorTime,
      @NonNull AppCompatEditText etStableTime, @NonNull EditText etStartMaxSensor,
      @NonNull EditText etStartMinSensor, @NonNull AppCompatEditText etStill,
      @NonNull AppCompatEditText etUrl, @NonNull AppCompatEditText etW,
      @NonNull AppCompatEditText etWxy, @NonNull AppCompatTextView hmsDrivingStatus,
      @NonNull LinearLayout llAy, @NonNull RadioButton rbDebug, @NonNull RadioButton rbLocal,
      @NonNull RadioButton rbRelease, @NonNull RadioGroup rgCheck, @NonNull BarChart stepBarChart,
      @NonNull AppCompatTextView tvA, @NonNull AppCompatTextView tvAccuracy,
      @NonNull AppCompatTextView tvAlgConfig, @NonNull AppCompatTextView tvAmapConfig,
      @NonNull AppCompatTextView tvAngle, @NonNull AppCompatTextView tvAngleValue,
      @NonNull AppCompatTextView tvAyTips, @NonNull AppCompatTextView tvBluetoothName,
      @NonNull AppCompatTextView tvCollec, @NonNull AppCompatTextView tvConfig,
      @NonNull AppCompatTextView tvDirection, @NonNull AppCompatTextView tvDrivingMode,
      @NonNull AppCompatTextView tvDrivingStatus, @NonNull AppCompatTextView tvFilterAngleValue,
      @NonNull AppCompatTextView tvGps, @NonNull AppCompatTextView tvHmsValue,
      @NonNull AppCompatTextView tvJobs, @NonNull AppCompatTextView tvNewAngleValue,
      @NonNull AppCompatTextView tvNewDirection, @NonNull AppCompatTextView tvRangeTime,
      @NonNull AppCompatTextView tvRealAy, @NonNull AppCompatTextView tvRealW,
      @NonNull AppCompatTextView tvRealWxy, @NonNull AppCompatTextView tvSensor,
      @NonNull AppCompatTextView tvSensorDriving, @NonNull AppCompatTextView tvSensorEndTime,
      @NonNull AppCompatTextView tvSensorEndValue, @NonNull AppCompatTextView tvSensorTime,
      @NonNull AppCompatTextView tvSilence, @NonNull AppCompatTextView tvSpeed,
      @NonNull AppCompatTextView tvStartMaxSensor, @NonNull AppCompatTextView tvStartMinSensor,
      @NonNull AppCompatTextView tvStep, @NonNull AppCompatTextView tvSwitch,
      @NonNull AppCompatTextView tvSync, @NonNull AppCompatTextView tvW,
      @NonNull AppCompatTextView tvWTips, @NonNull AppCompatTextView tvWxy,
      @NonNull AppCompatTextView tvWxyTips, @NonNull LinearLayout wGroup,
      @NonNull LinearLayout wxyGroup) {
    // The root is stored first, followed by every view in the same order as the parameters. The
    // constructor does no lookups or checks of its own and relies on bind having checked each
    // value for null.
    this.rootView = rootView;
    this.aGroup = aGroup;
    this.btnAcc = btnAcc;
    this.btnAlgPro = btnAlgPro;
    this.btnAngle = btnAngle;
    this.btnBrake = btnBrake;
    this.btnCalc = btnCalc;
    this.btnCalcDistance = btnCalcDistance;
    this.btnClear = btnClear;
    this.btnConfig = btnConfig;
    this.btnEnd = btnEnd;
    this.btnFence = btnFence;
    this.btnLocation = btnLocation;
    this.btnStart = btnStart;
    this.btnTest01 = btnTest01;
    this.btnTest02 = btnTest02;
    this.btnUpload = btnUpload;
    this.cbIsLog = cbIsLog;
    this.cbIsNewAlgorithm = cbIsNewAlgorithm;
    this.cbOpenPlatform = cbOpenPlatform;
    this.cbOpenSensor = cbOpenSensor;
    this.cbSensor = cbSensor;
    this.cbSensorSwitch = cbSensorSwitch;
    this.clA = clA;
    this.clW = clW;
    this.clWxy = clWxy;
    this.etAngleValue = etAngleValue;
    this.etAy = etAy;
    this.etFilterAngleValue = etFilterAngleValue;
    this.etHmsValue = etHmsValue;
    this.etNewAngleValue = etNewAngleValue;
    this.etNewDirectionValue = etNewDirectionValue;
    this.etRangeTime = etRangeTime;
    this.etSensor = etSensor;
    this.etSensorEndTime = etSensorEndTime;
    this.etSensorEndValue = etSensorEndValue;
    this.etSensorTime = etSensorTime;
    this.etStableTime = etStableTime;
    this.etStartMaxSensor = etStartMaxSensor;
    this.etStartMinSensor = etStartMinSensor;
    this.etStill = etStill;
    this.etUrl = etUrl;
    this.etW = etW;
    this.etWxy = etWxy;
    this.hmsDrivingStatus = hmsDrivingStatus;
    this.llAy = llAy;
    this.rbDebug = rbDebug;
    this.rbLocal = rbLocal;
    this.rbRelease = rbRelease;
    this.rgCheck = rgCheck;
    this.stepBarChart = stepBarChart;
    this.tvA = tvA;
    this.tvAccuracy = tvAccuracy;
    this.tvAlgConfig = tvAlgConfig;
    this.tvAmapConfig = tvAmapConfig;
    this.tvAngle = tvAngle;
    this.tvAngleValue = tvAngleValue;
    this.tvAyTips = tvAyTips;
    this.tvBluetoothName = tvBluetoothName;
    this.tvCollec = tvCollec;
    this.tvConfig = tvConfig;
    this.tvDirection = tvDirection;
    this.tvDrivingMode = tvDrivingMode;
    this.tvDrivingStatus = tvDrivingStatus;
    this.tvFilterAngleValue = tvFilterAngleValue;
    this.tvGps = tvGps;
    this.tvHmsValue = tvHmsValue;
    this.tvJobs = tvJobs;
    this.tvNewAngleValue = tvNewAngleValue;
    this.tvNewDirection = tvNewDirection;
    this.tvRangeTime = tvRangeTime;
    this.tvRealAy = tvRealAy;
    this.tvRealW = tvRealW;
    this.tvRealWxy = tvRealWxy;
    this.tvSensor = tvSensor;
    this.tvSensorDriving = tvSensorDriving;
    this.tvSensorEndTime = tvSensorEndTime;
    this.tvSensorEndValue = tvSensorEndValue;
    this.tvSensorTime = tvSensorTime;
    this.tvSilence = tvSilence;
    this.tvSpeed = tvSpeed;
    this.tvStartMaxSensor = tvStartMaxSensor;
    this.tvStartMinSensor = tvStartMinSensor;
    this.tvStep = tvStep;
    this.tvSwitch = tvSwitch;
    this.tvSync = tvSync;
    this.tvW = tvW;
    this.tvWTips = tvWTips;
    this.tvWxy = tvWxy;
    this.tvWxyTips = tvWxyTips;
    this.wGroup = wGroup;
    this.wxyGroup = wxyGroup;
  }

  /**
   * Returns the same NestedScrollView instance bind received. When inflate was used, that is the
   * layout's top view, not the parent it may have been added to, which suits passing it to
   * setContentView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent the inflater creates no
   * layout parameters for the root, so whoever adds the returned root to a container supplies
   * them.
   */
  @NonNull
  public static ActivityDrivingDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build the root's layout parameters from that parent's
   * type, even when attachToParent is false. Passing attachToParent as true requires a non-null
   * parent, because the parent's addView method is then called on it.
   */
  @NonNull
  public static ActivityDrivingDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Had true been passed, the inflater would return
    // the parent instead of the layout's root, and bind would then search and cast the wrong view.
    // Attaching is therefore done by hand on the following lines.
    View root = inflater.inflate(R.layout.activity_driving_debug, parent, false);
    // The root is added only after inflation, so it is fully built and already carries layout
    // parameters from the parent when addView places it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after any attach, so when a view is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  /**
   * Can also be called directly on a view tree that was already inflated, for example by
   * setContentView with the layout id. Each lookup searches the tree under rootView, so the cost
   * grows with the number of fields times the size of the tree.
   */
  @NonNull
  public static ActivityDrivingDebugBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found ends the lookup and is named in the exception.
    int id;
    // Success returns from inside this labeled block, so the statements after it run only when a
    // break leaves the block. The shared id variable lets that code know which lookup failed.
    missingId: {
      // id is set before each lookup, not after, so after a break it still holds the id that was
      // just searched for and not found.
      id = R.id.a_group;
      // findChildViewById is generic in its return type, so the conversion to LinearLayout happens
      // at this assignment. A view of the wrong class under this id throws ClassCastException here
      // instead of returning null.
      LinearLayout aGroup = ViewBindings.findChildViewById(rootView, id);
      if (aGroup == null) {
        // Leaves the block at once, so lookups further down never run. If a_group and btn_acc were
        // both absent, only a_group would be reported, because its check comes first.
        break missingId;
      }

      id = R.id.btn_acc;
      AppCompatButton btnAcc = ViewBindings.findChildViewById(rootView, id);
      if (btnAcc == null) {
        break missingId;
      }

      id = R.id.btn_alg_pro;
      Button btnAlgPro = ViewBindings.findChildViewById(rootView, id);
      if (btnAlgPro == null) {
        break missingId;
      }

      id = R.id.btn_angle;
      AppCompatButton btnAngle = ViewBindings.findChildViewById(rootView, id);
      if (btnAngle == null) {
        break missingId;
      }

      id = R.id.btn_brake;
      AppCompatButton btnBrake = ViewBindings.findChildViewById(rootView, id);
      if (btnBrake == null) {
        break missingId;
      }

      id = R.id.btn_calc;
      Button btnCalc = ViewBindings.findChildViewById(rootView, id);
      if (btnCalc == null) {
        break missingId;
      }

      id = R.id.btn_calc_distance;
      Button btnCalcDistance = ViewBindings.findChildViewById(rootView, id);
      if (btnCalcDistance == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      AppCompatButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_config;
      Button btnConfig = ViewBindings.findChildViewById(rootView, id);
      if (btnConfig == null) {
        break missingId;
      }

      id = R.id.btn_end;
      Button btnEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnEnd == null) {
        break missingId;
      }

      id = R.id.btn_fence;
      Button btnFence = ViewBindings.findChildViewById(rootView, id);
      if (btnFence == null) {
        break missingId;
      }

      id = R.id.btn_location;
      Button btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btn_test_01;
      Button btnTest01 = ViewBindings.findChildViewById(rootView, id);
      if (btnTest01 == null) {
        break missingId;
      }

      id = R.id.btn_test_02;
      Button btnTest02 = ViewBindings.findChildViewById(rootView, id);
      if (btnTest02 == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      AppCompatButton btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.cb_is_log;
      AppCompatCheckBox cbIsLog = ViewBindings.findChildViewById(rootView, id);
      if (cbIsLog == null) {
        break missingId;
      }

      id = R.id.cb_is_new_algorithm;
      AppCompatCheckBox cbIsNewAlgorithm = ViewBindings.findChildViewById(rootView, id);
      if (cbIsNewAlgorithm == null) {
        break missingId;
      }

      id = R.id.cb_open_platform;
      AppCompatCheckBox cbOpenPlatform = ViewBindings.findChildViewById(rootView, id);
      if (cbOpenPlatform == null) {
        break missingId;
      }

      id = R.id.cb_open_sensor;
      AppCompatCheckBox cbOpenSensor = ViewBindings.findChildViewById(rootView, id);
      if (cbOpenSensor == null) {
        break missingId;
      }

      id = R.id.cb_sensor;
      AppCompatCheckBox cbSensor = ViewBindings.findChildViewById(rootView, id);
      if (cbSensor == null) {
        break missingId;
      }

      id = R.id.cb_sensor_switch;
      AppCompatCheckBox cbSensorSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cbSensorSwitch == null) {
        break missingId;
      }

      id = R.id.cl_a;
      ConstraintLayout clA = ViewBindings.findChildViewById(rootView, id);
      if (clA == null) {
        break missingId;
      }

      id = R.id.cl_w;
      ConstraintLayout clW = ViewBindings.findChildViewById(rootView, id);
      if (clW == null) {
        break missingId;
      }

      id = R.id.cl_wxy;
      ConstraintLayout clWxy = ViewBindings.findChildViewById(rootView, id);
      if (clWxy == null) {
        break missingId;
      }

      id = R.id.et_angle_value;
      EditText etAngleValue = ViewBindings.findChildViewById(rootView, id);
      if (etAngleValue == null) {
        break missingId;
      }

      id = R.id.et_ay;
      AppCompatEditText etAy = ViewBindings.findChildViewById(rootView, id);
      if (etAy == null) {
        break missingId;
      }

      id = R.id.et_filter_angle_value;
      EditText etFilterAngleValue = ViewBindings.findChildViewById(rootView, id);
      if (etFilterAngleValue == null) {
        break missingId;
      }

      id = R.id.et_hms_value;
      EditText etHmsValue = ViewBindings.findChildViewById(rootView, id);
      if (etHmsValue == null) {
        break missingId;
      }

      id = R.id.et_new_angle_value;
      EditText etNewAngleValue = ViewBindings.findChildViewById(rootView, id);
      if (etNewAngleValue == null) {
        break missingId;
      }

      id = R.id.et_new_direction_value;
      EditText etNewDirectionValue = ViewBindings.findChildViewById(rootView, id);
      if (etNewDirectionValue == null) {
        break missingId;
      }

      id = R.id.et_range_time;
      EditText etRangeTime = ViewBindings.findChildViewById(rootView, id);
      if (etRangeTime == null) {
        break missingId;
      }

      id = R.id.et_sensor;
      EditText etSensor = ViewBindings.findChildViewById(rootView, id);
      if (etSensor == null) {
        break missingId;
      }

      id = R.id.et_sensor_end_time;
      EditText etSensorEndTime = ViewBindings.findChildViewById(rootView, id);
      if (etSensorEndTime == null) {
        break missingId;
      }

      id = R.id.et_sensor_end_value;
      EditText etSensorEndValue = ViewBindings.findChildViewById(rootView, id);
      if (etSensorEndValue == null) {
        break missingId;
      }

      id = R.id.et_sensor_time;
      EditText etSensorTime = ViewBindings.findChildViewById(rootView, id);
      if (etSensorTime == null) {
        break missingId;
      }

      id = R.id.et_stable_time;
      AppCompatEditText etStableTime = ViewBindings.findChildViewById(rootView, id);
      if (etStableTime == null) {
        break missingId;
      }

      id = R.id.et_start_max_sensor;
      EditText etStartMaxSensor = ViewBindings.findChildViewById(rootView, id);
      if (etStartMaxSensor == null) {
        break missingId;
      }

      id = R.id.et_start_min_sensor;
      EditText etStartMinSensor = ViewBindings.findChildViewById(rootView, id);
      if (etStartMinSensor == null) {
        break missingId;
      }

      id = R.id.et_still;
      AppCompatEditText etStill = ViewBindings.findChildViewById(rootView, id);
      if (etStill == null) {
        break missingId;
      }

      id = R.id.et_url;
      AppCompatEditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.et_w;
      AppCompatEditText etW = ViewBindings.findChildViewById(rootView, id);
      if (etW == null) {
        break missingId;
      }

      id = R.id.et_wxy;
      AppCompatEditText etWxy = ViewBindings.findChildViewById(rootView, id);
      if (etWxy == null) {
        break missingId;
      }

      id = R.id.hms_driving_status;
      AppCompatTextView hmsDrivingStatus = ViewBindings.findChildViewById(rootView, id);
      if (hmsDrivingStatus == null) {
        break missingId;
      }

      id = R.id.ll_ay;
      LinearLayout llAy = ViewBindings.findChildViewById(rootView, id);
      if (llAy == null) {
        break missingId;
      }

      id = R.id.rb_debug;
      RadioButton rbDebug = ViewBindings.findChildViewById(rootView, id);
      if (rbDebug == null) {
        break missingId;
      }

      id = R.id.rb_local;
      RadioButton rbLocal = ViewBindings.findChildViewById(rootView, id);
      if (rbLocal == null) {
        break missingId;
      }

      id = R.id.rb_release;
      RadioButton rbRelease = ViewBindings.findChildViewById(rootView, id);
      if (rbRelease == null) {
        break missingId;
      }

      id = R.id.rg_check;
      RadioGroup rgCheck = ViewBindings.findChildViewById(rootView, id);
      if (rgCheck == null) {
        break missingId;
      }

      // The id here is written in camel case, unlike the snake-case ids around it. Renaming it in
      // the layout changes both R.id.stepBarChart and the field name.
      id = R.id.stepBarChart;
      BarChart stepBarChart = ViewBindings.findChildViewById(rootView, id);
      if (stepBarChart == null) {
        break missingId;
      }

      id = R.id.tv_a;
      AppCompatTextView tvA = ViewBindings.findChildViewById(rootView, id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tv_accuracy;
      AppCompatTextView tvAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.tv_alg_config;
      AppCompatTextView tvAlgConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvAlgConfig == null) {
        break missingId;
      }

      id = R.id.tv_amap_config;
      AppCompatTextView tvAmapConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvAmapConfig == null) {
        break missingId;
      }

      id = R.id.tv_angle;
      AppCompatTextView tvAngle = ViewBindings.findChildViewById(rootView, id);
      if (tvAngle == null) {
        break missingId;
      }

      id = R.id.tv_angle_value;
      AppCompatTextView tvAngleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAngleValue == null) {
        break missingId;
      }

      id = R.id.tv_ay_tips;
      AppCompatTextView tvAyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAyTips == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_name;
      AppCompatTextView tvBluetoothName = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothName == null) {
        break missingId;
      }

      id = R.id.tv_collec;
      AppCompatTextView tvCollec = ViewBindings.findChildViewById(rootView, id);
      if (tvCollec == null) {
        break missingId;
      }

      id = R.id.tv_config;
      AppCompatTextView tvConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvConfig == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      AppCompatTextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_driving_mode;
      AppCompatTextView tvDrivingMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDrivingMode == null) {
        break missingId;
      }

      id = R.id.tv_driving_status;
      AppCompatTextView tvDrivingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDrivingStatus == null) {
        break missingId;
      }

      id = R.id.tv_filter_angle_value;
      AppCompatTextView tvFilterAngleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterAngleValue == null) {
        break missingId;
      }

      id = R.id.tv_gps;
      AppCompatTextView tvGps = ViewBindings.findChildViewById(rootView, id);
      if (tvGps == null) {
        break missingId;
      }

      id = R.id.tv_hms_value;
      AppCompatTextView tvHmsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHmsValue == null) {
        break missingId;
      }

      id = R.id.tv_jobs;
      AppCompatTextView tvJobs = ViewBindings.findChildViewById(rootView, id);
      if (tvJobs == null) {
        break missingId;
      }

      id = R.id.tv_new_angle_value;
      AppCompatTextView tvNewAngleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAngleValue == null) {
        break missingId;
      }

      id = R.id.tv_new_direction;
      AppCompatTextView tvNewDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvNewDirection == null) {
        break missingId;
      }

      id = R.id.tv_range_time;
      AppCompatTextView tvRangeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeTime == null) {
        break missingId;
      }

      id = R.id.tv_real_ay;
      AppCompatTextView tvRealAy = ViewBindings.findChildViewById(rootView, id);
      if (tvRealAy == null) {
        break missingId;
      }

      id = R.id.tv_real_w;
      AppCompatTextView tvRealW = ViewBindings.findChildViewById(rootView, id);
      if (tvRealW == null) {
        break missingId;
      }

      id = R.id.tv_real_wxy;
      AppCompatTextView tvRealWxy = ViewBindings.findChildViewById(rootView, id);
      if (tvRealWxy == null) {
        break missingId;
      }

      id = R.id.tv_sensor;
      AppCompatTextView tvSensor = ViewBindings.findChildViewById(rootView, id);
      if (tvSensor == null) {
        break missingId;
      }

      id = R.id.tv_sensor_driving;
      AppCompatTextView tvSensorDriving = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorDriving == null) {
        break missingId;
      }

      id = R.id.tv_sensor_end_time;
      AppCompatTextView tvSensorEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorEndTime == null) {
        break missingId;
      }

      id = R.id.tv_sensor_end_value;
      AppCompatTextView tvSensorEndValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorEndValue == null) {
        break missingId;
      }

      id = R.id.tv_sensor_time;
      AppCompatTextView tvSensorTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorTime == null) {
        break missingId;
      }

      id = R.id.tv_silence;
      AppCompatTextView tvSilence = ViewBindings.findChildViewById(rootView, id);
      if (tvSilence == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      AppCompatTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_start_max_sensor;
      AppCompatTextView tvStartMaxSensor = ViewBindings.findChildViewById(rootView, id);
      if (tvStartMaxSensor == null) {
        break missingId;
      }

      id = R.id.tv_start_min_sensor;
      AppCompatTextView tvStartMinSensor = ViewBindings.findChildViewById(rootView, id);
      if (tvStartMinSensor == null) {
        break missingId;
      }

      id = R.id.tv_step;
      AppCompatTextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      AppCompatTextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_sync;
      AppCompatTextView tvSync = ViewBindings.findChildViewById(rootView, id);
      if (tvSync == null) {
        break missingId;
      }

      id = R.id.tv_w;
      AppCompatTextView tvW = ViewBindings.findChildViewById(rootView, id);
      if (tvW == null) {
        break missingId;
      }

      id = R.id.tv_w_tips;
      AppCompatTextView tvWTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWTips == null) {
        break missingId;
      }

      id = R.id.tv_wxy;
      AppCompatTextView tvWxy = ViewBindings.findChildViewById(rootView, id);
      if (tvWxy == null) {
        break missingId;
      }

      id = R.id.tv_wxy_tips;
      AppCompatTextView tvWxyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWxyTips == null) {
        break missingId;
      }

      id = R.id.w_group;
      LinearLayout wGroup = ViewBindings.findChildViewById(rootView, id);
      if (wGroup == null) {
        break missingId;
      }

      // The final lookup. Once wxy_group is found, every required view has been checked for null,
      // and the block goes on to construct the binding.
      id = R.id.wxy_group;
      LinearLayout wxyGroup = ViewBindings.findChildViewById(rootView, id);
      if (wxyGroup == null) {
        break missingId;
      }

      // The NestedScrollView cast is checked only after all lookups have passed, so a layout with
      // another kind of root fails here with ClassCastException after doing the full lookup work.
      return new ActivityDrivingDebugBinding((NestedScrollView) rootView, aGroup, btnAcc, btnAlgPro,
          btnAngle, btnBrake, btnCalc, btnCalcDistance, btnClear, btnConfig, btnEnd, btnFence,
          btnLocation, btnStart, btnTest01, btnTest02, btnUpload, cbIsLog, cbIsNewAlgorithm,
          cbOpenPlatform, cbOpenSensor, cbSensor, cbSensorSwitch, clA, clW, clWxy, etAngleValue,
          etAy, etFilterAngleValue, etHmsValue, etNewAngleValue, etNewDirectionValue, etRangeTime,
          etSensor, etSensorEndTime, etSensorEndValue, etSensorTime, etStableTime, etStartMaxSensor,
          etStartMinSensor, etStill, etUrl, etW, etWxy, hmsDrivingStatus, llAy, rbDebug, rbLocal,
          rbRelease, rgCheck, stepBarChart, tvA, tvAccuracy, tvAlgConfig, tvAmapConfig, tvAngle,
          tvAngleValue, tvAyTips, tvBluetoothName, tvCollec, tvConfig, tvDirection, tvDrivingMode,
          tvDrivingStatus, tvFilterAngleValue, tvGps, tvHmsValue, tvJobs, tvNewAngleValue,
          tvNewDirection, tvRangeTime, tvRealAy, tvRealW, tvRealWxy, tvSensor, tvSensorDriving,
          tvSensorEndTime, tvSensorEndValue, tvSensorTime, tvSilence, tvSpeed, tvStartMaxSensor,
          tvStartMinSensor, tvStep, tvSwitch, tvSync, tvW, tvWTips, tvWxy, tvWxyTips, wGroup,
          wxyGroup);
    }
    // Reached only through a break, with id still set to the lookup that failed. getResourceName
    // turns it into the package:type/entry form, for example a missing btn_acc gives a name ending
    // in id/btn_acc.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended to a fixed prefix, so the
    // message tells which id the layout lacks instead of leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
