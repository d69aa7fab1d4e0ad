// Stand-in for the framework's glyph layout: measures text with the font, one run per line, one glyph per character.
package b.b.a.q.q;

import java.util.ArrayList;

public class e {
    /** A line of text: its glyphs. */
    public static class Run {
        public final b.b.a.w.a_2<Glyph> a = new b.b.a.w.a_2<>();
    }

    /** A character: its advance (scaled). */
    public static class Glyph {
        public float l;
    }

    public final b.b.a.w.a_2<Run> a = new b.b.a.w.a_2<>();
    /** Width and height (capital height of the first line plus one line height per further line). */
    public float b_4, c;

    /** Set text. */
    public void a(c_2 font, CharSequence text) {
        measure(font, text, 0);
    }

    /** Lays the text out in lines, breaking at new lines and, when wrapWidth is above 0, between words. */
    public void measure(c_2 font, CharSequence text, float wrapWidth) {
        a.clear();
        b_4 = c = 0;
        float sx = font.a_5.o;
        ArrayList<String> lines = new ArrayList<>();
        for (String line : text.toString().split("\n", -1)) {
            String current = "";
            for (String word : line.split(" ", -1)) {
                String joined = current.isEmpty() ? word : current + " " + word;
                if (wrapWidth > 0 && !current.isEmpty() && width(font, joined) * sx > wrapWidth) {
                    lines.add(current);
                    current = word;
                } else {
                    current = joined;
                }
            }
            lines.add(current);
        }
        for (String line : lines) {
            Run run = new Run();
            float width = 0;
            for (int i = 0; i < line.length(); i++) {
                Glyph glyph = new Glyph();
                glyph.l = font.advance(line.charAt(i)) * sx;
                width += glyph.l;
                run.a.add(glyph);
            }
            a.add(run);
            b_4 = Math.max(b_4, width);
        }
        if (text.length() > 0) {
            c = (font.capHeight + (lines.size() - 1) * font.lineHeight) * font.a_5.p;
        }
    }

    private static float width(c_2 font, String s) {
        float w = 0;
        for (int i = 0; i < s.length(); i++) {
            w += font.advance(s.charAt(i));
        }
        return w;
    }
}
