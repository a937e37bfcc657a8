// Stand-in for Firebase Realtime Database: an in-process tree store of plain data.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import com.google.android.gms.tasks.Task;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

    static final Gson GSON = new Gson();

    // Keys that are 32-bit integers come first, numerically; then the others as strings.
    static final Comparator<String> KEY_ORDER = (x, y) -> {
        Integer ix = asIntKey(x);
        Integer iy = asIntKey(y);
        if (ix != null && iy != null) {
            return Integer.compare(ix, iy);
        }
        if (ix != null || iy != null) {
            return ix != null ? -1 : 1;
        }
        return x.compareTo(y);
    };

    // Push key characters, in ascending character order so keys compare like their times.
    private static final String KEY_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    private static FirebaseDatabase instance;

    // The whole tree: nested TreeMaps (KEY_ORDER) with String, Long, Double or Boolean leaves.
    private Object root;
    private final List<Listening> listening = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long lastKeyTime;
    private long keySequence;

    // A value listener and the query it watches.
    private static final class Listening {
        final Query query;
        final ValueEventListener listener;

        Listening(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
        }
    }

    private FirebaseDatabase() {
    }

    /**
     * The data is held only in memory, so nothing outlives the process, unlike the real database,
     * which keeps it on the server.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, splitPath(path));
    }

    // The root.
    public DatabaseReference getReference() {
        return new DatabaseReference(this, List.of());
    }

    // A deep copy of the data at the path, or null.
    synchronized Object read(List<String> path) {
        Object node = root;
        for (String part : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
        }
        return copy(node);
    }

    // Replaces the data at the path and tells the listeners that watch it.
    // Clearing the root also detaches every listener (a full reset).
    Task<Void> write(List<String> path, Object value) {
        // Gson serializes the value by its fields rather than by its getters, unlike the real
        // client's mapper.
        Object plain = value == null ? null : toPlain(GSON.toJsonTree(value));
        synchronized (this) {
            if (path.isEmpty() && plain == null) {
                root = null;
                listening.clear();
            } else {
                root = put(root, path, 0, plain);
                // Every overlapping listener is called even when its data did not change, while
                // the real client raises value events only on a change.
                for (Listening entry : listening) {
                    if (entry.query.overlaps(path)) {
                        deliver(entry);
                    }
                }
            }
        }
        Task<Void> task = new Task<>();
        task.setResult(null);
        return task;
    }

    /**
     * onCancelled is never called anywhere in this stub; the real client calls it when a read is
     * denied.
     */
    void readOnce(Query query, ValueEventListener listener) {
        post(() -> listener.onDataChange(query.snapshot()));
    }

    synchronized void listen(Query query, ValueEventListener listener) {
        Listening entry = new Listening(query, listener);
        listening.add(entry);
        deliver(entry);
    }

    // Posts the listener's data as it is when the call runs, unless detached by then.
    private void deliver(Listening entry) {
        post(() -> {
            synchronized (this) {
                if (!listening.contains(entry)) {
                    return;
                }
            }
            entry.listener.onDataChange(entry.query.snapshot());
        });
    }

    // A new push key: 8 characters of time in milliseconds, 4 of sequence within it, 8 random.
    synchronized String newKey() {
        long now = Math.max(System.currentTimeMillis(), lastKeyTime);
        // Within one millisecond this stub counts up a 4-character sequence, where the real client
        // uses 12 random characters and increments them.
        keySequence = now == lastKeyTime ? keySequence + 1 : 0;
        lastKeyTime = now;
        StringBuilder key = new StringBuilder();
        appendDigits(key, now, 8);
        appendDigits(key, keySequence, 4);
        for (int i = 0; i < 8; i++) {
            key.append(KEY_CHARS.charAt(random.nextInt(64)));
        }
        return key.toString();
    }

    private static void appendDigits(StringBuilder key, long number, int count) {
        char[] digits = new char[count];
        for (int i = count - 1; i >= 0; i--) {
            digits[i] = KEY_CHARS.charAt((int) (number & 63));
            number >>>= 6;
        }
        key.append(digits);
    }

    private static Object put(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) {
            return value;
        }
        TreeMap<String, Object> children = node instanceof TreeMap ? asTree(node) : new TreeMap<>(KEY_ORDER);
        String key = path.get(index);
        Object child = put(children.get(key), path, index + 1, value);
        if (child == null) {
            children.remove(key);
        } else {
            children.put(key, child);
        }
        return children.isEmpty() ? null : children;
    }

    @SuppressWarnings("unchecked")
    private static TreeMap<String, Object> asTree(Object node) {
        return (TreeMap<String, Object>) node;
    }

    private static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<String, Object> entry : asTree(node).entrySet()) {
            copy.put(entry.getKey(), copy(entry.getValue()));
        }
        return copy;
    }

    // Gson tree to plain data: objects and arrays become maps, empty ones and nulls vanish.
    private static Object toPlain(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isBoolean()) {
                return primitive.getAsBoolean();
            }
            if (primitive.isNumber()) {
                return toPlainNumber(primitive.getAsNumber());
            }
            return primitive.getAsString();
        }
        TreeMap<String, Object> children = new TreeMap<>(KEY_ORDER);
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                putPlain(children, String.valueOf(i), array.get(i));
            }
        } else {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                putPlain(children, entry.getKey(), entry.getValue());
            }
        }
        return children.isEmpty() ? null : children;
    }

    private static void putPlain(TreeMap<String, Object> children, String key, JsonElement element) {
        Object value = toPlain(element);
        if (value != null) {
            children.put(key, value);
        }
    }

    // Whole numbers become Long, others Double.
    private static Object toPlainNumber(Number number) {
        if (number instanceof Integer || number instanceof Long || number instanceof Short
                || number instanceof Byte || number instanceof BigInteger) {
            return number.longValue();
        }
        double d = number.doubleValue();
        if (d == Math.rint(d) && Math.abs(d) < 9.0e15) {
            return (long) d;
        }
        return d;
    }

    // Plain data to a Gson tree, for conversion to a class.
    static JsonElement toJson(Object value) {
        // Maps always become JSON objects, so data written from a list does not read back into a
        // List field; the real client returns children with keys 0, 1, 2 as a list.
        if (value instanceof Map) {
            JsonObject object = new JsonObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                object.add((String) entry.getKey(), toJson(entry.getValue()));
            }
            return object;
        }
        if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        }
        if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        }
        return new JsonPrimitive(String.valueOf(value));
    }

    // Order of values: null, false, true, numbers, strings, maps.
    static int compareValues(Object x, Object y) {
        int byRank = Integer.compare(rank(x), rank(y));
        if (byRank != 0) {
            return byRank;
        }
        if (x instanceof Number) {
            if (x instanceof Long && y instanceof Long) {
                return Long.compare((Long) x, (Long) y);
            }
            return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
        }
        if (x instanceof String) {
            return ((String) x).compareTo((String) y);
        }
        return 0;
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 2 : 1;
        }
        if (value instanceof Number) {
            return 3;
        }
        if (value instanceof String) {
            return 4;
        }
        return 5;
    }

    // Path parts, without empty ones (so "a//b/" is "a/b").
    static List<String> splitPath(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        return List.copyOf(parts);
    }

    private static Integer asIntKey(String key) {
        if (key.isEmpty() || key.length() > 11 || !key.matches("-?(0|[1-9][0-9]*)") || key.equals("-0")) {
            return null;
        }
        long number = Long.parseLong(key);
        return number >= Integer.MIN_VALUE && number <= Integer.MAX_VALUE ? (int) number : null;
    }

    private static void post(Runnable call) {
        new Handler(Looper.getMainLooper()).post(call);
    }
}
