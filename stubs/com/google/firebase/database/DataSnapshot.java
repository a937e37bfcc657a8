// Stand-in for Firebase Realtime Database snapshot: an immutable copy of the data at one location.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    // Plain data: a Map of children (in the order to report them), String, Long, Double, Boolean or null.
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    // The data converted to the given class (by its fields), or null when there is none.
    public <T> T getValue(Class<T> type) {
        if (value == null) {
            return null;
        }
        // Gson maps every field and ignores getters, setters and @PropertyName, unlike the real
        // database mapper.
        return FirebaseDatabase.GSON.fromJson(FirebaseDatabase.toJson(value), type);
    }

    // Children in key order, or in query order for a query's snapshot.
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) entry.getKey(), entry.getValue()));
            }
        }
        return children;
    }

    // The last part of the location's path; null for the root.
    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    public boolean hasChildren() {
        return value instanceof Map && !((Map<?, ?>) value).isEmpty();
    }
}
