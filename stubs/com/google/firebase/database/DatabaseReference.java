// Stand-in for Firebase Realtime Database reference: a location in the in-process tree store.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path);
    }

    // The path may hold several parts separated by '/'.
    public DatabaseReference child(String childPath) {
        List<String> full = new ArrayList<>(path);
        full.addAll(FirebaseDatabase.splitPath(childPath));
        return new DatabaseReference(database, List.copyOf(full));
    }

    // A child with a new unique key that sorts after the keys made before it.
    public DatabaseReference push() {
        return child(database.newKey());
    }

    // The last part of the path; null for the root.
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    // Stores the value (a model is stored by its fields); null removes the location.
    public Task<Void> setValue(Object value) {
        // Keys are not checked for '.', '#', '$', '[' or ']', which the real client rejects.
        return database.write(path, value);
    }

    // Removing the root clears the whole store.
    public Task<Void> removeValue() {
        return database.write(path, null);
    }
}
