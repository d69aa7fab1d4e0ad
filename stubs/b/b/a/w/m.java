// Stand-in for the framework's JSON value: a tree node with first child and next sibling links.
package b.b.a.w;

public class m {
    public enum Type { OBJECT, ARRAY, STRING, NUMBER, BOOLEAN, NULL }

    public final Type type;
    /** The key in the parent object, or null. */
    public String name;
    /** The text of a string, number or boolean value. */
    public final String text;
    /** First child. */
    public m f;
    /** Next sibling. */
    public m g;

    public m(Type type, String text) {
        this.type = type;
        this.text = text;
    }

    /** The child with that name, or null. */
    public m a(String name) {
        for (m child = f; child != null; child = child.g) {
            if (name.equals(child.name)) {
                return child;
            }
        }
        return null;
    }

    /** This value as JSON text (without its own name). */
    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        write(out);
        return out.toString();
    }

    private void write(StringBuilder out) {
        switch (type) {
            case OBJECT:
            case ARRAY:
                out.append(type == Type.OBJECT ? '{' : '[');
                for (m child = f; child != null; child = child.g) {
                    if (type == Type.OBJECT) {
                        quote(child.name, out);
                        out.append(':');
                    }
                    child.write(out);
                    if (child.g != null) {
                        out.append(',');
                    }
                }
                out.append(type == Type.OBJECT ? '}' : ']');
                break;
            case STRING:
                quote(text, out);
                break;
            case NULL:
                out.append("null");
                break;
            default:
                out.append(text);
        }
    }

    private static void quote(String s, StringBuilder out) {
        out.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': out.append("\\\""); break;
                case '\\': out.append("\\\\"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '\t': out.append("\\t"); break;
                default:
                    if (c < 0x20) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
            }
        }
        out.append('"');
    }
}
