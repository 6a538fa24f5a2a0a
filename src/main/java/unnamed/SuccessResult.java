/*
 * A value-style success variant of AdResult that holds one data object. Equality and hash code
 * depend only on that data, with null data hashing to 0, and toString prints Success(data=...).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessResult extends AdResult {
    public final Object data;

    public SuccessResult(Object obj) {
        super();
        this.data = obj;
    }

    public final Object getData() {
        return this.data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SuccessResult)) {
                return false;
            }
            // Intrinsics.areEqual accepts nulls, so two results that both hold null data are
            // equal.
            if (!Intrinsics.areEqual(this.data, ((SuccessResult) obj).data)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.data;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(data=" + this.data + ')';
    }
}
