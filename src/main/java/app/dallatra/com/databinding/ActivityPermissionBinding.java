/*
 * Holds typed references to the views of the activity_permission layout so callers can reach them
 * without repeated ID lookups. inflate builds the view tree from that layout and hands its root to
 * bind, which looks up 51 child views by resource ID in a fixed order and throws as soon as one is
 * absent. Only when every lookup succeeds does bind call the private constructor. The resulting
 * instance keeps the root ConstraintLayout, returned by getRoot, plus ten groups of views that
 * share a name stem and a few text views outside those groups. All fields are final, so each
 * reference stays bound to the same view for the life of the binding.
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

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is set
 * once, so an instance cannot be pointed at a different view tree; binding another tree means
 * calling bind or inflate again for a new instance.
 */
public final class ActivityPermissionBinding implements ViewBinding {
  /**
   * The view that bind was given, kept as a ConstraintLayout. It is private and reachable only
   * through getRoot, which is how callers place the tree on screen or add it to a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Ten text views from the btn_* IDs, one per group stem: AutoStart, Battery, Bluetooth, Heath,
   * Location, LocationService, Lock, Notification, Phone and Stable. This class sets no listeners
   * or text on them; it only holds the references.
   */
  @NonNull
  public final AppCompatTextView btnAutoStart;

  @NonNull
  public final AppCompatTextView btnBattery;

  @NonNull
  public final AppCompatTextView btnBluetooth;

  @NonNull
  public final AppCompatTextView btnHeath;

  @NonNull
  public final AppCompatTextView btnLocation;

  @NonNull
  public final AppCompatTextView btnLocationService;

  @NonNull
  public final AppCompatTextView btnLock;

  @NonNull
  public final AppCompatTextView btnNotification;

  @NonNull
  public final AppCompatTextView btnPhone;

  @NonNull
  public final AppCompatTextView btnStable;

  /**
   * Ten ConstraintLayout containers from the cl_* IDs, one per group stem. They are distinct from
   * rootView and are found beneath it.
   */
  @NonNull
  public final ConstraintLayout clAutoStart;

  @NonNull
  public final ConstraintLayout clBattery;

  @NonNull
  public final ConstraintLayout clBluetooth;

  @NonNull
  public final ConstraintLayout clHeath;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final ConstraintLayout clLocationService;

  @NonNull
  public final ConstraintLayout clLock;

  @NonNull
  public final ConstraintLayout clNotification;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final ConstraintLayout clStable;

  /**
   * Ten image views from the iv_* IDs, one per group stem, held only as references.
   */
  @NonNull
  public final AppCompatImageView ivAutoStart;

  @NonNull
  public final AppCompatImageView ivBattery;

  @NonNull
  public final AppCompatImageView ivBluetooth;

  @NonNull
  public final AppCompatImageView ivHeath;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final AppCompatImageView ivLocationService;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final AppCompatImageView ivNotification;

  @NonNull
  public final AppCompatImageView ivPhone;

  @NonNull
  public final AppCompatImageView ivStable;

  /**
   * Text views from the tv_* IDs, 21 in all. Most groups pair a Title view with a Content view.
   */
  @NonNull
  public final AppCompatTextView tvAutoStartContent;

  @NonNull
  public final AppCompatTextView tvAutoStartTitle;

  @NonNull
  public final AppCompatTextView tvBatteryContent;

  @NonNull
  public final AppCompatTextView tvBatteryTitle;

  /**
   * The Bluetooth group differs from the others: it has tvBluetooth where the other groups have a
   * Title field. Code that walks title and content pairs by name must treat this case separately.
   */
  @NonNull
  public final AppCompatTextView tvBluetooth;

  @NonNull
  public final AppCompatTextView tvBluetoothContent;

  /**
   * Belongs to no group stem. It maps to the tv_content ID and is looked up between the Bluetooth
   * and Heath text views.
   */
  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvHeathContent;

  @NonNull
  public final AppCompatTextView tvHeathTitle;

  @NonNull
  public final AppCompatTextView tvLocationContent;

  @NonNull
  public final AppCompatTextView tvLocationServiceContent;

  @NonNull
  public final AppCompatTextView tvLocationServiceTitle;

  @NonNull
  public final AppCompatTextView tvLocationTitle;

  @NonNull
  public final AppCompatTextView tvLockContent;

  @NonNull
  public final AppCompatTextView tvLockTitle;

  @NonNull
  public final AppCompatTextView tvNotificationContent;

  @NonNull
  public final AppCompatTextView tvNotificationTitle;

  @NonNull
  public final AppCompatTextView tvPhoneContent;

  @NonNull
  public final AppCompatTextView tvPhoneTitle;

  @NonNull
  public final AppCompatTextView tvStableContent;

