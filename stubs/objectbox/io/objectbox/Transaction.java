// Stands in for ObjectBox (io.objectbox): its native library has no linux arm64 build.
package io.objectbox;

/** The in-memory store has no transactions; the generated cursor factories only pass this type on. */
public final class Transaction {
    private Transaction() {
    }
}
