// Stands in for ObjectBox (io.objectbox): its native library has no linux arm64 build.
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** The long id field; with assignable the caller's nonzero id is kept on put. */
@Target(ElementType.FIELD)
public @interface Id {
    boolean assignable() default false;
}
