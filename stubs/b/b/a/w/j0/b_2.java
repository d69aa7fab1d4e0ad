// Stand-in for the framework's reflection field wrapper: name and value of a field.
package b.b.a.w.j0;

import java.lang.reflect.Field;

public class b_2 {
    private final Field field;

    public b_2(Field field) {
        this.field = field;
    }

    public String a() {
        return field.getName();
    }

    public Object a(Object object) throws c_2 {
        try {
            return field.get(object);
        } catch (IllegalAccessException | IllegalArgumentException e) {
            throw new c_2("Could not get " + field.getName(), e);
        }
    }
}
