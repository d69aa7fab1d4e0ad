package app.ui.levelselect;

public class WobbleImage extends Button
{
    public float amplitude = 5;
    public float frequency = 10;

    public WobbleImage(String atlas_key, String region_key) {
        super(atlas_key, region_key);
    }

    @Override
    public void draw(b.b.a.q.q.m caller, float delta)
    {
        if (this.enabled && this.active) {
            float offset = (b.b.a.s.d.k.a(stateTime * frequency) - 0.5f) * amplitude;
            // The offset is added for this draw only and subtracted afterwards, so image.p is
            // unchanged between frames.
            image.b(image.p + offset);
            super.draw(caller, delta);
            image.b(image.p - offset);
        } else {
            super.draw(caller, delta);
        }
    }
}
