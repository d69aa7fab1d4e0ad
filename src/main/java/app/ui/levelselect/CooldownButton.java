/*
 * Image button that stays disabled until a timer fills. Each draw adds its second argument to
 * elapsed until elapsed reaches duration or finished is set, then recomputes enabled from the
 * ratio. While disabled, it draws a progress bar over the button. setPressed swaps the image
 * region between the pressed and normal names.
 */
package app.ui.levelselect;

import app.assets.GameAssets;

public class CooldownButton extends ImageButton {

    public boolean pressed;

    public float elapsed;
    public boolean finished;

    public b.b.a.q.q.o pixelTexture;

    public String atlasName;
    public String pressedName;
    public String normalName;

    public float duration;
    public float offsetX;
    public float barWidth;
    public float offsetY;
    public float barHeight;

    public CooldownButton(String atlasName, String normalName, String pressedName, String disabledName) {
        super(atlasName, normalName, disabledName);
        this.atlasName = atlasName;
        this.normalName = normalName;
        this.pressedName = pressedName;
        pressed = false;
        pixelTexture = GameAssets.instance.textureLoader.getRegion(atlasName, "pixel");
        enabled = false;
        duration = 30f;
        offsetX = 2;
        // The bar is inset 2 on each side, using offsetX 2 and a width of overlayWidth minus 4;
        // offsetY keeps its default 0.
        barWidth = overlayWidth - 4;
        barHeight = 7;
        finished = false;
    }

    public void setPressed(boolean pressed) {
        // The region is looked up only when the pressed flag actually changes.
        if (this.pressed != pressed) {
            this.pressed = pressed;
            image.a(GameAssets.instance.textureLoader.getRegion(atlasName, pressed ? pressedName : normalName));
        }
    }

    @Override
    public void draw(b.b.a.q.q.m batch, float parentAlpha) {
        // parentAlpha serves as the time step, and elapsed can overshoot duration by one step.
        // Once finished is true, the timer freezes, and a bar that has not filled leaves the
        // button disabled. With duration 0 and elapsed 0 the ratio is NaN, so enabled stays false.
        if (!finished && elapsed < duration) {
            elapsed += parentAlpha;
        }

        // the button only becomes usable once the bar has filled up
        enabled = elapsed / duration >= 1;

        super.draw(batch, parentAlpha);

        if (enabled) return;

        // The full bar is drawn first, then the same pixel region again at width min(1,
        // elapsed/duration) × barWidth, between batch.a(a_2.E) and batch.a(a_2.e). With duration
        // 30 and elapsed 15, the second pass is half as wide.
        batch.a(pixelTexture, getX() + offsetX, getY() + offsetY, 0, 0, barWidth, barHeight, 1, 1, 0);
        batch.a(b.b.a.q.a_2.E);
        batch.a(pixelTexture, getX() + offsetX, getY() + offsetY, 0, 0, Math.min(1, elapsed / duration) * barWidth, barHeight, 1, 1, 0);
        batch.a(b.b.a.q.a_2.e);
    }
}
