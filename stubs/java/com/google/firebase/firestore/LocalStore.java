// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore): the in-process document
// store behind FirebaseFirestore. Documents live in memory for the life of the process, seeded once
// from a JSON file; snapshot listeners are told about every change on the main looper.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

final class LocalStore {

    /** Collection path ("AdList", "AdList/{id}/ViewerList") -> document id -> fields. */
    private final Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();
    private final List<Watch> watches = new ArrayList<>();
    private final Random random = new Random();

    // ---- seed ----

    /**
     * Loads {"Collection": {"docId": {field: value}}, "Col/doc/Sub": {...}} from the file named by
     * the system property "firestore.seed" (default stubs/firestore/seed.json), if it exists.
     */
    void loadSeed() {
        File file = new File(System.getProperty("firestore.seed", "stubs/firestore/seed.json"));
        if (!file.isFile()) {
            return;
        }
        try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            JsonObject root = new JsonParser().parse(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> col : root.entrySet()) {
                for (Map.Entry<String, JsonElement> doc : col.getValue().getAsJsonObject().entrySet()) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> fields = (Map<String, Object>) fromJson(doc.getValue());
                    write(col.getKey(), doc.getKey(), fields);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read Firestore seed " + file + ": " + e, e);
        }
    }

    private static Object fromJson(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                map.put(en.getKey(), fromJson(en.getValue()));
            }
            return map;
        }
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : e.getAsJsonArray()) {
                list.add(fromJson(item));
            }
            return list;
        }
        if (e.getAsJsonPrimitive().isBoolean()) {
            return e.getAsBoolean();
        }
        if (e.getAsJsonPrimitive().isNumber()) {
            String text = e.getAsString();
            if (text.contains(".") || text.contains("e") || text.contains("E")) {
                return e.getAsDouble();
            }
            return e.getAsLong();
        }
        return e.getAsString();
    }

    // ---- documents ----

    synchronized String newId() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /** Replaces the whole document (creating it if needed) and tells the listeners. */
    synchronized void write(String collectionPath, String id, Map<String, Object> fields) {
        Map<String, Map<String, Object>> docs = collections.get(collectionPath);
        if (docs == null) {
            docs = new LinkedHashMap<>();
            collections.put(collectionPath, docs);
        }
        docs.put(id, fields);
        notifyWatches();
    }

    synchronized void delete(String collectionPath, String id) {
        Map<String, Map<String, Object>> docs = collections.get(collectionPath);
        if (docs != null && docs.remove(id) != null) {
            notifyWatches();
        }
    }

    /** The stored fields of a document, or null when it does not exist. */
    synchronized Map<String, Object> read(String collectionPath, String id) {
        Map<String, Map<String, Object>> docs = collections.get(collectionPath);
        return docs == null ? null : docs.get(id);
    }

    /** The documents of a query's collection that pass its filters, in its order. */
    synchronized LinkedHashMap<String, Map<String, Object>> run(Query query) {
        List<Map.Entry<String, Map<String, Object>>> rows = new ArrayList<>();
        Map<String, Map<String, Object>> docs = collections.get(query.collectionPath);
        if (docs != null) {
            for (Map.Entry<String, Map<String, Object>> doc : docs.entrySet()) {
                if (query.matches(doc.getValue())) {
                    rows.add(doc);
                }
            }
        }
        Collections.sort(rows, query::compare);
        LinkedHashMap<String, Map<String, Object>> result = new LinkedHashMap<>();
        for (Map.Entry<String, Map<String, Object>> row : rows) {
            result.put(row.getKey(), row.getValue());
        }
        return result;
    }

    // ---- snapshot listeners ----

    /** One registered snapshot listener: it remembers what it last reported. */
    abstract static class Watch implements ListenerRegistration {
        volatile boolean removed;

        /** Called under the store lock after every write; posts an event if its view changed. */
        abstract void check(LocalStore store);

        @Override
        public void remove() {
            removed = true;
        }
    }

    synchronized void addWatch(Watch watch) {
        watches.add(watch);
        watch.check(this);
    }

    private void notifyWatches() {
        for (Watch watch : new ArrayList<>(watches)) {
            if (watch.removed) {
                watches.remove(watch);
            } else {
                watch.check(this);
            }
        }
    }

    /** Runs on the main looper, unless the registration was removed meanwhile. */
    static void deliver(Watch watch, Runnable event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!watch.removed) {
                event.run();
            }
        });
    }

    // ---- values ----

    /**
     * Copies written data into the stored form: maps and lists copied, whole numbers as Long,
     * fractions as Double, strings, booleans, dates and null kept, other objects read as beans
     * (public getters and public fields).
     */
    static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Date) {
            return value;
        }
        // Firestore's mapper accepts only Integer, Long, Float and Double and rejects other Number
        // types; this stub stores Byte and Short as Long, and any other Number, such as a
        // BigDecimal, as Double.
        if (value instanceof Byte || value instanceof Short || value instanceof Integer || value instanceof Long) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        // Firestore rejects Character values and asks for Strings; this stub stores a Character as
        // a one-character string.
        if (value instanceof Character) {
            return value.toString();
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                // Firestore rejects maps whose keys are not Strings; this stub stores each key as
                // its String.valueOf text, so a key 1 is stored as "1".
                map.put(String.valueOf(e.getKey()), normalize(e.getValue()));
            }
            return map;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                list.add(normalize(item));
            }
            return list;
        }
        // Firestore rejects Java arrays and asks for Lists; this stub stores an object array as a
        // list of its normalized items.
        if (value instanceof Object[]) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Object[]) value) {
                list.add(normalize(item));
            }
            return list;
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        for (Method m : value.getClass().getMethods()) {
            if (m.getParameterTypes().length != 0 || Modifier.isStatic(m.getModifiers())
                    || m.getDeclaringClass() == Object.class) {
                continue;
            }
            String name = m.getName();
            String property = name.startsWith("get") && name.length() > 3 ? name.substring(3)
                    : name.startsWith("is") && name.length() > 2 ? name.substring(2) : null;
            if (property != null) {
                try {
                    bean.put(decapitalize(property), normalize(m.invoke(value)));
                } catch (Exception e) {
                    throw new IllegalArgumentException("Cannot read " + name + " of " + value.getClass(), e);
                }
            }
        }
        for (Field f : value.getClass().getFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && !bean.containsKey(f.getName())) {
                try {
                    bean.put(f.getName(), normalize(f.get(value)));
                } catch (IllegalAccessException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        }
        return bean;
    }

    static String decapitalize(String s) {
        return s.isEmpty() ? s : Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }

    /** Deep copy, so callers can change what getData() returns without touching the store. */
    @SuppressWarnings("unchecked")
    static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                map.put(e.getKey(), copy(e.getValue()));
            }
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<Object>) value) {
                list.add(copy(item));
            }
            return list;
        }
        return value;
    }

    /** A field by name; "a.b" reads field b of map a. Null when missing. */
    static Object field(Map<String, Object> data, String path) {
        Object current = data;
        for (String part : path.split("\\.")) {
            if (!(current instanceof Map)) {
                return null;
            }
            current = ((Map<?, ?>) current).get(part);
        }
        return current;
    }

    static boolean hasField(Map<String, Object> data, String path) {
        Object current = data;
        for (String part : path.split("\\.")) {
            if (!(current instanceof Map) || !((Map<?, ?>) current).containsKey(part)) {
                return false;
            }
            current = ((Map<?, ?>) current).get(part);
        }
        return true;
    }

    /** Firestore equality: numbers compare by value (1 equals 1.0). */
    static boolean sameValue(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return Objects.equals(a, b);
    }

    /** Firestore's order across types: null, booleans, numbers, dates, strings, lists, maps. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compareValues(Object a, Object b) {
        int ra = rank(a);
        int rb = rank(b);
        if (ra != rb) {
            return Integer.compare(ra, rb);
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable) {
            return ((Comparable) a).compareTo(b);
        }
        if (a instanceof List) {
            List<Object> la = (List<Object>) a;
            List<Object> lb = (List<Object>) b;
            for (int i = 0; i < Math.min(la.size(), lb.size()); i++) {
                int c = compareValues(la.get(i), lb.get(i));
                if (c != 0) {
                    return c;
                }
            }
            return Integer.compare(la.size(), lb.size());
        }
        // Firestore orders two maps by their entries; this stub reports any two maps as equal, so
        // ordering by a map field leaves those documents tied.
        return 0;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof Date) return 3;
        if (v instanceof String) return 4;
        if (v instanceof List) return 5;
        return 6;
    }
}
