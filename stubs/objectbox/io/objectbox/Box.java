// Stands in for ObjectBox (io.objectbox): its native library has no linux arm64 build.
package io.objectbox;

import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/** The stored objects of one entity class, in memory, by id. */
public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;
    private final TreeMap<Long, T> objects = new TreeMap<>();
    private long lastId;

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
    }

    /**
     * Stores the object under its id; an id of 0 gets the next id (ids are never given twice), which the
     * generated cursor writes back into the object.
     */
    public synchronized long put(T entity) {
        long id = info.getCursorFactory().createCursor(null, lastId + 1, store).put(entity);
        lastId = Math.max(lastId, id);
        objects.put(id, entity);
        return id;
    }

    /** The object stored under id, or null. */
    public synchronized T get(long id) {
        return objects.get(id);
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /** The stored objects in id order, for queries. */
    public synchronized List<T> getAll() {
        return new ArrayList<>(objects.values());
    }

    public synchronized boolean remove(long id) {
        return objects.remove(id) != null;
    }

    public long getId(T entity) {
        return info.getIdGetter().getId(entity);
    }
}
