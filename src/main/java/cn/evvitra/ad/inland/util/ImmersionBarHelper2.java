/*
 * Wraps an ImmersionBar for an activity, a fragment, a dialog fragment or an activity with a
 * dialog, and reports bar geometry to the listener held in the bar params after orientation
 * changes. updateOrientation records portrait and landscape side into a reused ImmersionBarConfig
 * and posts this object to the decor view. run then fills in bar sizes and notch data and calls
 * the listener. destroy clears the config, the listener and the bar, after which the bar-guarded
 * methods do nothing.
 */
package cn.evvitra.ad.inland.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.view.Surface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.BarConfig;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.NotchUtils;

public class ImmersionBarHelper2 implements Runnable {
    public ImmersionBar immersionBar;
    public int notchHeight;
    public ImmersionBarConfig barConfig;
    public BarChangeListener barChangeListener;

    /**
     * Objects of any other type leave immersionBar null. Within each fragment branch the
     * DialogFragment check comes first, so those types get their own ImmersionBar constructor.
     */
    public ImmersionBarHelper2(Object object) {
        if (object instanceof Activity) {
            if (immersionBar == null) {
                immersionBar = new ImmersionBar((Activity) object);
            }
        } else if (object instanceof Fragment) {
            if (immersionBar == null) {
                if (object instanceof DialogFragment) {
                    immersionBar = new ImmersionBar((DialogFragment) object);
                } else {
                    immersionBar = new ImmersionBar((Fragment) object);
                }
            }
        } else {
            if (object instanceof android.app.Fragment) {
                if (immersionBar == null) {
                    if (object instanceof android.app.DialogFragment) {
                        immersionBar = new ImmersionBar((android.app.DialogFragment) object);
                    } else {
                        immersionBar = new ImmersionBar((android.app.Fragment) object);
                    }
                }
            }
        }
    }

    public ImmersionBarHelper2(Activity activity, Dialog dialog) {
        if (immersionBar == null) {
            immersionBar = new ImmersionBar(activity, dialog);
        }
    }

    public final void updateOrientation(Configuration configuration) {
        // The listener is taken over even when the bar params hold none
        if (immersionBar != null && immersionBar.C()
                && (barChangeListener = immersionBar.getBarParams().t) != null) {
            Activity activity = immersionBar.getActivity();
            // The config is created once and then reused across later orientation changes.
            if (barConfig == null) {
                barConfig = new ImmersionBarConfig();
            }
            barConfig.setPortrait(configuration.orientation == Configuration.ORIENTATION_PORTRAIT);
            // Rotation picks the landscape side: ROTATION_90 sets left, ROTATION_270 sets right,
            // and 0 or 180 clear both, independent of the portrait flag.
            int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
            if (rotation == Surface.ROTATION_90) {
                barConfig.setLandscapeLeft(true);
                barConfig.setLandscapeRight(false);
            } else if (rotation == Surface.ROTATION_270) {
                barConfig.setLandscapeLeft(false);
                barConfig.setLandscapeRight(true);
            } else {
                barConfig.setLandscapeLeft(false);
                barConfig.setLandscapeRight(false);
            }
            // Posting defers run to the decor view's message queue rather than calling it here.
            // run relies on the barConfig and barChangeListener set above.
            activity.getWindow().getDecorView().post(this);
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        updateOrientation(newConfig);
    }

    public void updateForConfiguration(Configuration newConfig) {
        if (immersionBar != null) {
            // The bar receives the new configuration before the orientation is recorded and the
            // listener is scheduled.
            immersionBar.G(newConfig);
            updateOrientation(newConfig);
        }
    }

    public void destroy() {
        barConfig = null;
        barChangeListener = null;
        if (immersionBar != null) {
            immersionBar.H();
            immersionBar = null;
        }
    }

    public void onResume() {
        if (immersionBar != null) {
            immersionBar.I();
        }
    }

    public ImmersionBar get() {
        return immersionBar;
    }

    @Override
    public void run() {
        if (immersionBar != null && immersionBar.getActivity() != null) {
            Activity activity = immersionBar.getActivity();
            // A new BarConfig is built on every run, so the copied sizes reflect the activity at
            // that moment.
            BarConfig barParams = new BarConfig(activity);
            barConfig.setStatusBarHeight(barParams.k());
            barConfig.setNavigationBar(barParams.m());
            barConfig.setNavigationBarHeight(barParams.d());
            barConfig.setNavigationBarWidth(barParams.g());
            barConfig.setActionBarHeight(barParams.a());

            boolean notch = NotchUtils.hasNotchScreen(activity);
            barConfig.setNotchScreen(notch);
            // The notch height is read once and kept; a reading of zero leaves it to be read again
            // on the next run.
            if (notch && notchHeight == 0) {
                notchHeight = NotchUtils.getNotchHeight(activity);
                barConfig.setNotchHeight(notchHeight);
            }

            barChangeListener.onBarChange(barConfig);
        }
    }
}
