// Stands in for ObjectBox (io.objectbox): its native library has no linux arm64 build.
package io.objectbox;

import java.util.HashMap;
import java.util.Map;

/** Builds a store of the entities registered with {@link #entity}; the model and context are not needed in memory. */
public class BoxStoreBuilder {
    private final Map<Class<?>, EntityInfo<?>> entities = new HashMap<>();

    public BoxStoreBuilder(byte[] model) {
    }

    public void entity(EntityInfo<?> entityInfo) {
        entities.put(entityInfo.getEntityClass(), entityInfo);
    }

    public BoxStoreBuilder androidContext(Object context) {
        return this;
    }

    public BoxStore build() {
        return new BoxStore(new HashMap<>(entities));
    }
}