  @NonNull
  public final AppCompatTextView tvStableTitle;

  /**
   * Private, so bind is the only way to build an instance, and every instance comes from a tree
   * where all 51 lookups succeeded. The parameters are positional and many share a type, so
   * swapping two AppCompatTextView arguments still compiles but binds the wrong view. The argument
   * order in bind must match this list exactly.
   */
  private ActivityPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnAutoStart, @NonNull AppCompatTextView btnBattery,
      @NonNull AppCompatTextView btnBluetooth, @NonNull AppCompatTextView btnHeath,
      @NonNull AppCompatTextView btnLocation, @NonNull AppCompatTextView btnLocationService,
      @NonNull AppCompatTextView btnLock, @NonNull AppCompatTextView btnNotification,
      @NonNull AppCompatTextView btnPhone, @NonNull AppCompatTextView btnStable,
      @NonNull ConstraintLayout clAutoStart, @NonNull ConstraintLayout clBattery,
      @NonNull ConstraintLayout clBluetooth, @NonNull ConstraintLayout clHeath,
      @NonNull ConstraintLayout clLocation, @NonNull ConstraintLayout clLocationService,
      @NonNull ConstraintLayout clLock, @NonNull ConstraintLayout clNotification,
      @NonNull ConstraintLayout clPhone, @NonNull ConstraintLayout clStable,
      @NonNull AppCompatImageView ivAutoStart, @NonNull AppCompatImageView ivBattery,
      @NonNull AppCompatImageView ivBluetooth, @NonNull AppCompatImageView ivHeath,
      @NonNull AppCompatImageView ivLocation, @NonNull AppCompatImageView ivLocationService,
      @NonNull AppCompatImageView ivLock, @NonNull AppCompatImageView ivNotification,
      @NonNull AppCompatImageView ivPhone, @NonNull AppCompatImageView ivStable,
      @NonNull AppCompatTextView tvAutoStartContent, @NonNull AppCompatTextView tvAutoStartTitle,
      @NonNull AppCompatTextView tvBatteryContent, @NonNull AppCompatTextView tvBatteryTitle,
      @NonNull AppCompatTextView tvBluetooth, @NonNull AppCompatTextView tvBluetoothContent,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvHeathContent,
      @NonNull AppCompatTextView tvHeathTitle, @NonNull AppCompatTextView tvLocationContent,
      @NonNull AppCompatTextView tvLocationServiceContent,
      @NonNull AppCompatTextView tvLocationServiceTitle, @NonNull AppCompatTextView tvLocationTitle,
      @NonNull AppCompatTextView tvLockContent, @NonNull AppCompatTextView tvLockTitle,
      @NonNull AppCompatTextView tvNotificationContent,
      @NonNull AppCompatTextView tvNotificationTitle, @NonNull AppCompatTextView tvPhoneContent,
      @NonNull AppCompatTextView tvPhoneTitle, @NonNull AppCompatTextView tvStableContent,
      @NonNull AppCompatTextView tvStableTitle) {
    // Plain field copies with no checks. The non-null guarantee comes from bind, which tests each
    // value before calling here.
    this.rootView = rootView;
    this.btnAutoStart = btnAutoStart;
    this.btnBattery = btnBattery;
    this.btnBluetooth = btnBluetooth;
    this.btnHeath = btnHeath;
    this.btnLocation = btnLocation;
    this.btnLocationService = btnLocationService;
    this.btnLock = btnLock;
    this.btnNotification = btnNotification;
    this.btnPhone = btnPhone;
    this.btnStable = btnStable;
    this.clAutoStart = clAutoStart;
    this.clBattery = clBattery;
    this.clBluetooth = clBluetooth;
    this.clHeath = clHeath;
    this.clLocation = clLocation;
    this.clLocationService = clLocationService;
    this.clLock = clLock;
    this.clNotification = clNotification;
    this.clPhone = clPhone;
    this.clStable = clStable;
    this.ivAutoStart = ivAutoStart;
    this.ivBattery = ivBattery;
    this.ivBluetooth = ivBluetooth;
    this.ivHeath = ivHeath;
    this.ivLocation = ivLocation;
    this.ivLocationService = ivLocationService;
    this.ivLock = ivLock;
    this.ivNotification = ivNotification;
    this.ivPhone = ivPhone;
    this.ivStable = ivStable;
    this.tvAutoStartContent = tvAutoStartContent;
    this.tvAutoStartTitle = tvAutoStartTitle;
    this.tvBatteryContent = tvBatteryContent;
    this.tvBatteryTitle = tvBatteryTitle;
    this.tvBluetooth = tvBluetooth;
    this.tvBluetoothContent = tvBluetoothContent;
    this.tvContent = tvContent;
    this.tvHeathContent = tvHeathContent;
    this.tvHeathTitle = tvHeathTitle;
    this.tvLocationContent = tvLocationContent;
    this.tvLocationServiceContent = tvLocationServiceContent;
    this.tvLocationServiceTitle = tvLocationServiceTitle;
    this.tvLocationTitle = tvLocationTitle;
    this.tvLockContent = tvLockContent;
    this.tvLockTitle = tvLockTitle;
    this.tvNotificationContent = tvNotificationContent;
    this.tvNotificationTitle = tvNotificationTitle;
    this.tvPhoneContent = tvPhoneContent;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvStableContent = tvStableContent;
    this.tvStableTitle = tvStableTitle;
  }

  /**
   * Returns the same ConstraintLayout that bind received, so the root from the ViewBinding
   * contract and every field of this binding belong to one tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent and no attach. The returned root has no parent, so the caller must
   * place it, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it, then binds. A null parent is acceptable only when
   * attachToParent is false, because the attach step calls parent.addView directly.
   */
  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes LayoutInflater return the layout's own root rather than
    // parent, and bind needs that root. A non-null parent still supplies the layout params for the
    // inflated root.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    // The root is attached by hand after inflation instead of passing true above. This keeps root
    // pointing at the inflated view, so bind and getRoot see the ConstraintLayout and not the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. If a view is missing, the exception is thrown while the root
    // is already added to parent.
    return bind(root);
  }

  /**
   * Binds a tree that is already inflated and carries these IDs. rootView must be a
   * ConstraintLayout; otherwise the cast in the constructor call throws ClassCastException, but
   * only after all lookups have succeeded.
   */
  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // Labeled block used as a jump target. Each failed lookup breaks out of it to the throw below,
    // which skips the constructor. Control cannot fall off the end of the block, because the block
    // ends in a return.
    missingId: {
      // id is assigned before each lookup so that, on a break, it names the view that failed.
      // Lookups run in field order. For example, if both btn_lock and iv_phone are absent, the
      // btn_lock lookup (the seventh) fails first and the message names it; iv_phone is never
      // tried.
      id = R.id.btn_auto_start;
      // ViewBindings.findChildViewById searches beneath rootView, not rootView itself, and returns
      // null when nothing matches. The result type is inferred from the declared variable, so a
      // view of another class under this ID fails with a ClassCastException at this assignment and
      // never reaches the null check.
      AppCompatTextView btnAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoStart == null) {
        break missingId;
      }

      id = R.id.btn_battery;
      AppCompatTextView btnBattery = ViewBindings.findChildViewById(rootView, id);
      if (btnBattery == null) {
        break missingId;
      }

      id = R.id.btn_bluetooth;
      AppCompatTextView btnBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (btnBluetooth == null) {
        break missingId;
      }

      id = R.id.btn_heath;
      AppCompatTextView btnHeath = ViewBindings.findChildViewById(rootView, id);
      if (btnHeath == null) {
        break missingId;
      }

      id = R.id.btn_location;
      AppCompatTextView btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btn_location_service;
      AppCompatTextView btnLocationService = ViewBindings.findChildViewById(rootView, id);
      if (btnLocationService == null) {
        break missingId;
      }

      id = R.id.btn_lock;
      AppCompatTextView btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.btn_notification;
      AppCompatTextView btnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnNotification == null) {
        break missingId;
      }

      id = R.id.btn_phone;
      AppCompatTextView btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.btn_stable;
      AppCompatTextView btnStable = ViewBindings.findChildViewById(rootView, id);
      if (btnStable == null) {
        break missingId;
      }

      // Container lookups follow the ten btn_* lookups. A missing container is reported only when
      // every btn_* view was found.
      id = R.id.cl_auto_start;
      ConstraintLayout clAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (clAutoStart == null) {
        break missingId;
      }

      id = R.id.cl_battery;
      ConstraintLayout clBattery = ViewBindings.findChildViewById(rootView, id);
      if (clBattery == null) {
        break missingId;
      }

      id = R.id.cl_bluetooth;
      ConstraintLayout clBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (clBluetooth == null) {
        break missingId;
      }

      id = R.id.cl_heath;
      ConstraintLayout clHeath = ViewBindings.findChildViewById(rootView, id);
      if (clHeath == null) {
        break missingId;
      }

      id = R.id.cl_location;
      ConstraintLayout clLocation = ViewBindings.findChildViewById(rootView, id);
      if (clLocation == null) {
        break missingId;
      }

      id = R.id.cl_location_service;
      ConstraintLayout clLocationService = ViewBindings.findChildViewById(rootView, id);
      if (clLocationService == null) {
        break missingId;
      }

      id = R.id.cl_lock;
      ConstraintLayout clLock = ViewBindings.findChildViewById(rootView, id);
      if (clLock == null) {
        break missingId;
      }

      id = R.id.cl_notification;
      ConstraintLayout clNotification = ViewBindings.findChildViewById(rootView, id);
      if (clNotification == null) {
        break missingId;
      }

      id = R.id.cl_phone;
      ConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.cl_stable;
      ConstraintLayout clStable = ViewBindings.findChildViewById(rootView, id);
      if (clStable == null) {
        break missingId;
      }

      // Image lookups come after all ten containers, so a missing iv_* view is reported only when
      // no btn_* or cl_* view was missing.
      id = R.id.iv_auto_start;
      AppCompatImageView ivAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoStart == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      AppCompatImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_bluetooth;
      AppCompatImageView ivBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (ivBluetooth == null) {
        break missingId;
      }

      id = R.id.iv_heath;
      AppCompatImageView ivHeath = ViewBindings.findChildViewById(rootView, id);
      if (ivHeath == null) {
        break missingId;
      }

      id = R.id.iv_location;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_location_service;
      AppCompatImageView ivLocationService = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationService == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      AppCompatImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      AppCompatImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_stable;
      AppCompatImageView ivStable = ViewBindings.findChildViewById(rootView, id);
      if (ivStable == null) {
        break missingId;
      }

      // Text lookups come last, 21 in all, in the same order as the constructor's tv parameters.
      id = R.id.tv_auto_start_content;
      AppCompatTextView tvAutoStartContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoStartContent == null) {
        break missingId;
      }

      id = R.id.tv_auto_start_title;
      AppCompatTextView tvAutoStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoStartTitle == null) {
        break missingId;
      }

      id = R.id.tv_battery_content;
      AppCompatTextView tvBatteryContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryContent == null) {
        break missingId;
      }

      id = R.id.tv_battery_title;
      AppCompatTextView tvBatteryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryTitle == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth;
      AppCompatTextView tvBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetooth == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_content;
      AppCompatTextView tvBluetoothContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_heath_content;
      AppCompatTextView tvHeathContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHeathContent == null) {
        break missingId;
      }

      id = R.id.tv_heath_title;
      AppCompatTextView tvHeathTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeathTitle == null) {
        break missingId;
      }

      id = R.id.tv_location_content;
      AppCompatTextView tvLocationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationContent == null) {
        break missingId;
      }

      id = R.id.tv_location_service_content;
      AppCompatTextView tvLocationServiceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationServiceContent == null) {
        break missingId;
      }

      id = R.id.tv_location_service_title;
      AppCompatTextView tvLocationServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationServiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_location_title;
      AppCompatTextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      id = R.id.tv_lock_content;
      AppCompatTextView tvLockContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLockContent == null) {
        break missingId;
      }

      id = R.id.tv_lock_title;
      AppCompatTextView tvLockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLockTitle == null) {
        break missingId;
      }

      id = R.id.tv_notification_content;
      AppCompatTextView tvNotificationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationContent == null) {
        break missingId;
      }

      id = R.id.tv_notification_title;
      AppCompatTextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_content;
      AppCompatTextView tvPhoneContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneContent == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      AppCompatTextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_stable_content;
      AppCompatTextView tvStableContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStableContent == null) {
        break missingId;
      }

      id = R.id.tv_stable_title;
      AppCompatTextView tvStableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStableTitle == null) {
        break missingId;
      }

      // Reached only when all 51 lookups returned non-null. This is the first point where
      // rootView's own type is checked, so a root of any other type fails at this cast.
      return new ActivityPermissionBinding((ConstraintLayout) rootView, btnAutoStart, btnBattery,
          btnBluetooth, btnHeath, btnLocation, btnLocationService, btnLock, btnNotification,
          btnPhone, btnStable, clAutoStart, clBattery, clBluetooth, clHeath, clLocation,
          clLocationService, clLock, clNotification, clPhone, clStable, ivAutoStart, ivBattery,
          ivBluetooth, ivHeath, ivLocation, ivLocationService, ivLock, ivNotification, ivPhone,
          ivStable, tvAutoStartContent, tvAutoStartTitle, tvBatteryContent, tvBatteryTitle,
          tvBluetooth, tvBluetoothContent, tvContent, tvHeathContent, tvHeathTitle,
          tvLocationContent, tvLocationServiceContent, tvLocationServiceTitle, tvLocationTitle,
          tvLockContent, tvLockTitle, tvNotificationContent, tvNotificationTitle, tvPhoneContent,
          tvPhoneTitle, tvStableContent, tvStableTitle);
    }
    // getResourceName turns the integer ID into its package:type/entry form, so the message shows
    // a readable name ending in, for example, id/btn_lock rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that a required view is null. Nothing in this class catches it, so it reaches
    // whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
