/*
 * Installs SDK-owned uncaught-exception handlers, one as the process default and one on the main
 * thread, each wrapping the handler that was there before, and restoreHandlers can put those
 * earlier handlers back. When an exception arrives, SdkExceptionHandler asks isSdkException
 * whether a counted frame in the first three throwables of its cause chain belongs to
 * com.welbetia.sdk. If so, it starts a thread that formats the trace with formatThrowable and
 * uploads it, then, by mode, either passes the exception on to the wrapped handler or keeps the
 * main thread's message loop running. The static fields hold the installed and wrapped handlers
 * that install and restore calls share. Installing again while an SDK handler is in place only
 * updates its mode, so handlers are not wrapped twice.
 */
package com.welbetia.sdk.crash;

import android.content.Context;
import android.os.Looper;
import android.os.Process;

import androidx.annotation.NonNull;

import com.welbetia.sdk.log.Log2;
import com.welbetia.sdk.text.LogBuilder;
import com.welbetia.sdk.upload.ErrorUploader;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * 全局异常捕获器：判断异常是否来自 SDK，并按模式处理。
 * - 模式 0：SDK 异常上报后仍交由原始处理器。
 * - 其他模式：主线程的 SDK 异常进入安全模式继续消息循环，子线程的 SDK 异常仅记录。
 * - 非 SDK 异常始终交由原始处理器。
 */
public final class CrashHandler {

    private static final String TAG = "a";

    /**
     * Handlers that were in place before the SDK ones went in; restoreHandlers puts them back and
     * then clears these fields together with the matching sdk fields.
     */
    public static volatile Thread.UncaughtExceptionHandler previousDefaultHandler;
    public static volatile Thread.UncaughtExceptionHandler previousMainHandler;
    /**
     * The SDK handlers currently installed, or null before installation and after a successful
     * restore; restoreHandlers compares them by identity with what the thread reports.
     */
    public static volatile SdkExceptionHandler sdkDefaultHandler;
    public static volatile SdkExceptionHandler sdkMainHandler;
    /**
     * Held only by restoreHandlers; the install methods don't take it.
     */
    public static final Object lock = new Object();

    // ReentryGuard
    public static final ThreadLocal<Boolean> reentryGuard = new ThreadLocal<Boolean>();

    /**
     * Lets isSdkException plug matchSdkFrame in as a lambda that records the matched class through
     * captured arrays.
     */
    public interface StackFrameMatcher {
        boolean matches(StackTraceElement element);
    }

    /** -1 与 1 原样保留，其余值归为 0。 */
    public static int normalizeMode(int pattern) {
        // uncaughtException treats only mode 0 differently, so -1 and 1 behave the same there; for
        // example normalizeMode(7) gives 0, the mode that passes to the original handler.
        if (pattern == -1) {
            return -1;
        }
        return pattern != 1 ? 0 : pattern;
    }

