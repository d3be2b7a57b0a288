/*
 * Stand-in support: access to the in-memory data (parsed JSON) that the stand-ins of stubs/ keep
 * and change. Callers synchronize on the map they change.
 */
package stubs;

import java.util.ArrayList;
import java.util.Arrays;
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

    /** Fields that name one element of a list (a record, a week of a month...). */
    private static final String[] KEYS = {"id", "uuid", "week", "day"};

    /**
     * Copies each non-null field of update into target (the app's partial updates); a list of
     * records is merged element by element where both sides name them by the same key.
     */
    @SuppressWarnings("unchecked")
    static void merge(Map<String, Object> target, Map<String, Object> update) {
        if (update == null) return;
        for (Map.Entry<String, Object> e : update.entrySet()) {
            Object old = target.get(e.getKey());
            if (e.getValue() instanceof List && old instanceof List && key((List<Object>) e.getValue()) != null
                    && key((List<Object>) e.getValue()).equals(key((List<Object>) old))) {
                String k = key((List<Object>) old);
                for (Object o : (List<Object>) e.getValue()) {
                    Map<String, Object> m = asMap(o);
                    Map<String, Object> existing = find((List<Object>) old, k, String.valueOf(m.get(k)));
                    if (existing != null) merge(existing, m);
                    else ((List<Object>) old).add(m);
                }
            } else if (e.getValue() != null) {
                target.put(e.getKey(), e.getValue());
            }
        }
    }

    /** The key that names the elements of a list of records, or null. */
    private static String key(List<Object> list) {
        if (list.isEmpty() || asMap(list.get(0)) == null) return null;
        for (String k : KEYS) if (asMap(list.get(0)).get(k) != null) return k;
        return null;
    }

    /** The record of list that update names (same id or uuid, or same unitNumber and month). */
    static Map<String, Object> match(List<Object> list, Map<String, Object> update) {
        for (String k : new String[] {"id", "uuid"}) {
            if (update.get(k) != null) return find(list, k, String.valueOf(update.get(k)));
        }
        return matchAll(list, update, "unitNumber", "month");
    }

    /** The record of list whose fields all equal those of update (which holds each of them), or null. */
    static Map<String, Object> matchAll(List<Object> list, Map<String, Object> update, String... fields) {
        for (String f : fields) if (update.get(f) == null) return null;
        for (Object o : list) {
            Map<String, Object> m = asMap(o);
            if (m != null && Arrays.stream(fields).allMatch(f -> String.valueOf(update.get(f)).equals(String.valueOf(m.get(f))))) return m;
        }
        return null;
    }
}
