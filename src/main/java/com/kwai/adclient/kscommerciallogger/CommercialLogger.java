/*
 * Keeps one process-wide logger that sends each event to a Reporter as its tag plus its string
 * form, after init has supplied the delegates and switched it on. Until init sets enabled to true,
 * report returns at once. getInstance hands every caller the same lazily built instance from the
 * nested holder. Before reporting, prepare reads the event's ad, page, business, source and extra
 * parts when a tracker is set.
 */
package com.kwai.adclient.kscommerciallogger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.adclient.kscommerciallogger.delegate.Reporter;
import com.kwai.adclient.kscommerciallogger.delegate.Tracker;
import com.kwai.adclient.kscommerciallogger.model.LogEvent;

import org.json.JSONObject;

public final class CommercialLogger {
    private Tracker tracker;
    private Reporter reporter;
    private JSONObject extra;
    private boolean isDebug = false;
    /**
     * Defaults to false, so report drops every event until init passes enabled = true.
     */
    private boolean enabled = false;

    /**
     * The byte argument is ignored; the holder uses this public signature to reach the private
     * no-argument constructor.
     */
    public CommercialLogger(byte marker) {
        this();
    }

    /**
     * May be called more than once; each call replaces all five settings together, and a null
     * extra clears the previous one.
     */
    public void init(@NonNull Tracker tracker, @NonNull Reporter reporter,
                     @Nullable JSONObject extra, boolean isDebug, boolean enabled) {
        this.tracker = tracker;
        this.reporter = reporter;
        this.extra = extra;
        this.isDebug = isDebug;
        this.enabled = enabled;
    }

    private CommercialLogger() {
    }

    public void report(LogEvent logEvent) {
        // A null event or a disabled logger stops here, before prepare or the reporter is touched.
        if (logEvent == null || !enabled) return;
        prepare(logEvent);
        // With a null reporter, prepare still runs but nothing is sent.
        if (reporter != null) reporter.log(logEvent.getTag(), logEvent.toString());
    }

    public static CommercialLogger getInstance() {
        return InstanceHolder.getInstance();
    }

    public static final class InstanceHolder {
        private static CommercialLogger instance;

        public static CommercialLogger getInstance() {
            // Builds the instance on the first call and returns that same object on every later
            // call.
            if (instance == null) {
                instance = new CommercialLogger((byte) 0);
            }
            return instance;
        }
    }

    private void prepare(@NonNull LogEvent logEvent) {
        // Without a tracker, none of the event's parts are read.
        if (tracker == null) return;

        // Only reads the event's fields; nothing is handed to the tracker here
        if (logEvent.getAdInfo() != null) {
            String adInfoStr = logEvent.getAdInfo().value;
        }
        if (logEvent.getPageInfo() != null) {
            logEvent.getPageInfo().getValue();
        }
        logEvent.getBusinessInfo();
        LoggerUtils.format(logEvent.getSourceInfo());
        LoggerUtils.format(logEvent.getExtraInfo());
    }

    public JSONObject getExtra() {
        return extra;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDebug() {
        return isDebug;
    }
}
