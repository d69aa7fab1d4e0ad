// Stand-in for the framework's JSON reader: parses JSON text into a value tree; keys may be unquoted.
package b.b.a.w;

/**
 * Parses standard JSON plus unquoted keys and values, where a bare word that is not a number,
 * true, false or null becomes a string; unlike the framework's reader it has no comment syntax, so
 * a slash is read as part of a word and the text after it is not skipped.
 */
public class l {
    private char[] data;
    private int pos, end;

    public m a(b.b.a.o.a.h file) {
        char[] chars = file.readString().toCharArray();
        return a(chars, 0, chars.length);
    }

    public m a(char[] data, int offset, int length) {
        this.data = data;
        pos = offset;
        end = offset + length;
        m root = value();
        skipSpace();
        if (pos < end) {
            throw error("Unexpected text after the value");
        }
        return root;
    }

    private m value() {
        skipSpace();
        if (pos >= end) {
            throw error("Unexpected end of JSON");
        }
        char c = data[pos];
        if (c == '{' || c == '[') {
            boolean object = c == '{';
            char close = object ? '}' : ']';
            m parent = new m(object ? m.Type.OBJECT : m.Type.ARRAY, null);
            m last = null;
            pos++;
            while (true) {
                skipSpace();
                if (pos < end && data[pos] == ',') {
                    pos++;
                    continue;
                }
                if (pos < end && data[pos] == close) {
                    pos++;
                    return parent;
                }
                String name = null;
                if (object) {
                    skipSpace();
                    name = pos < end && data[pos] == '"' ? string() : token();
                    skipSpace();
                    if (pos >= end || data[pos] != ':') {
                        throw error("Expected ':' after key \"" + name + "\"");
                    }
                    pos++;
                }
                m child = value();
                child.name = name;
                if (last == null) {
                    parent.f = child;
                } else {
                    last.g = child;
                }
                last = child;
            }
        }
        if (c == '"') {
            return new m(m.Type.STRING, string());
        }
        String word = token();
        if (word.equals("null")) {
            return new m(m.Type.NULL, null);
        }
        if (word.equals("true") || word.equals("false")) {
            return new m(m.Type.BOOLEAN, word);
        }
        try {
            Double.parseDouble(word);
            return new m(m.Type.NUMBER, word);
        } catch (NumberFormatException e) {
            return new m(m.Type.STRING, word);
        }
    }

    /** A quoted string, escapes resolved. */
    private String string() {
        StringBuilder out = new StringBuilder();
        pos++;
        while (pos < end && data[pos] != '"') {
            char c = data[pos++];
            if (c == '\\' && pos < end) {
                c = data[pos++];
                switch (c) {
                    case 'n': c = '\n'; break;
                    case 't': c = '\t'; break;
                    case 'r': c = '\r'; break;
                    case 'b': c = '\b'; break;
                    case 'f': c = '\f'; break;
                    case 'u':
                        if (pos + 4 > end) {
                            throw error("Bad unicode escape");
                        }
                        c = (char) Integer.parseInt(new String(data, pos, 4), 16);
                        pos += 4;
                        break;
                    default:
                        break;
                }
            }
            out.append(c);
        }
        if (pos >= end) {
            throw error("Unterminated string");
        }
        pos++;
        return out.toString();
    }

    /** An unquoted word: runs to whitespace or a structural character. */
    private String token() {
        int start = pos;
        while (pos < end && !Character.isWhitespace(data[pos]) && "{}[],:\"".indexOf(data[pos]) < 0) {
            pos++;
        }
        if (pos == start) {
            throw error("Unexpected character '" + (pos < end ? data[pos] : ' ') + "'");
        }
        return new String(data, start, pos - start);
    }

    private void skipSpace() {
        while (pos < end && Character.isWhitespace(data[pos])) {
            pos++;
        }
    }

    private g error(String message) {
        return new g("Error parsing JSON at " + pos + ": " + message);
    }
}
