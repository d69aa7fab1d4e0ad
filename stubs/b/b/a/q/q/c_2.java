// Stand-in for the framework's bitmap font: a TrueType file measured with java.awt at 32 px times its scale; draws are recorded, not rendered.
package b.b.a.q.q;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.io.ByteArrayInputStream;
import java.util.HashMap;

public class c_2 {
    /** Base size in pixels at scale 1. */
    public static final float SIZE = 32;
    private static final FontRenderContext CONTEXT = new FontRenderContext(null, true, true);

    /** Font data: its scale. */
    public static class Data {
        public float o = 1, p = 1;

        /** Set scale. */
        public void a(float sx, float sy) {
            o = sx;
            p = sy;
        }
    }

    public final Data a_5 = new Data();
    public final b.b.a.q.a_2 color = new b.b.a.q.a_2(1, 1, 1, 1);
    public final Font font;
    /** Unscaled height of capital letters and distance between lines. */
    public final float capHeight, lineHeight;
    private final HashMap<Character, Float> advances = new HashMap<>();

    public c_2(byte[] ttf) {
        try {
            font = Font.createFont(Font.TRUETYPE_FONT, new ByteArrayInputStream(ttf)).deriveFont(SIZE);
        } catch (Exception e) {
            throw new b.b.a.w.g("Cannot read font", e);
        }
        capHeight = (float) font.createGlyphVector(CONTEXT, "H").getVisualBounds().getHeight();
        lineHeight = font.getLineMetrics("H", CONTEXT).getHeight();
    }

    /** Unscaled advance of one character. */
    public float advance(char ch) {
        return advances.computeIfAbsent(ch, k -> font.createGlyphVector(CONTEXT, String.valueOf(k)).getGlyphMetrics(0).getAdvance());
    }

    /** Set colour. */
    public void a(float r, float g, float b, float alpha) {
        color.a = r;
        color.b_4 = g;
        color.c = b;
        color.d = alpha;
    }

    public void a(b.b.a.q.a_2 tint) {
        color.a(tint);
    }

    /** Draw with the top left of the text at x, y. */
    public void a(m batch, CharSequence text, float x, float y) {
        a(batch, text, x, y, 0, 8, false);
    }

    /** Draw within targetWidth, aligned by halign (1 centre, 8 left, 16 right), wrapping at targetWidth if wrap. */
    public void a(m batch, CharSequence text, float x, float y, float targetWidth, int halign, boolean wrap) {
        e layout = new e();
        layout.measure(this, text, wrap ? targetWidth : 0);
        if ((halign & 16) != 0) {
            x += targetWidth - layout.b_4;
        } else if ((halign & 8) == 0) {
            x += (targetWidth - layout.b_4) / 2;
        }
        batch.record(text.toString(), x, y - layout.c, layout.b_4, layout.c, color.a, color.b_4, color.c, color.d);
    }
}
