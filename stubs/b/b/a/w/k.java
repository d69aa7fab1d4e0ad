// Stand-in for the framework's JSON object mapper: fills public fields of a new object from JSON.
package b.b.a.w;

import java.lang.reflect.Field;

/**
 * Sets only public fields, looked up with getField, and converts only String, int, float, boolean,
 * int[] and float[] values, throwing for any other field type; the framework's mapper also fills
 * non-public fields and reads nested objects, enums and collections.
 */
public class k {
    public <T> T a(Class<T> type, b.b.a.o.a.h file) {
        try {
            return a(type, null, new l().a(file));
        } catch (RuntimeException e) {
            throw new g("Error reading file: " + file.path(), e);
        }
    }

    /** Makes a new object of the type and sets each public field named in the JSON object. */
    public <T> T a(Class<T> type, Class elementType, m json) {
        T object;
        try {
            object = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new g("Class cannot be created: " + type.getName(), e);
        }
        for (m child = json.f; child != null; child = child.g) {
            try {
                Field field = type.getField(child.name);
                field.set(object, convert(field.getType(), child));
            } catch (NoSuchFieldException e) {
                throw new g("Field not found: " + child.name + " (" + type.getName() + ")");
            } catch (IllegalAccessException e) {
                throw new g("Field cannot be set: " + child.name, e);
            }
        }
        return object;
    }

    private static Object convert(Class<?> type, m value) {
        if (value.type == m.Type.NULL) {
            return null;
        }
        if (type == String.class) {
            return value.text;
        }
        if (type == int.class) {
            return (int) Double.parseDouble(value.text);
        }
        if (type == float.class) {
            return Float.parseFloat(value.text);
        }
        if (type == boolean.class) {
            return Boolean.parseBoolean(value.text);
        }
        if (type == int[].class || type == float[].class) {
            int count = 0;
            for (m item = value.f; item != null; item = item.g) {
                count++;
            }
            Object array = java.lang.reflect.Array.newInstance(type.getComponentType(), count);
            int i = 0;
            for (m item = value.f; item != null; item = item.g) {
                java.lang.reflect.Array.set(array, i++, convert(type.getComponentType(), item));
            }
            return array;
        }
        throw new g("Unsupported field type: " + type.getName());
    }
}
