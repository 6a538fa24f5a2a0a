// Stands in for ObjectBox (io.objectbox): its native library has no linux arm64 build.
package io.objectbox.internal;

import java.util.List;

/** Reads a to-many list of an entity. */
public interface ToManyGetter<SOURCE, TARGET> {
    List<TARGET> getToMany(SOURCE object);
}
