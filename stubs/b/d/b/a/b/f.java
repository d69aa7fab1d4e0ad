// Stand-in for the analytics SDK's tracker: keeps its fields and prints each hit it sends as one line.
package b.d.b.a.b;

import java.util.HashMap;
import java.util.Map;

public class f {
    /** Report uncaught exceptions. */
    public boolean c;
    public final Map<String, String> fields = new HashMap<>();

    public void a(String key, String value) {
        fields.put(key, value);
    }

    /** Send: "analytics: screen NAME" or "analytics: event CATEGORY / ACTION / LABEL[ / VALUE]". */
    public void a(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<>(fields);
        sent.putAll(hit);
        if ("screenview".equals(sent.get("&t"))) {
            System.out.println("analytics: screen " + sent.get("&cd"));
        } else {
            System.out.println("analytics: " + sent.get("&t") + " " + sent.get("&ec") + " / " + sent.get("&ea")
                    + " / " + sent.get("&el") + (sent.containsKey("&ev") ? " / " + sent.get("&ev") : ""));
        }
    }
}
