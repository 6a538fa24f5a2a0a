/*
 * Maps a weather warning name and a warning level, both given as Chinese text, to a raw resource
 * id, and hands that id to a callback as decimal text. handleWeather switches on the exact name,
 * then tests the level against the orange, red, blue and yellow strings. Each name covers its own
 * subset of those four levels, and a few names cover none. The single shared instance keeps no
 * state, so each call depends only on its arguments and the compiled R.raw ids.
 */
package cn.evvitra.ad.inland.util;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.velviren.stepcounter.R;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WeatherResourceResolver {
    /**
     * Shared singleton with no fields of its own, so it needs no setup before use.
     */
    @NotNull
    public static final WeatherResourceResolver INSTANCE = new WeatherResourceResolver();

    /**
     * The callback runs at most once. It never runs for a null weather or for a weather name
     * without a case here. For a known name it always runs, with "" when level is null or matches no
     * level listed for that name.
     */
    public final void handleWeather(@Nullable String weather, @Nullable String level, @NotNull Function1<? super String, Unit> callback) {
        // Runs before the weather check, so a null callback throws even when weather is null and
        // nothing would have been called.
        Intrinsics.checkNotNullParameter(callback, "callback");
        if (weather == null) {
            return;
        }
        // A string switch matches by hashCode and then equals, so the name must match exactly. A
        // trailing space or any other extra character falls to default and produces no callback.
        switch (weather) {
            case "暴雪":
                // Intrinsics.areEqual accepts null, so a null level fails every test here and
                // reaches the final else, which passes "".
                if (Intrinsics.areEqual(level, "橙色")) {
                    // String.valueOf turns the int id into decimal text, so an id of 42 would
                    // arrive as "42". A caller parses the text back to an int and reads "" as no
                    // resource.
                    callback.invoke(String.valueOf(R.raw.baoxuechengse));
                } else if (Intrinsics.areEqual(level, "红色")) {
                    callback.invoke(String.valueOf(R.raw.baoxuehongse));
                } else if (Intrinsics.areEqual(level, "蓝色")) {
                    callback.invoke(String.valueOf(R.raw.baoxuelanse));
                } else if (Intrinsics.areEqual(level, "黄色")) {
                    callback.invoke(String.valueOf(R.raw.baoxuehuangse));
                } else {
                    callback.invoke("");
                }
                // Every case ends in break; without one, control would run into the next case and
                // call the callback a second time.
                break;
            case "冰雹":
                // Only red has a resource for this name; orange, blue, yellow and every other
                // level give "".
                if (Intrinsics.areEqual(level, "红色")) {
                    callback.invoke(String.valueOf(R.raw.bingbaohongse));
                } else {
                    callback.invoke("");
                }
                break;
            case "雷雨大风":
                if (Intrinsics.areEqual(level, "橙色")) {
                    callback.invoke(String.valueOf(R.raw.leiyudafengchengse));
                } else if (Intrinsics.areEqual(level, "红色")) {
                    callback.invoke(String.valueOf(R.raw.leiyudafenghongse));
                } else if (Intrinsics.areEqual(level, "蓝色")) {
                    callback.invoke(String.valueOf(R.raw.leiyudafenglanse));
                } else if (Intrinsics.areEqual(level, "黄色")) {
                    callback.invoke(String.valueOf(R.raw.leiyudafenghuangse));
                } else {
                    callback.invoke("");
                }
                break;
            // Every level, matched or not, yields "" here, so this name never gets a resource id.
            case "雷电":
                if (Intrinsics.areEqual(level, "橙色") || Intrinsics.areEqual(level, "红色") || Intrinsics.areEqual(level, "蓝色") || Intrinsics.areEqual(level, "黄色")) {
                    callback.invoke("");
                } else {
                    callback.invoke("");
                }
                break;
            // Like 暴雪, 雷雨大风, 台风 and 大风, this name has a separate resource for each of the four
            // levels.
            case "暴雨":
                if (Intrinsics.areEqual(level, "橙色")) {
                    callback.invoke(String.valueOf(R.raw.baoyuchengse));
                } else if (Intrinsics.areEqual(level, "红色")) {
                    callback.invoke(String.valueOf(R.raw.baoyuhongse));
                } else if (Intrinsics.areEqual(level, "蓝色")) {
                    callback.invoke(String.valueOf(R.raw.baoyulanse));
                } else if (Intrinsics.areEqual(level, "黄色")) {
                    callback.invoke(String.valueOf(R.raw.baoyuhuangse));
                } else {
                    callback.invoke("");
                }
                break;
            // This name has no blue resource, so blue is handled like a null or unknown level and
            // gives "". 结冰 and 大雾 below lack blue in the same way.
            case "沙尘暴":
                if (Intrinsics.areEqual(level, "橙色")) {
                    callback.invoke(String.valueOf(R.raw.shachenbaochengse));
                } else if (Intrinsics.areEqual(level, "红色")) {
                    callback.invoke(String.valueOf(R.raw.shachenbaohongse));
                } else if (Intrinsics.areEqual(level, "黄色")) {
                    callback.invoke(String.valueOf(R.raw.shachenbaohuangse));
                } else {
                    callback.invoke("");
                }
                break;
            case "台风":
                if (Intrinsics.areEqual(level, "橙色")) {
                    callback.invoke(String.valueOf(R.raw.taifengchenngse));
                } else if (Intrinsics.areEqual(level, "红色")) {
                    callback.invoke(String.valueOf(R.raw.taifenghongse));
                } else if (Intrinsics.areEqual(level, "蓝色")) {
                    callback.invoke(String.valueOf(R.raw.taifenglanse));
                } else if (Intrinsics.areEqual(level, "黄色")) {
                    callback.invoke(String.valueOf(R.raw.taifenghuangse));
                } else {
                    callback.invoke("");
                }
                break;
            case "结冰":
                if (Intrinsics.areEqual(level, "橙色")) {
                    callback.invoke(String.valueOf(R.raw.jiebingchengse));
                } else if (Intrinsics.areEqual(level, "红色")) {
                    callback.invoke(String.valueOf(R.raw.jiebinghongse));
                } else if (Intrinsics.areEqual(level, "黄色")) {
                    callback.invoke(String.valueOf(R.raw.jiebinghuangse));
                } else {
                    callback.invoke("");
                }
                break;
            case "大风":
                if (Intrinsics.areEqual(level, "橙色")) {
                    callback.invoke(String.valueOf(R.raw.dafengchengse));
                } else if (Intrinsics.areEqual(level, "红色")) {
                    callback.invoke(String.valueOf(R.raw.dafenghongse));
                } else if (Intrinsics.areEqual(level, "蓝色")) {
                    callback.invoke(String.valueOf(R.raw.dafenglanse));
                } else if (Intrinsics.areEqual(level, "黄色")) {
                    callback.invoke(String.valueOf(R.raw.dafenghuangse));
                } else {
                    callback.invoke("");
                }
                break;
            case "大雾":
                if (Intrinsics.areEqual(level, "橙色")) {
                    callback.invoke(String.valueOf(R.raw.dawuchengse));
                } else if (Intrinsics.areEqual(level, "红色")) {
                    callback.invoke(String.valueOf(R.raw.dawuhongse));
                } else if (Intrinsics.areEqual(level, "黄色")) {
                    callback.invoke(String.valueOf(R.raw.dawuhuangse));
                } else {
                    callback.invoke("");
                }
                break;
            // As with "雷电", every level yields "" here.
            case "高温":
                if (Intrinsics.areEqual(level, "橙色") || Intrinsics.areEqual(level, "红色") || Intrinsics.areEqual(level, "蓝色") || Intrinsics.areEqual(level, "黄色")) {
                    callback.invoke("");
                } else {
                    callback.invoke("");
                }
                break;
            // This name has red, blue and yellow resources but no orange one, so orange also gives
            // "".
            case "强对流":
                if (Intrinsics.areEqual(level, "红色")) {
                    callback.invoke(String.valueOf(R.raw.duiliuhongse));
                } else if (Intrinsics.areEqual(level, "蓝色")) {
                    callback.invoke(String.valueOf(R.raw.duiliulanse));
                } else if (Intrinsics.areEqual(level, "黄色")) {
                    callback.invoke(String.valueOf(R.raw.duiliuhuangse));
                } else {
                    callback.invoke("");
                }
                break;
            // To give a new name resources, add a case above with its own level tests, a final
            // else that passes "", and a closing break, following the other cases.
            default:
                break;
        }
    }
}
