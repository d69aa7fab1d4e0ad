/*
 * An enemy with 120 health that shows a looping run animation and, when it touches a CannonBomb,
 * stops, plays its attack animation and moves that bomb's clock forward. When the attack
 * animation's b check succeeds it enters DYING, which runs in two stages. First a fall animation
 * plays. Then a gravity scale of -2 applies while a sink animation fades out, and only after that
 * does BaseEnemy.update run again. Lethal damage does not change the body directly. It queues
 * deathAction, which the next update runs once before the state switch.
 */
package game.entity;

import app.assets.GameAssets;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public class GroundEnemy extends BaseEnemy {

    /**
     * Set only by onHit when a CannonBomb touches this enemy. While it is null, ATTACKING defers
     * to BaseEnemy.update instead of running its own logic.
     */
    public CannonBomb cannon;

    /**
     * Built by lethal onDamage and run at the start of the next update, which clears it.
     */
    public Runnable deathAction;

    public b.b.a.q.q.a_2<b.b.a.q.q.o>[] animations;
    /** 0 = falling, 1 = sinking */
    public int dyingStep;
    /**
     * Stays 0 until the sinking stage; the DYING draw uses 1 minus this value.
     */
    public float fadeAmount;

    public GroundEnemy(World world) {

        super(world, 690, -210);

        attackInterval = 0.2f;
        attackDamage = 3;
        health = 3 * 40;
        speed = 3.5f;

        fadeAmount = 0f;

        dyingStep = 0;
        // Slot 0 holds the run animation, which READY also uses at time 0. Slot 1 holds the attack
        // animation, 2 the fall and 3 the sink. DYING picks slot 2 + dyingStep.
        animations = new b.b.a.q.q.a_2[4];

        // Run
        b.b.a.q.q.a_2.a_3 playMode = b.b.a.q.q.a_2.a_3.LOOP;
        b.b.a.w.a_2 frames = GameAssets.instance.textureLoader.splitRegion(
                "enemy", "enemy_4_run",
                4, 4);
        b.b.a.q.q.a_2<b.b.a.q.q.o> animation = new b.b.a.q.q.a_2<b.b.a.q.q.o>(0.030f, frames);
        animation.f = playMode;

        animations[0] = animation;

        // Attack
        frames = GameAssets.instance.textureLoader.splitRegion(
                "enemy", "enemy_4_attack",
                2, 17);
        animations[1] = new b.b.a.q.q.a_2<b.b.a.q.q.o>(0.060f, frames);

        // Dead 2 - fall
        frames = GameAssets.instance.textureLoader.splitRegion(
                "enemy", "enemy_2_dead",
                5, 2);
        animations[2] = new b.b.a.q.q.a_2<b.b.a.q.q.o>(0.060f, frames);

        // Dead 1 - sink
        frames = GameAssets.instance.textureLoader.splitRegion(
                "enemy", "enemy_1_dead",
                5, 2);
        animations[3] = new b.b.a.q.q.a_2<b.b.a.q.q.o>(0.060f, frames);

    }

    @Override
    public void createFixture(Body body) {
        PolygonShape shape = new PolygonShape();
        shape.jniSetAsBox(
                shape.a,
                1.1f,
                (b.b.a.s.e.c(-5, 5) + 77) * 0.5f * 0.04f);

        b.b.a.u.a.e fixtureDef = new b.b.a.u.a.e();
        fixtureDef.a = shape;
        fixtureDef.d = 1;
        fixtureDef.b = 0;
        fixtureDef.c = 0;
        fixtureDef.f .a = 4;
        fixtureDef.f .b =
                11;

        body.a(fixtureDef);
        shape.jniDispose(shape.a);
    }

    @Override
    public void drawAt(b.b.a.q.q.m batch, float elapsed2, float x, float y) {

        b.b.a.q.q.o frame;

        switch (state) {
            case ATTACKING: {

                frame = animations[1] .a(stateTime);

                batch.a(frame,
                        x - frame.f * 0.5f - 5 - 50, y - 38.5f - 7,
                        frame.f / 2f, 0,
                        frame.f, frame.g,
                        1, 1, 0);

            } break;
            case DYING: {

                frame = animations[2 + dyingStep] .a(stateTime);
                batch. a(1, 1, 1, 1f - fadeAmount);
                batch.a(frame,
                        x - frame.f * 0.5f - 5, y - 38.5f - 7,
                        frame.f / 2f, 0,
                        frame.f, frame.g,
                        1, 1, 0);

                batch. a(b.b.a.q.a_2.e);

            } break;
            case APPROACHING: {

                frame = animations[0] .a(stateTime);

                batch.a(frame,
                        x - frame.f * 0.5f - 5, y - 38.5f - 7,
                        frame.f / 2f, 0,
                        frame.f, frame.g,
                        1, 1, 0);

            } break;
            case READY: {

                frame = animations[0] .a(0);

                batch.a(frame,
                        x - frame.f * 0.5f - 5, y - 38.5f - 7,
                        frame.f / 2f, 0,
                        frame.f, frame.g,
                        1, 1, 0);
            } break;
        }

    }

    @Override
    public boolean containsPoint(float x, float y) {
        // Builds a box 55 wide and 77 tall around the body position scaled by 25, shifted 5 left
        // and 7 down to match drawAt. For a body at (2, -8), x runs 17.5 to 72.5 and y runs -245.5
        // to -168.5.
        float sx = body. b() .a * 25;
        float sy = body. b() .b_4 * 25;
        float minX = sx - 27.5f - 5;
        float maxX = sx + 27.5f - 5;
        float minY = sy - 38.5f - 7;
        float maxY = sy + 38.5f - 7;
        return x >= minX && x <= maxX
                && y >= minY && y <= maxY;
    }

    @Override
    public void onDamage(int damage) {

        // Non-lethal hits return here; only health at or below 0 builds deathAction.
        if (health > 0) return;

        deathAction = new Runnable() {
            @Override
            public void run() {

                b.b.a.u.a.d sensorFilterData = body.d .c() .a();
                // The first fixture's filter copy gets a set to 0 and b set to 1, then is written
                // back with the unchanged c.
                sensorFilterData.a = 0;
                sensorFilterData.b = (short) 1;
                Fixture fixture = body.d .c();
                fixture.jniSetFilterData(
                        fixture.b,
                        sensorFilterData.a,
                        sensorFilterData.b,
                        sensorFilterData.c);

                body. a(b.b.a.s.j.c);

                body. a(false);

                // Clearing itself ensures the work runs once, even though update checks the field
                // every frame.
                deathAction = null;

            }
        };

    }

    @Override
    public void onHit(Actor actor) {
        // A bomb contact skips BaseEnemy.onHit entirely. Every other actor goes to super.
        if (actor instanceof CannonBomb) {
            cannon = (CannonBomb) actor;
            setState(EnemyState.ATTACKING);
            return;
        }
        super.onHit(actor);
    }

    @Override
    public boolean update(float elapsed2) {

        if (deathAction != null) {
            deathAction.run();
        }

        switch (state) {
            case ATTACKING: {
                body. a(b.b.a.s.j.c);
                if (cannon == null) return super.update(elapsed2);
                // push the bomb close to the end of its life
                if (cannon.elapsed3 < 12f) {
                    // This only moves the clock forward. From 12 s the bomb starts fading after
                    // 0.5 s of drawing, and its update returns true after 1 s.
                    cannon.elapsed3 = 12f;
                }
                // Until this check succeeds, ATTACKING returns false without calling
                // BaseEnemy.update.
                if (animations[1] .b(stateTime)) {
                    setState(EnemyState.DYING);
                }
                return false;
            }
            case DYING: {
                if (dyingStep == 0) {
                    if (animations[2] .b(stateTime)) {
                        dyingStep = 1;
                        stateTime = 0;
                        body.jniSetGravityScale(body.a, -2.0f);
                        body. a(true);
                        return false;
                    }
                }
                else if (dyingStep == 1) {
                    if (stateTime > 0.45f) {
                        // The fade starts 0.45 s into the sink stage and reaches 1 at
                        // animations[3].c. If c were 1.05, then at 0.75 s the result would be 0.3
                        // / 0.6 = 0.5.
                        fadeAmount = (stateTime - 0.45f)
                                / (animations[3] .c - 0.45f);
                    }
                    if (animations[3] .b(stateTime)) {
                        return super.update(elapsed2);
                    }
                }

                return false;
            }
        }

        return super.update(elapsed2);
    }
}
