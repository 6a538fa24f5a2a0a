/*
 * Message class holding three integer fields, each zero by default and returned unchanged by its
 * getter. A shared DEFAULT_INSTANCE, built at class load, backs both static accessors and the
 * Builder's starting state. a() hands out a field table naming the three fields in field-number
 * order. It also hands out a PARSER that is created on first request and cached in a volatile
 * field.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.bg;
import com.tapsdk.tapad.mc;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;
import com.tapsdk.tapad.ze;

    public final class TapAdResp$TrackTimesObject extends GeneratedMessageLite<TapAdResp$TrackTimesObject, TapAdResp$TrackTimesObject.Builder> implements mc {
        /**
         * Built once by the private constructor with all three counts at 0. getDefaultInstance and
         * defaultInstance both return this object.
         */
        private static final TapAdResp$TrackTimesObject DEFAULT_INSTANCE = new TapAdResp$TrackTimesObject();
        public static final int ORIGIN_VIEW_MONITOR_URLS_MAX_TIMES_FIELD_NUMBER = 1;
        private static volatile ze<TapAdResp$TrackTimesObject> PARSER;
        public static final int VALID_VIEW_MONITOR_URLS_MAX_TIMES_FIELD_NUMBER = 2;
        public static final int VIEW_MONITOR_URLS_MAX_TIMES_FIELD_NUMBER = 3;
        private int originViewMonitorUrlsMaxTimes_;
        private int validViewMonitorUrlsMaxTimes_;
        private int viewMonitorUrlsMaxTimes_;

        static {
            GeneratedMessageLite.a(TapAdResp$TrackTimesObject.class, DEFAULT_INSTANCE);
        }

        private TapAdResp$TrackTimesObject() {
        }

        public static TapAdResp$TrackTimesObject getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static TapAdResp$TrackTimesObject defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        // Generated-message operations, selected by the ordinal of the requested method.
        @Override
        public final Object a(GeneratedMessageLite.e method) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // Field numbers 1, 2 and 3 match declaration order here; keep this array in
                    // step with the constants when adding a field.
                    Object[] os = new Object[]{"originViewMonitorUrlsMaxTimes_", "validViewMonitorUrlsMaxTimes_", "viewMonitorUrlsMaxTimes_"};
                    return new bg(DEFAULT_INSTANCE, "", os);
                case 3:
                    return new TapAdResp$TrackTimesObject();
                case 4:
                    return new TapAdResp$TrackTimesObject.Builder(0);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Reads PARSER once into cached and returns it without locking when it is set.
                    // On null, the code locks the class and re-reads, so concurrent first callers
                    // create only one parser.
                    ze cached = PARSER;
                    ze parser = cached;
                    if (cached == null) {
                        synchronized (TapAdResp$TrackTimesObject.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.b<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }

                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Returns the stored count as-is, 0 when unset. No bound is applied, so negative values
         * pass through unchanged.
         */
        public final int getOriginViewMonitorUrlsMaxTimes() {
            return this.originViewMonitorUrlsMaxTimes_;
        }

        public final int getValidViewMonitorUrlsMaxTimes() {
            return this.validViewMonitorUrlsMaxTimes_;
        }

        public final int getViewMonitorUrlsMaxTimes() {
            return this.viewMonitorUrlsMaxTimes_;
        }

        public static final class Builder extends GeneratedMessageLite.a<TapAdResp$TrackTimesObject, Builder> implements mc {
            private Builder() {
                super(TapAdResp$TrackTimesObject.getDefaultInstance());
            }

            /**
             * Ignores its argument and delegates to the private constructor, which starts from
             * DEFAULT_INSTANCE; a() calls it with 0.
             */
            public Builder(int unused) {
                this();
            }
        }
    }
