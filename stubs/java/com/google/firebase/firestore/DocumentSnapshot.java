// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore): DocumentSnapshot, one
// document of the in-process store as it was when read (exists() is false for a missing one).
package com.google.firebase.firestore;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DocumentSnapshot {

    private final String id;
    private final Map<String, Object> data;   // null when the document does not exist

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    /** A copy of all fields, or null when the document does not exist. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> getData() {
        return data == null ? null : (Map<String, Object>) LocalStore.copy(data);
    }

    /** A field ("a.b" reaches into maps), or null when it or the document is missing. */
    public Object get(String field) {
        return data == null ? null : LocalStore.copy(LocalStore.field(data, field));
    }

    /** A field as text; a number or boolean stored there is given as its text. */
    public String getString(String field) {
        // Firestore's own getString throws when the stored value is not a String; this stub gives
        // the text of any value instead, so a stored Long 5 comes back as "5" and a Double 2.0 as
        // "2".
        Object value = get(field);
        return value == null ? null : text(value);
    }

    /**
     * The document as an object of the class: each field goes to the setter or field of the same
     * name (ignoring case when there is no exact match); fields with no such member are skipped.
     * Null when the document does not exist.
     */
    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : toBean(data, valueType);
    }

    // ---- mapping to objects ----

    private static String text(Object value) {
        if (value instanceof Double && ((Double) value) == Math.rint((Double) value) && !((Double) value).isInfinite()) {
            return String.valueOf(((Double) value).longValue());
        }
        return String.valueOf(value);
    }

    private static <T> T toBean(Map<String, Object> fields, Class<T> type) {
        T bean;
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (Exception e) {
            throw new RuntimeException("Could not deserialize object. Class " + type.getName()
                    + " does not define a no-argument constructor", e);
        }
        for (Map.Entry<String, Object> entry : fields.entrySet()) {
            String key = entry.getKey();
            try {
                Method setter = findSetter(type, key);
                if (setter != null) {
                    setter.setAccessible(true);
                    setter.invoke(bean, convert(entry.getValue(), setter.getGenericParameterTypes()[0]));
                    continue;
                }
                Field field = findField(type, key);
                if (field != null) {
                    field.setAccessible(true);
                    field.set(bean, convert(entry.getValue(), field.getGenericType()));
                }
            } catch (RuntimeException e) {
                throw new RuntimeException("Could not deserialize field '" + key + "' of " + type.getName() + ": " + e.getMessage(), e);
            } catch (Exception e) {
                throw new RuntimeException("Could not set field '" + key + "' of " + type.getName(), e);
            }
        }
        return bean;
    }

    private static Method findSetter(Class<?> type, String key) {
        Method loose = null;
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getParameterTypes().length != 1 || Modifier.isStatic(m.getModifiers())
                        || !m.getName().startsWith("set") || m.getName().length() == 3) {
                    continue;
                }
                String property = m.getName().substring(3);
                if (LocalStore.decapitalize(property).equals(key) || property.equals(key)) {
                    return m;
                }
                if (loose == null && property.equalsIgnoreCase(key)) {
                    loose = m;
                }
            }
        }
        return loose;
    }

    private static Field findField(Class<?> type, String key) {
        Field loose = null;
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) {
                    continue;
                }
                if (f.getName().equals(key)) {
                    return f;
                }
                if (loose == null && f.getName().equalsIgnoreCase(key)) {
                    loose = f;
                }
            }
        }
        return loose;
    }

    @SuppressWarnings("unchecked")
    private static Object convert(Object value, Type target) {
        Class<?> raw = target instanceof Class ? (Class<?>) target
                : target instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) target).getRawType() : Object.class;
        if (value == null) {
            if (raw.isPrimitive()) {
                throw new IllegalArgumentException("null cannot go into a " + raw.getName());
            }
            return null;
        }
        // Firestore's object mapper converts strictly and throws on a type mismatch, such as a
        // number going into a String or the text "12" going into an int; this stub reads the
        // value's text instead, so "12" becomes 12 and, for a boolean, any text other than "true"
        // (in any case) becomes false.
        if (raw == String.class) {
            return text(value);
        }
        if (raw == int.class || raw == Integer.class) {
            return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString().trim());
        }
        if (raw == long.class || raw == Long.class) {
            return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString().trim());
        }
        if (raw == double.class || raw == Double.class) {
            return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
        }
        if (raw == float.class || raw == Float.class) {
            return value instanceof Number ? ((Number) value).floatValue() : Float.parseFloat(value.toString().trim());
        }
        if (raw == boolean.class || raw == Boolean.class) {
            return value instanceof Boolean ? value : Boolean.parseBoolean(value.toString().trim());
        }
        if (List.class.isAssignableFrom(raw) && value instanceof List) {
            Type item = target instanceof ParameterizedType ? ((ParameterizedType) target).getActualTypeArguments()[0] : Object.class;
            List<Object> list = new ArrayList<>();
            for (Object o : (List<Object>) value) {
                list.add(convert(o, item));
            }
            return list;
        }
        if (raw.isInstance(value)) {
            return LocalStore.copy(value);
        }
        if (value instanceof Map) {
            return toBean((Map<String, Object>) value, raw);
        }
        throw new IllegalArgumentException("a " + value.getClass().getSimpleName() + " cannot go into a " + raw.getName());
    }
}
