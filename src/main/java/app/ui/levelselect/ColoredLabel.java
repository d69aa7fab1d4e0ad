/*
 * Label that, while the base label's state is 0, advances a reveal counter at five characters per
 * second and redraws the single character at that position over the text, starting again from the
 * first character after the last.
 */
package app.ui.levelselect;

import b.b.a.q.a_2;
import b.b.a.q.q.c_2;
import b.b.a.q.q.e;
import b.b.a.q.q.m;

/**
 * Text label that redraws one character at a time in white, sweeping along the text.
 */
public class ColoredLabel extends TextLabel {
    public e layout;
    public float revealTime;

    public ColoredLabel(c_2 font, String text) {
        super(font, text);
        (layout = new e()).a(font, text);
    }

    @Override
    public void draw(m batch, float delta) {
        super.draw(batch, delta);
        if (state != 0) return;
        revealTime += delta * 5;
        // rev steps one character every 0.2 seconds; once it reaches the text length, revealTime
        // resets and that frame draws no extra character.
        int rev = b.b.a.s.e.c(revealTime);
        if (rev >= text.length()) {
            revealTime = 0;
            return;
        }
        float dx = 0;
        font.a(a_2.e);
        for (int i = 0; i < rev; ++i) {
            dx += layout.a.get(0).a.get(i).l;
        }
        font.a(batch,
                text.subSequence(rev, rev + 1),
                this.x + dx, this.y);
    }
}
