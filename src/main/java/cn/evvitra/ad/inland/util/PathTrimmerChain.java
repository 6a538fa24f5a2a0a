/*
 * Applies a list of trim-path contents to a Path one after another through PathTrimUtils.
 */
package cn.evvitra.ad.inland.util;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class PathTrimmerChain {
    public final List<TrimPathContent> trimmers = new ArrayList<>();

    public void addTrimmer(TrimPathContent trimmer) {
        trimmers.add(trimmer);
    }

    public void apply(Path path) {
        // The loop goes backwards, so the trimmer added last is applied first.
        for (int j = trimmers.size() - 1; j >= 0; j--) {
            PathTrimUtils.applyTrimPathIfNeeded(path, trimmers.get(j));
        }
    }

}
