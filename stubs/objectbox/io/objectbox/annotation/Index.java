// Stands in for ObjectBox (io.objectbox): its native library has no linux arm64 build.
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** A property queried often; the in-memory store keeps no index. */
@Target(ElementType.FIELD)
public @interface Index {
}
