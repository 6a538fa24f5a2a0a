// Stands in for ObjectBox (io.objectbox): its native library has no linux arm64 build.
package io.objectbox.internal;

/** Reads the id of an entity (written by the generated EntityInfo classes). */
public interface IdGetter<T> {
    long getId(T object);
}
