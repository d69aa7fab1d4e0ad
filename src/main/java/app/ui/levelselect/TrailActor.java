/*
 * Draws segmentCount copies of its image along a curve in t, spaced by segmentSpacing and starting
 * at the actor position plus state.origin. Each copy is turned to the curve's direction at that t.
 * With the defaults, t runs from 0 to 6 in steps of 0.25.
 */
package app.ui.levelselect;

public class TrailActor extends Sprite {
    public TrailState state;
    public TrailConfig config;
    public int segmentCount = 25;
    public float segmentSpacing = 0.25f;

    public static class TrailConfig {
        public float speed = 100;
        public float angle = 20;
    }

    public class TrailState {
        public float gravity;
        public b.b.a.s.j velocity;
        public b.b.a.s.j origin;

        private TrailState() {
            velocity = new b.b.a.s.j();
            origin = new b.b.a.s.j();
        }
    }

    public TrailActor(String atlasKey, String regionKey, TrailConfig config, float speed) {
        super(atlasKey, regionKey);

        this.config = config;
        state = new TrailState();
        // The constructor's speed argument is stored as gravity, whose half multiplies t squared
        // in each segment's y position.
        state.gravity = speed;
    }

    @Override
    public void draw(b.b.a.q.q.m caller, float delta) {
        if (!visible) {
            return;
        }

        // Velocity is rebuilt from config every frame, so changes to speed and angle apply on the
        // next draw.
        state.velocity.a = config.speed;
        state.velocity.b_4 = 0;
        // degrees to radians
        state.velocity.a(config.angle * 0.017453292f);
        // Disabled trails are tinted at 0.5 alpha; after the loop the tint is replaced with
        // b.b.a.q.a_2.e.
        caller.a(1.0f, 1.0f, 1.0f, this.enabled ? this.alpha : 0.5f);

        float t = 0.0f;
        for (int i = 0; i < segmentCount; i++) {
            // segment along the trajectory, rotated to the direction of motion (radians to degrees)
            caller.a(
                image,
                state.velocity.a * t + state.origin.a + getX(),
                state.velocity.b_4 * t + (state.gravity * 0.5f * t * t + state.origin.b_4) + getY(),
                image.c(), image.d(),
                image.f(), image.b(),
                1.0f, 1.0f,
                57.295776f * b.b.a.s.e.a(state.gravity * t + state.velocity.b_4, state.velocity.a));
            t += segmentSpacing;
        }
        caller.a(b.b.a.q.a_2.e);
    }
}
