// Stand-in for Firebase Realtime Database query: a location with optional ordering, range and limit.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {

    final FirebaseDatabase database;
    final List<String> path;
    private final String orderChild;
    private final String equal;
    private final String start;
    private final String end;
    private final int limit;

    Query(FirebaseDatabase database, List<String> path) {
        this(database, path, null, null, null, null, 0);
    }

    private Query(FirebaseDatabase database, List<String> path, String orderChild, String equal,
            String start, String end, int limit) {
        this.database = database;
        this.path = path;
        this.orderChild = orderChild;
        this.equal = equal;
        this.start = start;
        this.end = end;
        this.limit = limit;
    }

    public Query orderByChild(String child) {
        return new Query(database, path, child, equal, start, end, limit);
    }

    /**
     * Here equalTo combines with startAt and endAt, and a later orderByChild replaces an earlier
     * one; the real Query throws in both cases.
     */
    public Query equalTo(String value) {
        return new Query(database, path, orderChild, value, start, end, limit);
    }

    public Query startAt(String value) {
        return new Query(database, path, orderChild, equal, value, end, limit);
    }

    public Query endAt(String value) {
        return new Query(database, path, orderChild, equal, start, value, limit);
    }

    public Query limitToFirst(int count) {
        if (count <= 0) {
            throw new IllegalArgumentException("Limit must be positive");
        }
        return new Query(database, path, orderChild, equal, start, end, count);
    }

    // One call with the data as it is then.
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.readOnce(this, listener);
    }

    // A call now and after every write under this location.
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        // There is no removeEventListener, so a listener stays attached until the root is cleared,
        // while the real Query can detach it.
        database.listen(this, listener);
        return listener;
    }

    // The current data for this query.
    DataSnapshot snapshot() {
        Object value = database.read(path);
        String key = path.isEmpty() ? null : path.get(path.size() - 1);
        boolean plain = orderChild == null && equal == null && start == null && end == null && limit == 0;
        if (plain) {
            return new DataSnapshot(key, value);
        }
        if (!(value instanceof Map)) {
            return new DataSnapshot(key, null);
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> children = (Map<String, Object>) value;
        List<Map.Entry<String, Object>> entries = new ArrayList<>();
        for (Map.Entry<String, Object> entry : children.entrySet()) {
            if (matches(entry)) {
                entries.add(entry);
            }
        }
        entries.sort((x, y) -> {
            int byValue = FirebaseDatabase.compareValues(orderValue(x), orderValue(y));
            return byValue != 0 ? byValue : FirebaseDatabase.KEY_ORDER.compare(x.getKey(), y.getKey());
        });
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : entries) {
            if (limit > 0 && result.size() == limit) {
                break;
            }
            result.put(entry.getKey(), entry.getValue());
        }
        return new DataSnapshot(key, result.isEmpty() ? null : result);
    }

    private boolean matches(Map.Entry<String, Object> entry) {
        Object value = orderValue(entry);
        if (equal != null && FirebaseDatabase.compareValues(value, equal) != 0) {
            return false;
        }
        if (start != null && FirebaseDatabase.compareValues(value, start) < 0) {
            return false;
        }
        return end == null || FirebaseDatabase.compareValues(value, end) <= 0;
    }

    // The value a child is ordered by: the named grandchild (path may contain '/'), or else the key.
    private Object orderValue(Map.Entry<String, Object> entry) {
        if (orderChild == null) {
            return entry.getKey();
        }
        Object node = entry.getValue();
        for (String part : FirebaseDatabase.splitPath(orderChild)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
        }
        return node;
    }

    // Whether a write at the given path can change this query's data.
    boolean overlaps(List<String> other) {
        int shared = Math.min(path.size(), other.size());
        return path.subList(0, shared).equals(other.subList(0, shared));
    }
}
