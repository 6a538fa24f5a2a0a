// Stands in for ObjectBox (io.objectbox): its native library has no linux arm64 build.
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Marks a class whose objects are stored in a box. */
@Target(ElementType.TYPE)
public @interface Entity {
}
