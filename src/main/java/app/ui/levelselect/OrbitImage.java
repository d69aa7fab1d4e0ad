/*
 * Draws the sprite with an offset that rises and falls once per second, scaled by orbitRadius,
 * then applies the negated offset so the image's own position is kept.
 */
package app.ui.levelselect;

public class OrbitImage extends Sprite
{
    public float time;
    public float orbitAngle = 270.0f;
    public float orbitRadius = 50.0f;

    public OrbitImage(String atlas_key, String region_key) {
        super(atlas_key, region_key);
    }

    @Override
    public void draw(b.b.a.q.q.m caller, float delta) {
        time += delta;
        // Folds time into a triangle wave: 0.25 s gives 0.5, 0.5 s gives 1, and 0.75 s gives 1.5
        // folded back to 0.5.
        float t = time % 1.0f * 2;
        if (t > 1) {
            t = 2.0f - t;
        }
        t = b.b.a.s.d.k.a(t) * orbitRadius;
        float x = t * b.b.a.s.e.b(orbitAngle);
        float y = t * b.b.a.s.e.g(orbitAngle);

        image.e(x, y);
        super.draw(caller, delta);
        image.e(-x, -y);
    }
}