    /**
     * Wraps the current default handler. When the default is already an SdkExceptionHandler, it
     * only applies the new mode and records that handler, leaving previousDefaultHandler as it
     * was. A null current handler becomes the wrapped handler, and the SDK handler then ends the
     * process itself.
     */
    public static void installDefaultHandler(final Context context, final int exceptionHandlePattern) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current instanceof SdkExceptionHandler) {
            ((SdkExceptionHandler) current).mode = normalizeMode(exceptionHandlePattern);
            sdkDefaultHandler = (SdkExceptionHandler) current;
            return;
        }
        if (sdkDefaultHandler != null && current == sdkDefaultHandler) {
            sdkDefaultHandler.mode = normalizeMode(exceptionHandlePattern);
            return;
        }
        // Recorded before replacing it so restoreHandlers can reinstate exactly this handler, even
        // if it is null.
        previousDefaultHandler = current;
        sdkDefaultHandler = new SdkExceptionHandler(
                context,
                exceptionHandlePattern,
                current);
        Thread.setDefaultUncaughtExceptionHandler(sdkDefaultHandler);
    }

    /**
     * Same steps as installDefaultHandler, but for the handler set on the main looper's thread,
     * which the JVM consults before the default handler for exceptions on that thread.
     */
    public static void installMainThreadHandler(final Context context, final int exceptionHandlePattern) {
        Thread mainThread = Looper.getMainLooper().getThread();
        Thread.UncaughtExceptionHandler current = mainThread.getUncaughtExceptionHandler();
        if (current instanceof SdkExceptionHandler) {
            ((SdkExceptionHandler) current).mode = normalizeMode(exceptionHandlePattern);
            sdkMainHandler = (SdkExceptionHandler) current;
            return;
        }
        if (sdkMainHandler != null && current == sdkMainHandler) {
            sdkMainHandler.mode = normalizeMode(exceptionHandlePattern);
            return;
        }
        previousMainHandler = current;
        sdkMainHandler = new SdkExceptionHandler(
                context,
                exceptionHandlePattern,
                current);
        mainThread.setUncaughtExceptionHandler(sdkMainHandler);
    }

    /**
     * Undoes each installation only if the SDK handler is still the one in place. If other code
     * has replaced it since, the SDK's records are kept and only a log line is written, so that
     * later handler is never overwritten.
     */
    public static void restoreHandlers() {
        synchronized (lock) {
            if (sdkDefaultHandler != null) {
                if (Thread.getDefaultUncaughtExceptionHandler() == sdkDefaultHandler) {
                    Thread.setDefaultUncaughtExceptionHandler(previousDefaultHandler);
                    previousDefaultHandler = null;
                    sdkDefaultHandler = null;
                } else {
                    Log2.info(TAG, "restoreDefaultHandler skipped: current handler was not installed by SDK");
                }
            }
            if (sdkMainHandler != null) {
                Thread mainThread = Looper.getMainLooper().getThread();
                if (mainThread.getUncaughtExceptionHandler() == sdkMainHandler) {
                    mainThread.setUncaughtExceptionHandler(previousMainHandler);
                    previousMainHandler = null;
                    sdkMainHandler = null;
                } else {
                    Log2.info(TAG, "restoreMainThreadHandler skipped: current handler was not installed by SDK");
                }
            }
        }
    }

    /**
     * Builds text like printStackTrace: each throwable's class name and message, then up to 30
     * "at" lines, then the next cause under a "Caused by: " prefix. It covers at most 3 throwables
     * and 16384 characters in total.
     */
    public static String formatThrowable(Throwable throwable) {
        final int MAX_DEPTH = 3;
        final int MAX_FRAMES = 30;
        final int MAX_CHARS = 16 * 1024;
        StringBuilder sb = new StringBuilder(4096);

        Throwable current = throwable;
        int depth = 0;
        // Tracks throwables by identity, so a cause chain that loops back (A caused by B caused by
        // A) stops at the repeat instead of printing A again.
        Set<Throwable> visited = Collections.newSetFromMap(new IdentityHashMap<Throwable, Boolean>());

        while (current != null && depth < MAX_DEPTH && visited.add(current)) {
            if (depth > 0) {
                appendLimited(sb, "Caused by: ");
            }
            String className = "unknown";
            // Each accessor call is guarded because a throwable subclass may override it and
            // throw; the preset text is used in that case.
            try {
                className = current.getClass().getName();
            } catch (Throwable ignored) {
            }
            appendLimited(sb, className);

            String message = "<message unavailable>";
            try {
                message = current.getMessage();
            } catch (Throwable ignored) {
            }
            // A null or empty message adds nothing after the class name, while a failing
            // getMessage leaves the preset text, which is printed.
            if (message != null && message.length() > 0) {
                appendLimited(sb, ": ");
                String safeMessage = message;
                // For example, a 600-character message becomes its first 512 characters plus
                // "...", 515 characters in all.
                if (safeMessage.length() > 512) {
                    safeMessage = safeMessage.substring(0, 512) + "...";
                }
                appendLimited(sb, safeMessage);
            }
            appendLimited(sb, "\n");

            StackTraceElement[] frames;
            try {
                frames = current.getStackTrace();
                if (frames == null) {
                    frames = new StackTraceElement[0];
                }
            } catch (Throwable ignored) {
                frames = new StackTraceElement[0];
            }
            int frameCount = Math.min(frames.length, MAX_FRAMES);
            for (int i = 0; i < frameCount; i++) {
                appendLimited(sb, "\tat ");
                appendLimited(sb, frames[i].toString());
                appendLimited(sb, "\n");
                // Checked after every frame, so a long trace stops with the truncation marker as
                // soon as the 16384-character cap is reached.
                if (sb.length() >= MAX_CHARS) {
                    appendTruncation(sb, MAX_CHARS);
                    return sb.toString();
                }
            }
            // Catches the case where the header lines alone filled the buffer, for example a
            // throwable with no frames.
            if (sb.length() >= MAX_CHARS) {
                appendTruncation(sb, MAX_CHARS);
                return sb.toString();
            }

            Throwable cause = null;
            try {
                cause = current.getCause();
            } catch (Throwable ignored) {
            }
            // A throwable whose cause is itself ends the chain here.
            if (cause == current) {
                cause = null;
            }
            current = cause;
            depth++;
        }
        return sb.toString();
    }

    /**
     * Cuts the text so the marker still fits under the cap. The marker is 19 characters, so with
     * maxChars 16384 the text is cut to 16365, and the marker brings it back to exactly 16384.
     */
    private static void appendTruncation(StringBuilder sb, int maxChars) {
        int suffixLen = "\n... truncated ...\n".length();
        int targetLen = Math.max(0, maxChars - suffixLen);
        if (sb.length() > targetLen) {
            sb.setLength(Math.max(targetLen, 0));
        }
        appendLimited(sb, "\n... truncated ...\n");
    }

    /**
     * Never lets sb grow past 16384 characters, and a null value adds nothing. A value that
     * doesn't fit is cut to the space left: with 16380 characters already present, only the first
     * 4 of a 10-character value are added.
     */
    public static void appendLimited(StringBuilder sb, String value) {
        if (value == null || sb.length() >= 16 * 1024) {
            return;
        }
        int remaining = 16 * 1024 - sb.length();
        if (value.length() <= remaining) {
            sb.append(value);
        } else {
            sb.append(value, 0, Math.max(remaining, 0));
        }
    }

    /**
     * True only when a counted frame starts with com.welbetia.sdk. Up to 3 throwables in the cause
     * chain are searched.
     */
    public static boolean isSdkException(Throwable throwable) {
        if (throwable == null) return false;
        final int MAX_DEPTH = 3;  // 最多检测3层堆栈
        final int MAX_FRAMES = 30;  // 每层堆栈最多检测30帧
        // One-element arrays, because the lambda can only capture effectively final locals, yet
        // matchSdkFrame must report the match back.
        boolean[] found = {false};
        String[] foundClassName = {null};
        StackFrameMatcher matcher = element -> matchSdkFrame(found, foundClassName, element);

        Throwable current = throwable;
        int depth = 0;
        // Walks the cause chain. For an app exception whose cause was thrown from a class under
        // com.welbetia.sdk., the first throwable matches nothing, and the cause's frames give true
        // at depth 1.
        while (current != null && depth < MAX_DEPTH) {
            StackTraceElement[] stackTrace = current.getStackTrace();
            boolean hitSdkFrame = false;
            int frames = 0;
            for (StackTraceElement element : stackTrace) {
                // The counter is incremented before the test, so at most 30 frames per
                // throwable are examined.
                if (++frames > MAX_FRAMES) {
                    break; // 达到最大检测数量，退出当前层堆栈
                }
                if (matcher.matches(element)) {
                    hitSdkFrame = true;
                    break;
                }
            }
            if (hitSdkFrame) {
                break;
            }

            Throwable cause = current.getCause();
            // Stops when the cause points back at the starting throwable or at the current one, so
            // a looped chain isn't walked again.
            if (cause == throwable || cause == current) {
                break;
            }
            current = cause;
            depth++;  // 记录当前层级
        }

        if (found[0]) {
            Log2.info(TAG, LogBuilder.start("isSDKException=true, matchedClass=").append(foundClassName[0]).toString());
        } else {
            Log2.info(TAG, "isSDKException=false, no stack class startsWith com.welbetia.sdk.");
        }
        return found[0];
    }

    /**
     * Records the first counted SDK frame into the caller's arrays and returns true so the frame
     * loop can stop; only classes under the com.welbetia.sdk. prefix can count.
     */
    public static boolean matchSdkFrame(boolean[] found, String[] foundClassName, StackTraceElement element) {
        String className = element.getClassName();
        if (className == null) {
            return false;
        }
        if (className.startsWith("com.welbetia.sdk.")) {
            // Frames of com.welbetia.sdk.m0.a and its nested classes never count.
            boolean isGuardFrame = className.equals("com.welbetia.sdk.m0.a")
                    || className.startsWith("com.welbetia.sdk.m0.a$");
            // Skips every frame of a method named uncaughtException in an SDK class, so the frame
            // of SdkExceptionHandler.uncaughtException itself never makes an exception count as an
            // SDK one.
            boolean isSdkHandlerUncaughtExceptionFrame =
                    "uncaughtException".equals(element.getMethodName())
                            && element.getClassName() != null
                            && element.getClassName().startsWith("com.welbetia.sdk.");
            if (!isGuardFrame && !isSdkHandlerUncaughtExceptionFrame) {
                found[0] = true;
                foundClassName[0] = className;
                return true;
            }
        }
        return false;
    }

    /**
     * Wraps one earlier handler. The same class serves as both the default and the main-thread
     * handler, and the install methods can change its mode while it is installed.
     */
    public static final class SdkExceptionHandler implements Thread.UncaughtExceptionHandler {
        /**
         * Normalized to -1, 0 or 1; volatile so that a mode set by an install call on another
         * thread is seen by a thread that is handling an exception.
         */
        public volatile int mode;
        public final Thread.UncaughtExceptionHandler originalHandler;
        public final boolean uploadDisabled;

        public SdkExceptionHandler(
                Context context,
                int handlePattern,
                Thread.UncaughtExceptionHandler originalHandler) {
            this.mode = normalizeMode(handlePattern);
            this.originalHandler = originalHandler;
            this.uploadDisabled = false;
            context.getApplicationContext();
        }

        @Override
        public final void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
            // A nested call on the same thread while the guard is set skips classification, upload
            // and safe mode and goes straight to the original handler, so handling can't recurse.
            if (Boolean.TRUE.equals(reentryGuard.get())) {
                if (originalHandler != null) {
                    originalHandler.uncaughtException(t, e);
                } else {
                    Log2.error(TAG, "原始异常处理器为空，执行进程终止兜底，避免吞异常");
                    // Without a wrapped handler the process is ended here; System.exit(10) only
                    // matters if killProcess has not already stopped it.
                    Process.killProcess(Process.myPid());
                    System.exit(10);
                }
                return;
            }
            // The guard is per thread, so an exception on another thread meanwhile is still
            // handled normally.
            reentryGuard.set(true);
            boolean startLoop = false;
            try {
                if (isSdkException(e)) {
                    // Formatting and upload run on a new thread, so they do not depend on the
                    // failing thread; only mode 0 waits for them, below.
                    Thread upload = new Thread(() -> uploadException(t, e));
                    upload.start();
                    // 模式 0：SDK 异常也交由原始处理器
                    if (mode == 0) {
                        Log2.info(TAG, "SDK异常按允许崩溃模式处理，交由原始异常处理器");
                        // The original handler usually ends the process, so the upload gets up to
                        // 3 seconds to finish first; in the other modes the process lives on.
                        try {
                            upload.join(3000);
                        } catch (InterruptedException ignored) {
                        }
                        if (originalHandler != null) {
                            originalHandler.uncaughtException(t, e);
                        } else {
                            Log2.error(TAG, "原始异常处理器为空，执行进程终止兜底，避免吞异常");
                            Process.killProcess(Process.myPid());
                            System.exit(10);
                        }
                        return;
                    }
                    // 主线程进入安全模式，子线程仅记录
                    if (t.getId() == Looper.getMainLooper().getThread().getId()) {
                        Log2.info(TAG, "主线程发生SDK异常,进入安全模式 ...");
                        startLoop = true;
                    } else {
                        Log2.info(TAG, "子线程发生SDK异常，线程ID: " + t.getId() + ", 线程名称: " + t.getName());
                    }
                } else {
                    if (originalHandler != null) {
                        originalHandler.uncaughtException(t, e);
                    } else {
                        Log2.error(TAG, "原始异常处理器为空，执行进程终止兜底，避免吞异常");
                        Process.killProcess(Process.myPid());
                        System.exit(10); // 避免吞掉导致调试困难
                    }
                }
            } finally {
                // Cleared before the loop below, because that loop runs for as long as safe mode lasts.
                reentryGuard.remove();
            }
            if (startLoop) {
                // Keeps the main thread serving its message queue instead of dying. An SDK
                // exception thrown by a message is swallowed and the loop restarts; any other
                // exception goes to the original handler.
                while (true) {
                    try {
                        // Looper.loop() serves the calling thread's looper. uncaughtException runs
                        // on the failing thread, which here is the main thread, so this resumes
                        // the main message queue.
                        Looper.loop();
                    } catch (Throwable loopError) {
                        if (!isSdkException(loopError)) {
                            if (originalHandler != null) {
                                // Passes the main thread t with the new error, not the first one,
                                // which was already handled.
                                originalHandler.uncaughtException(t, loopError);
                            } else {
                                Log2.error(TAG, "原始异常处理器为空，执行进程终止兜底，避免吞异常");
                                Process.killProcess(Process.myPid());
                                System.exit(10);
                            }
                            return;
                        }
                    }
                }
            }
        }

        /**
         * Runs on the upload thread started by uncaughtException. Every failure is caught and only
         * the failing exception's class name is logged, so a failed upload does not end that
         * thread with an uncaught exception from this code.
         */
        private void uploadException(@NonNull Thread thread, @NonNull Throwable throwable) {
            try {
                String detail = formatThrowable(throwable);
                // The full formatted trace is logged whether or not the upload is skipped.
                Log2.error(TAG, "UncaughtExceptionProcessor: upload following exception\n" + detail);
                if (!uploadDisabled) {
                    ErrorUploader.uploadErrorDetail("4003", detail);
                }
            } catch (Throwable t) {
                String name = "unknown";
                try {
                    name = t.getClass().getName();
                } catch (Throwable ignored) {
                }
                Log2.error(TAG, LogBuilder.start("uploadException failed: ").append(name).toString());
            }
        }
    }
}
