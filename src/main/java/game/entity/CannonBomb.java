/*
 * Places a static body at a fixed height near the given x and draws a looping flame and a trail
 * frame over it, dealing damage 25. Its clock, elapsed3, moves forward only in draw. update reads
 * that clock to lower alpha over the last half second, and after 13 seconds hands the body to
 * world.a and returns true. GroundEnemy reads and advances the same field, which shortens the
 * bomb's remaining life.
 */
package game.entity;

import app.assets.GameAssets;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

/**
 * Burning bomb lying on the ground. Fades out after 12.5 seconds and is
 * removed after 13 seconds.
 */
public class CannonBomb extends DamageSource {

    /** Time since spawn, advanced while drawing. */
    public float elapsed3;

    public b.b.a.q.q.a_2<b.b.a.q.q.o> flameAnimation;
    public b.b.a.q.q.o trailFrame;

    /**
     * Passed to the batch before both frames are drawn, so the flame and the trail fade together;
     * it stays 1 until 12.5 s.
     */
    public float alpha;

    public World world;
    public Body body;

    public CannonBomb(World world, float x) {

        this.world = world;
        damage = 25;

        alpha = 1f;

        trailFrame = GameAssets.instance.textureLoader.getRegion("cannon", "bomb_trail");

        // Flame animation
        b.b.a.w.a_2 frames = GameAssets.instance.textureLoader.splitRegion(
                "cannon", "flame", 13, 1);
        b.b.a.q.q.a_2.a_3 playMode = b.b.a.q.q.a_2.a_3.LOOP;
        b.b.a.q.q.a_2<b.b.a.q.q.o> animation = new b.b.a.q.q.a_2<b.b.a.q.q.o>(0.030f, frames);
        animation.f = playMode;
        flameAnimation = animation;

        // Body
        b.b.a.u.a.a_2 bodyDef = new b.b.a.u.a.a_2();
        bodyDef. a = b.b.a.u.a.a_2.a_3.StaticBody;
        bodyDef. b_4 .a = x - 0.3f;
        // Every bomb gets the same y of -9.3. Only x varies, and it is shifted 0.3 left of the
        // constructor argument.
        bodyDef. b_4 .b_4 = -9.3f;
        body = world.a(bodyDef);

        PolygonShape shape = new PolygonShape();
        shape.jniSetAsBox(
                shape.a,
                0.3f,
                0.1f);

        b.b.a.u.a.e fixtureDef = new b.b.a.u.a.e();
        fixtureDef.a = shape;
        fixtureDef.d = 0.1f;
        fixtureDef.b = 0;
        fixtureDef.c = 0;

        fixtureDef.e = true;
        fixtureDef.f . a = 8;
        fixtureDef.f . b = 4;

        body. a(fixtureDef);
        shape.jniDispose(shape.a);
        body.f = this;
    }

    @Override
    public boolean update(float elapsed2) {

        // If draw is never called, elapsed3 never grows and this branch is never reached.
        if (elapsed3 > 13f) {
            world. a(body);
            return true;
        }

        if (elapsed3 > 12.5f) {
            // Falls linearly from 1 to 0 over half a second. At 12.75 s this gives 1 - 0.25 * 2 =
            // 0.5.
            alpha = 1 - (elapsed3 - 12.5f) * 2;
        }

        return false;
    }

    @Override
    public void draw(b.b.a.q.q.m batch, float elapsed2) {

        elapsed3 += elapsed2;

        b.b.a.q.q.o frame = flameAnimation .a(elapsed3);

        batch. a(1, 1, 1, alpha);

        // The body position is scaled by 25 and shifted left by half of frame.f. The flame sits
        // 0.4 below the body and the trail, drawn next, 0.8 below, both measured before scaling.
        batch.a(frame,
                body. b() .a * 25
                        - frame.f / 2f,
                (body. b() .b_4 - 0.4f) * 25,
                frame.f / 2f, 0,
                frame.f, frame.g,
                1, 1, 0);

        batch.a(trailFrame,
                body. b() .a * 25
                        - trailFrame.f / 2f,
                (body. b() .b_4 - 0.8f) * 25,
                trailFrame.f / 2f, 0,
                trailFrame.f, trailFrame.g,
                1, 1, 0);

        batch. a(b.b.a.q.a_2.e);
    }

    @Override
    public void onHit(Actor actor) {
    }

    @Override
    public void dispose() {
    }
}
