/*
 * Builds a JSON object holding the caller's source and sends it to EventLog as a journey_click or
 * journey_detail_show event. Any exception is swallowed, so tracking cannot interrupt the caller.
 */
package cn.evvitra.ad.inland.util;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * 行程事件跟踪器
 */
public final class JourneyTracker {

    @NotNull
    public static final JourneyTracker INSTANCE = new JourneyTracker();

    @NotNull
    public static final String EVENT_METHOD = "driving";

    public void journeyShow() {
    }

    public void journeyClick(@NotNull String source) {
        try {
            JSONObject attributes = new JSONObject();
            attributes.put("source", source);
            EventLog.onEventV3("journey_click", attributes);
        } catch (Exception ignored) {
        }
    }

    public void journeyDetailShow(@NotNull String source) {
        try {
            JSONObject attributes = new JSONObject();
            attributes.put("source", source);
            EventLog.onEventV3("journey_detail_show", attributes);
        } catch (Exception ignored) {
        }
    }
}
