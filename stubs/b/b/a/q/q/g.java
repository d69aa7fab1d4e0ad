// Stand-in for the framework's particle effect: a list of emitters read from the plain particle text format.
package b.b.a.q.q;

public class g {
    public final b.b.a.w.a_2<i> a = new b.b.a.w.a_2<>();
    public b.b.a.s.m.a_2 b_4;

    public g() {
    }

    /** A copy of the other effect's emitters. */
    public g(g other) {
        for (i emitter : other.a) {
            a.add(new i(emitter));
        }
    }

    /**
     * Load: one emitter per block of "key: value" lines, blocks separated by blank lines. Keys: image (region
     * name in the atlas), count (min, max), duration, delay, life (ms), emission (per second), speed (px/s),
     * angle (min, max degrees), continuous, additive.
     */
    public void a(b.b.a.o.a.h file, n atlas, String imagesPrefix) {
        i emitter = null;
        for (String line : (file.readString() + "\n").split("\r?\n", -1)) {
            int colon = line.indexOf(':');
            if (colon < 0) {
                if (emitter != null) {
                    a.add(emitter);
                }
                emitter = null;
                continue;
            }
            if (emitter == null) {
                emitter = new i();
                emitter.setMax(0);
            }
            String key = line.substring(0, colon).trim(), value = line.substring(colon + 1).trim();
            String[] parts = value.split(",");
            float first = 0, second = 0;
            try {
                first = Float.parseFloat(parts[0].trim());
                second = parts.length > 1 ? Float.parseFloat(parts[1].trim()) : first;
            } catch (NumberFormatException e) {
            }
            switch (key) {
                case "image": emitter.region = atlas.b(value); break;
                case "count": emitter.A = (int) first; emitter.setMax((int) second); break;
                case "duration": emitter.X = first; break;
                case "delay": emitter.Z = first; break;
                case "emission": emitter.M = first; break;
                case "life": emitter.life = (int) first; break;
                case "speed": emitter.speed = first; break;
                case "angle": emitter.angleMin = first; emitter.angleMax = second; break;
                case "continuous": emitter.c0 = Boolean.parseBoolean(value); break;
                case "additive": emitter.f0 = Boolean.parseBoolean(value); break;
            }
        }
    }

    /** Dispose: nothing is held. */
    public void a() {
    }

    /** Reset: every emitter loses its particles and starts over. */
    public void k() {
        for (i emitter : a) {
            emitter.setMax(emitter.B);
            emitter.g();
        }
    }
}
