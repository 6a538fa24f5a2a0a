// Stand-in for NewbieGuide (com.app.hubert.guide, not served on Maven Central): only the members this app calls.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects a guide's pages and shows them once per label: each page dims the activity except around
 * its highlighted views, shows its layout on top, and goes away on a click (on its dismiss views if it
 * names any); then the next page follows.
 */
public class Builder {
    private static final String PREFERENCES = "NewbieGuide";
    private static final int DIM_COLOR = 0xB3000000;

    private final Fragment fragment;
    private final List<GuidePage> pages = new ArrayList<>();
    private String label;

    public Builder(Fragment fragment) {
        this.fragment = fragment;
    }

    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    /**
     * This stub's show() returns nothing, while NewbieGuide's show() returns a Controller for the
     * guide it starts.
     */
    public void show() {
        Activity activity = fragment.getActivity();
        if (activity == null || activity.isFinishing() || pages.isEmpty()) {
            return;
        }
        SharedPreferences preferences = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // A null label is stored under a fixed key here instead of being rejected, unlike
        // NewbieGuide, whose show() throws when setLabel() was never called.
        String key = label == null ? "" : label;
        if (preferences.getBoolean(key, false)) {
            return;
        }
        preferences.edit().putBoolean(key, true).apply();
        showPage(activity, 0);
    }

    private void showPage(Activity activity, int index) {
        if (index >= pages.size() || activity.isFinishing()) {
            return;
        }
        GuidePage page = pages.get(index);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        GuideLayout layout = new GuideLayout(activity, page);
        Runnable dismiss = () -> {
            decor.removeView(layout);
            showPage(activity, index + 1);
        };
        if (page.getLayoutResId() != 0) {
            LayoutInflater.from(activity).inflate(page.getLayoutResId(), layout, true);
        }
        int[] ids = page.getClickToDismissIds();
        for (int id : ids) {
            View view = layout.findViewById(id);
            if (view != null) {
                view.setOnClickListener(v -> dismiss.run());
            }
        }
        layout.setClickable(true);
        if (ids.length == 0) {
            layout.setOnClickListener(v -> dismiss.run());
        }
        decor.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The dimmed layer with the highlights cut out of it. */
    private static final class GuideLayout extends FrameLayout {
        private final GuidePage page;
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();
        private final int[] location = new int[2];

        GuideLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int saveId = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(DIM_COLOR);
            getLocationInWindow(location);
            int originX = location[0];
            int originY = location[1];
            for (HighLight highLight : page.getHighLights()) {
                View view = highLight.getView();
                view.getLocationInWindow(location);
                rect.set(location[0] - originX, location[1] - originY,
                        location[0] - originX + view.getWidth(), location[1] - originY + view.getHeight());
                rect.inset(-highLight.getPadding(), -highLight.getPadding());
                if (highLight.getShape() == HighLight.Shape.CIRCLE) {
                    canvas.drawCircle(rect.centerX(), rect.centerY(), Math.max(rect.width(), rect.height()) / 2, clearPaint);
                } else {
                    canvas.drawRoundRect(rect, highLight.getRound(), highLight.getRound(), clearPaint);
                }
            }
            canvas.restoreToCount(saveId);
        }
    }
}
