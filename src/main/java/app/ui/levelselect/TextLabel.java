/*
 * Text widget that measures its string with the given font and draws it with its own colour, alpha
 * and scale values. It also runs a short press animation: touchDown moves it to state 1, and draw
 * advances stateTime by its second argument. After more than 0.2 in state 1, draw calls the
 * listener and returns to state 0. hit tests a box whose top-left corner is (x, y), sized by the
 * measured text and scaleX and scaleY.
 */
package app.ui.levelselect;

public class TextLabel implements Widget {
    public b.b.a.q.q.c_2 font;
    public float x;
    public float y;
    public String text;
    public float textWidth;
    public float textHeight;
    public boolean wrap;
    public int align;
    public float scaleX;
    public float scaleY;
    public float alpha;
    public boolean fadeEnabled;
    public float colorR;
    public float colorG;
    public float colorB;
    /**
     * state 0 is the normal draw and state 1 the press animation; any other value draws nothing.
     */
    public int state;
    public float stateTime;
    public boolean clickable;
    public ClickListener listener;
    public boolean visible;

    public TextLabel(b.b.a.q.q.c_2 font, String text) {
        this.font = font;
        this.text = text;
        clickable = false;
        fadeEnabled = true;
        visible = true;
        scaleY = 1.0f;
        scaleX = 1.0f;
        alpha = 1.0f;
        colorR = 1.0f;
        colorG = 1.0f;
        colorB = 1.0f;
        align = 8;
        state = 0;
        stateTime = 0f;
        // A null text leaves textWidth and textHeight at 0.
        if (text != null) {
            b.b.a.q.q.e textBounds = new b.b.a.q.q.e();
            textBounds.a(font, text);
            textWidth = textBounds.b_4;
            textHeight = textBounds.c;
        }
    }

    public void setText(String text) {
        this.text = text;
        // With wrap set, textWidth is the wrap width passed to draw, so it is kept as set rather
        // than re-measured.
        if (!wrap) {
            if (text != null) {
                b.b.a.q.q.e textBounds = new b.b.a.q.q.e();
                textBounds.a(font, text);
                textWidth = textBounds.b_4;
                textHeight = textBounds.c;
            } else {
                textWidth = 0;
                textHeight = 0;
            }
        }
    }

    @Override
    public boolean hit(float x, float y) {
        // Edges count as hits. For x = 10, y = 100 and a 50 by 20 text at scale 1, points with x
        // in 10..60 and y in 80..100 hit.
        if (x < this.x || x > this.x + textWidth * scaleX) return false;
        if (y > this.y || y < this.y - textHeight * scaleY) return false;
        return true;
    }

    public void setColor(float r, float g, float b) {
        this.colorR = r;
        this.colorG = g;
        this.colorB = b;
    }

    @Override
    public void draw(b.b.a.q.q.m batch, float parentAlpha) {
        // stateTime advances before the visibility and null checks, so it keeps counting while the
        // label is hidden or empty.
        stateTime += parentAlpha;

        if (!visible) return;

        if (text == null) return;

        switch (state) {
            case 0:
                // With fadeEnabled false the label draws at alpha 0.5 whatever alpha holds, and
                // touchDown ignores it.
                font.a(colorR, colorG, colorB, fadeEnabled ? alpha : 0.5f);
                font.a_5.a(scaleX, scaleY);
                if (wrap) {
                    font.a(batch, text, x, y, textWidth, align, true);
                } else {
                    font.a(batch, text, x, y);
                }
                break;
            case 1:
                // pressed: grow the text around its centre, then notify the listener
                font.a(colorR, colorG, colorB, alpha);
                font.a_5.a(scaleX, scaleY);
                // The PulseInterpolation value is added to both values just set from scaleX and
                // scaleY. Non-wrapped text then shifts left by textWidth × delta / 2 and up by
                // textHeight × delta / 2; for example, width 100 and delta 0.1 give a shift of 5
                // to the left.
                float delta = PulseInterpolation.INSTANCE.a(0.0f, 0.2f, stateTime * 5f);
                font.a_5.a(font.a_5.o + delta, font.a_5.p + delta);
                if (wrap) {
                    font.a(batch, text, x, y, textWidth, align, true);
                } else {
                    font.a(batch, text, x - textWidth * 0.5f * delta, y + textHeight * 0.5f * delta);
                }
                // With no listener, the label stays in state 1.
                if (stateTime > 0.2f) {
                    if (listener != null) {
                        listener.onClick(this);
                        state = 0;
                        stateTime = 0f;
                    }
                }
                break;
        }

        // The font may be shared by many labels, so these settings are reset after each draw and a
        // later label does not inherit this one's values.
        font.a_5.a(1, 1);
        font.a(b.b.a.q.a_2.e);
    }

    @Override
    public void touchDown(float x, float y) {
        // The coordinates are ignored; only the three flags decide, and clickable starts false.
        if (clickable && fadeEnabled && visible) {
            state = 1;
            stateTime = 0f;
        }
    }

    @Override
    public <T> T findActor(Class<T> type) {
        // A TextLabel holds no child actors, so the lookup always yields null.
        return null;
    }
}
