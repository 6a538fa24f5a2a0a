// Stand-in for NewbieGuide (com.app.hubert.guide, not served on Maven Central): only the members this app calls.
package com.app.hubert.guide;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.core.Builder;

/** Entry to guide overlays shown over a fragment's activity. */
public class NewbieGuide {
    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }
}
