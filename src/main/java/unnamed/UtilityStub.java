/*
 * Has no fields or behavior; both constructors create an empty instance.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UtilityStub {

    public UtilityStub() {

    }

    public UtilityStub(DefaultConstructorMarker marker) {

        this();

    }

}
