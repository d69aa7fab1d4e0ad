/*
 * Health bar widget that draws a base image, then the fill image clipped to a rectangle whose
 * height is fill times the fill image's height, then a frame image on top. The clipped part is
 * skipped entirely when fill is 0 or less.
 */
package app.ui.levelselect;

import app.assets.GameAssets;
import b.b.a.q.h;
import b.b.a.q.q.m;
import b.b.a.q.q.o;
import b.b.a.v.a.b.d;
import com.badlogic.gdx.math.Rectangle;

public class HealthBar implements Widget {
    public float x, y, width, height;
    public h camera;
    public o baseImage;
    public o fillImage;
    public o frameImage;

    /** Fraction of the fill image's height that is drawn. */
    public float fill;

    public Rectangle scissors;
    public Rectangle area;

    public HealthBar(h camera, String atlasName, String fillRegion, String baseRegion, String frameRegion) {
        this.camera = camera;
        fill = 1;
        baseImage = GameAssets.instance.textureLoader.getRegion(atlasName, baseRegion);
        fillImage = GameAssets.instance.textureLoader.getRegion(atlasName, fillRegion);
        frameImage = GameAssets.instance.textureLoader.getRegion(atlasName, frameRegion);
        scissors = new Rectangle();
        // Base and fill images are drawn at area's position, while the frame uses x and y, so the
        // two positions are set independently.
        area = new Rectangle(x + width, y + height, fillImage.f, fillImage.g);
    }

    @Override
    public void draw(m batch, float delta) {
        batch.a(baseImage, area.x, area.y, baseImage.f, baseImage.g);
        if (fill > 0) {
            batch.m();
            // clip the fill image to its filled part
            area.height = fillImage.g * fill;
            d.a(camera, 0, 0, camera.j, camera.k_3, batch.f, area, scissors);
            boolean pushed = d.a(this.scissors);
            batch.a(fillImage, area.x, area.y, fillImage.f, fillImage.g);
            batch.m();
            // The pop runs only when the earlier push call returned true, which keeps pushes and
            // pops paired.
            if (pushed) {
                d.a();
            }
        }
        batch.a(frameImage, x, y, frameImage.f, frameImage.g);
    }

    @Override
    public boolean hit(float x, float y) {
        // hit always returns false and touchDown does nothing, so the bar never reacts to input.
        return false;
    }

    @Override
    public void touchDown(float x, float y) {
    }

    @Override
    public <T> T findActor(Class<T> type) {
        return null;
    }
}
