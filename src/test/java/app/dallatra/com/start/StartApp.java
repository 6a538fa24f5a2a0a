package app.dallatra.com.start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way a launcher would, under Robolectric: the MAIN/LAUNCHER activity of the manifest, or the
 * activity named by -Dstart.activity. It follows the activities each one starts (at most -Dstart.hops, default 4),
 * prints the last screen's view tree and writes it as a PNG (-Dstart.png, default target/start.png), with the dialog
 * windows shown above it.
 * -Dstart.extra.NAME=VALUE passes an extra to the first activity (a whole number as an int).
 * -Dstart.env=local presets the app's server setting (TripContext env, as the debug screen sets it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Class<?> tripContext = Class.forName("cn.evvitra.ad.inland.ja.TripContext");
        Object prefs = tripContext.getField("INSTANCE").get(null);
        String env = System.getProperty("start.env");
        if (env != null) {
            tripContext.getMethod("setEnv", String.class).invoke(prefs, env);
        }
        // a returning user: the consent given and the token the login stored
        String token = System.getProperty("start.token");
        if (token != null) {
            tripContext.getMethod("setAgreePrivacy", boolean.class).invoke(prefs, true);
            tripContext.getMethod("setToken", String.class).invoke(prefs, token);
        }
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // -Dstart.extra.NAME=VALUE: the extras a caller would pass (a whole number as an int)
        for (String key : System.getProperties().stringPropertyNames()) {
            if (!key.startsWith("start.extra.")) continue;
            String value = System.getProperty(key);
            if (value.matches("-?\\d{1,9}")) intent.putExtra(key.substring(12), Integer.parseInt(value));
            else intent.putExtra(key.substring(12), value);
        }
        String name = System.getProperty("start.activity");
        if (name == null) {
            intent.addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
            ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
            name = info.activityInfo.name;
        }
        Activity activity = null;
        int hops = Integer.getInteger("start.hops", 4);
        for (int i = 0; i <= hops && name != null; i++) {
            System.out.println("== started " + name);
            intent.setClassName(context, name);
            activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
            // 5 s of the app's clock, in real time too, so that its requests to the server answer meanwhile
            Intent next = null;
            for (int step = 0; step < 100 && next == null; step++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
                next = shadowOf(activity).getNextStartedActivity();
            }
            if (next == null || next.getComponent() == null) break;
            intent = next;
            name = next.getComponent().getClassName();
        }
        View root = activity.getWindow().getDecorView();
        dump(root, "");
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // Dialogs (a DialogFragment such as the privacy consent) live in windows of their own, above the activity's.
        for (View window : windows()) {
            if (window == root || window.getVisibility() != View.VISIBLE || window.getWidth() == 0) continue;
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            // the windows of the screens passed on the way (finished, but still attached here) are not above this one
            if (params.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) continue;
            System.out.println("== window above the activity");
            dump(window, "");
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb(Math.round(params.dimAmount * 255), 0, 0, 0));
            }
            Rect frame = new Rect();
            Gravity.apply(params.gravity, window.getWidth(), window.getHeight(),
                    new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), params.x, params.y, frame);
            canvas.save();
            canvas.translate(frame.left, frame.top);
            window.draw(canvas);
            canvas.restore();
        }
        String png = System.getProperty("start.png", "target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot " + png);
    }

    /** The root views of all windows, bottom first (WindowManagerGlobal keeps them). */
    @SuppressWarnings("unchecked")
    private static List<View> windows() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        return new ArrayList<>((List<View>) views.get(global.getMethod("getInstance").invoke(null)));
    }

    private static void dump(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = view.getId() > 0 ? safeName(view) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), indent + "  ");
        }
    }

    private static String safeName(View view) {
        try {
            return " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
