// Stand-in for Firebase Realtime Database reference: a location in the in-process tree store.
package com.google.firebase.database;

import d.c.b.a.h.k;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path);
    }

    // child: the path may hold several parts separated by '/'.
    public DatabaseReference e(String childPath) {
        List<String> full = new ArrayList<>(path);
        full.addAll(FirebaseDatabase.splitPath(childPath));
        return new DatabaseReference(database, List.copyOf(full));
    }

    // push: a child with a new unique key that sorts after the keys made before it.
    public DatabaseReference e() {
        return e(database.newKey());
    }

    // getKey: the last part of the path; null for the root.
    public String c() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    // setValue: stores the value (a model is stored by its fields); null removes the location.
    public k<Void> a(Object value) {
        return database.write(path, value);
    }

    // removeValue: removing the root clears the whole store.
    public k<Void> f() {
        return database.write(path, null);
    }
}
