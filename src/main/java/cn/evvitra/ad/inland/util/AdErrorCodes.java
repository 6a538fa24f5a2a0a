/*
 * Translates raw SDK error codes into this layer's public codes and Chinese messages, and delivers
 * load errors to an AdListener. findErrorCode searches codeGroups for the SDK code,
 * getErrorMessage looks the resulting public code up in messages, and notifyLoadError sends a
 * public code straight to a listener. Both maps are filled once in the static initializer and only
 * read afterwards.
 */
package cn.evvitra.ad.inland.util;

import android.text.TextUtils;

import com.zenvero.advista.mob.ad.listener.AdListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdErrorCodes {

    // 错误码分组
    public static final HashMap<Integer, List<Integer>> codeGroups = new HashMap<>();

    // 错误信息映射
    public static final HashMap<Integer, String> messages = new HashMap<>();

    static {
        // 初始化错误码分组
        codeGroups.put(10001, Arrays.asList(3, 4));  // 初始化失败
        // Each SDK code appears in only one group, so the HashMap's iteration order in
        // findErrorCode never changes which public code comes back.
        codeGroups.put(60001, Arrays.asList(1, 10, 12, 13, 14, 15, 18, 19, 22, 23, 24, 25, 26, 27, 29, 30, 31, 32, 33, 36));  // 无广告填充
        codeGroups.put(60012, Arrays.asList(28));  // 应用配置不存在
        codeGroups.put(60002, Arrays.asList(2, 21));  // 应用ID或代码位ID不存在
        codeGroups.put(60003, Arrays.asList(20));  // 代码位ID为空
        codeGroups.put(60004, Arrays.asList(11));  // 应用或代码位ID不合法
        codeGroups.put(60005, Arrays.asList(5));  // 代码位ID不合法
        codeGroups.put(60007, Arrays.asList(34));  // 代码位类型不匹配
        codeGroups.put(60006, Arrays.asList(35));  // 应用或代码位ID不匹配
        codeGroups.put(60009, Arrays.asList(16));  // 加载超时
        codeGroups.put(60010, Arrays.asList(17));  // 其他异常，请联系技术人员

        // 初始化错误信息
        messages.put(10001, "初始化失败");
        messages.put(10002, "sdk已经初始化");
        messages.put(10003, "sdk未初始化");
        messages.put(60001, "无广告填充");
        messages.put(60012, "应用配置不存在");
        messages.put(60002, "应用ID或代码位ID不存在");
        messages.put(60003, "代码位ID为空");
        messages.put(60004, "应用或代码位ID不合法");
        messages.put(60005, "代码位ID不合法");
        messages.put(60006, "应用或代码位ID不匹配");
        messages.put(60007, "代码位类型不匹配");
        messages.put(60008, "代码位请求尺寸不能为空");
        messages.put(60009, "加载超时");
        messages.put(60010, "其他异常，请联系技术人员");
        messages.put(60011, "AdListener对象为空");
        messages.put(60013, "Context对象为空");
        messages.put(60014, "网络不可用");
        messages.put(60015, "AdLoadParams对象为空");

        // Codes with no group, including 10002, 10003, 60008, 60011, 60013 to 60015 and every
        // 70xxx code, can never come out of findErrorCode; they reach a listener only when passed
        // to notifyLoadError directly.
        messages.put(70001, "viewGroup为空");
        messages.put(70002, "广告超时");
        messages.put(70003, "请将原生广告添加到viewGroup中");
        messages.put(70004, "原生广告容器太小，无法展示");
        messages.put(70005, "广告已被销毁");
        messages.put(70006, "广告已展示");
        messages.put(70007, "广告渲染类型不匹配");

        messages.put(70008, "请将激励视频广告添加到Activity中");
        messages.put(70009, "Activity已销毁");
    }

    public static int findErrorCode(int sdkErrorCode) {
        for (Map.Entry<Integer, List<Integer>> entry : codeGroups.entrySet()) {
            if (entry.getValue() != null && entry.getValue().contains(sdkErrorCode)) {
                return entry.getKey();
            }
        }
        // An SDK code found in no group falls back to 60010; for example 21 matches the 60002
        // group, while 99 ends here.
        return 60010;
    }

    public static void notifyLoadError(int errorCode, AdListener adListener) {
        try {
            String message = messages.get(errorCode);
            if (adListener != null) {
                // A code without a message is sent with an empty string, and any exception thrown
                // by the listener is swallowed.
                adListener.onLoadError(
                        errorCode,
                        message != null ? message : ""
                );
            }
        } catch (Exception ignored) {}
    }

    public static String getErrorMessage(int sdkErrorCode) {
        String errorMessage = messages.get(
                findErrorCode(sdkErrorCode)
        );
        // For example SDK code 16 maps to 60009 and returns its timeout message; an empty or
        // missing message falls back to the no-fill text.
        return TextUtils.isEmpty(errorMessage) ? "无广告填充" : errorMessage;
    }
}
