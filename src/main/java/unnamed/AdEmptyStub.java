package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdEmptyStub {
    public AdEmptyStub() {
    }

    // Marker overload that delegates to the no-argument constructor.
    public AdEmptyStub(DefaultConstructorMarker marker) {
        this();
    }
}
