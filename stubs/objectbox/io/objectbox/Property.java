// Stands in for ObjectBox (io.objectbox): its native library has no linux arm64 build.
package io.objectbox;

import java.lang.reflect.Field;

/** A property of an entity, used in queries; its value is read from the entity's field of the same name. */
public class Property<ENTITY> {
    public final EntityInfo<ENTITY> entity;
    public final int ordinal;
    public final int id;
    public final Class<?> type;
    public final String name;
    private Field field;

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name) {
        this.entity = entity;
        this.ordinal = ordinal;
        this.id = id;
        this.type = type;
        this.name = name;
    }

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isId,
                    String dbName) {
        this(entity, ordinal, id, type, name);
    }

    /** The property's value in the given entity. */
    public Object valueOf(ENTITY object) {
        try {
            if (field == null) {
                Field found = entity.getEntityClass().getDeclaredField(name);
                found.setAccessible(true);
                field = found;
            }
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No field " + name + " in " + entity.getEntityName(), e);
        }
    }
}
