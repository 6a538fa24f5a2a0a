/*
 * Records that a view was attached and holds that non-null View; equality and hash code depend
 * only on the view.
 */
package cn.evvitra.ad.inland.util;

import android.view.View;

import androidx.annotation.NonNull;

public final class ViewAttachAttachedEvent extends ViewAttachEvent {
    public final View view;

    @Override
    public String toString() {
        return "ViewAttachAttachedEvent{view=" + this.view + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equal only to another ViewAttachAttachedEvent whose view is equal.
        if (obj instanceof ViewAttachAttachedEvent) {
            // Compares through the other event's view() accessor.
            return this.view.equals(((ViewAttachAttachedEvent) obj).view());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equal views give equal hashes, so the result stays consistent with equals.
        return this.view.hashCode() ^ 1000003;
    }

    public ViewAttachAttachedEvent(View view) {
        // A null view is rejected here, so equals and hashCode never dereference null.
        if (view != null) {
            this.view = view;
            return;
        }
        throw new NullPointerException("Null view");
    }

    @Override
    @NonNull
    public View view() {
        return this.view;
    }
}
