// Stand-in for the framework's texture atlas: parses the text .pack format into named regions of page textures.
package b.b.a.q.q;

import java.util.function.Function;

public class n {
    /** A named region of an atlas page, with optional nine-patch splits and pads (left, right, top, bottom). */
    public static class b_2 extends o {
        public String i;
        public int[] r, s;

        public b_2(b.b.a.q.k texture, String regionName, int x, int y, int width, int height) {
            cut(texture, x, y, width, height);
            i = name = regionName;
        }
    }

    public final b.b.a.w.a_2<b_2> b_4 = new b.b.a.w.a_2<>();

    /**
     * Parses the pack text: pages separated by blank lines, each a file name, unindented "key: value" page lines,
     * then regions as a name line followed by indented "key: value" lines (xy, size, split, pad; others ignored).
     */
    public n(String pack, Function<String, b.b.a.q.k> pages) {
        b.b.a.q.k page = null;
        String region = null;
        int[] xy = null, size = null, split = null, pad = null;
        for (String line : (pack + "\n").split("\r?\n", -1)) {
            boolean indented = !line.isEmpty() && Character.isWhitespace(line.charAt(0));
            if (region != null && !indented) {
                b_2 r = new b_2(page, region, xy[0], xy[1], size[0], size[1]);
                r.r = split;
                r.s = pad;
                page.regions.add(r);
                b_4.add(r);
                region = null;
                split = pad = null;
            }
            String trimmed = line.trim();
            int colon = trimmed.indexOf(':');
            if (trimmed.isEmpty()) {
                page = null;
            } else if (page == null) {
                page = pages.apply(trimmed);
            } else if (indented && region != null) {
                int[] values = ints(trimmed.substring(colon + 1));
                switch (trimmed.substring(0, colon).trim()) {
                    case "xy": xy = values; break;
                    case "size": size = values; break;
                    case "split": split = values; break;
                    case "pad": pad = values; break;
                }
            } else if (colon < 0) {
                region = trimmed;
            }
        }
    }

    private static int[] ints(String text) {
        String[] parts = text.split(",");
        int[] values = new int[parts.length];
        for (int k = 0; k < parts.length; k++) {
            try {
                values[k] = Integer.parseInt(parts[k].trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return values;
    }

    /** Create sprite: a sprite of the named region, or null. */
    public l a(String name) {
        b_2 region = b(name);
        return region == null ? null : new l(region);
    }

    /** Find region: the first region of that name, or null. */
    public b_2 b(String name) {
        for (b_2 r : b_4) {
            if (r.i.equals(name)) {
                return r;
            }
        }
        return null;
    }
}
