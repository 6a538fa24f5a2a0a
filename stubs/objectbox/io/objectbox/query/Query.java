// Stands in for ObjectBox (io.objectbox): its native library has no linux arm64 build.
package io.objectbox.query;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** A built query, run against the box's objects each time (in id order). */
public class Query<T> {
    private final Box<T> box;
    private final List<Predicate<T>> conditions;

    Query(Box<T> box, List<Predicate<T>> conditions) {
        this.box = box;
        this.conditions = conditions;
    }

    public List<T> find() {
        List<T> found = new ArrayList<>();
        for (T object : box.getAll()) {
            if (conditions.stream().allMatch(condition -> condition.test(object))) {
                found.add(object);
            }
        }
        return found;
    }

    public T findFirst() {
        List<T> found = find();
        return found.isEmpty() ? null : found.get(0);
    }

    /** Removes the matching objects; returns how many. */
    public long remove() {
        synchronized (box) {
            List<T> found = find();
            for (T object : found) {
                box.remove(box.getId(object));
            }
            return found.size();
        }
    }
}
