/*
 * Holds the exception of a failed AdResult, and takes equality, hashing and text from that
 * exception.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class Failure extends AdResult {
    @NotNull
    public final Exception exception;

    public final Exception getException() {
        return this.exception;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Failure) {
            // Equality uses the exceptions' own equals, which means the same instance for
            // exceptions that do not override it.
            return Intrinsics.areEqual(this.exception, ((Failure) obj).exception);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.exception.hashCode();
    }

    @NotNull
    @Override
    public final String toString() {
        return "Failure(exception=" + this.exception + ")";
    }

    public Failure(@NotNull Exception exception) {
        super();
        // A null exception is rejected here, so hashCode and toString never see null.
        Intrinsics.checkNotNullParameter(exception, "exception");
        this.exception = exception;
    }
}
