/*
 * An empty marker type; its second constructor ignores the Kotlin marker and delegates.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConstructorMarker {

    public ConstructorMarker() {
    }

    public ConstructorMarker(DefaultConstructorMarker marker) {
        this();
    }

}
