/*
 * Stand-in support: access to the in-memory data (parsed JSON) that the stand-ins of stubs/ keep
 * and change. Callers synchronize on the map they change.
 */
package stubs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class Store {
    private Store() {}

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Map<String, Object> parent, String key) {
        Object v = parent.get(key);
        if (v instanceof Map) return (Map<String, Object>) v;
        Map<String, Object> m = new LinkedHashMap<>();
        parent.put(key, m);
        return m;
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Map<String, Object> parent, String key) {
        Object v = parent.get(key);
        if (v instanceof List) return (List<Object>) v;
        List<Object> l = new ArrayList<>();
        parent.put(key, l);
        return l;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> asMap(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : null;
    }

    /** The element of a list whose field equals value (compared as text), or null. */
    static Map<String, Object> find(List<Object> list, String field, String value) {
        for (Object o : list) {
            Map<String, Object> m = asMap(o);
            if (m != null && m.get(field) != null && Objects.equals(String.valueOf(m.get(field)), value)) return m;
        }
        return null;
    }

    static boolean remove(List<Object> list, String field, String value) {
        return list.removeIf(o -> {
            Map<String, Object> m = asMap(o);
            return m != null && m.get(field) != null && String.valueOf(m.get(field)).equals(value);
        });
    }

    /** Copies each non-null field of update into target (the app's partial updates). */
    static void merge(Map<String, Object> target, Map<String, Object> update) {
        if (update == null) return;
        for (Map.Entry<String, Object> e : update.entrySet()) {
            if (e.getValue() != null) target.put(e.getKey(), e.getValue());
        }
    }
}
