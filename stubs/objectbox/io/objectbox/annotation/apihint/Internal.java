// Stands in for ObjectBox (io.objectbox): its native library has no linux arm64 build.
package io.objectbox.annotation.apihint;

/** Marks members used by the generated classes only. */
public @interface Internal {
}
