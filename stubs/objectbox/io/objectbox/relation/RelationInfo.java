// Stands in for ObjectBox (io.objectbox): its native library has no linux arm64 build.
package io.objectbox.relation;

import io.objectbox.EntityInfo;
import io.objectbox.internal.ToManyGetter;

/** Describes a to-many relation; the in-memory store keeps the list with the entity object itself. */
public class RelationInfo<SOURCE, TARGET> {
    public RelationInfo(EntityInfo<SOURCE> sourceInfo, EntityInfo<TARGET> targetInfo,
                        ToManyGetter<SOURCE, TARGET> toManyGetter, int relationId) {
    }
}
