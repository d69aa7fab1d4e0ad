/*
 * An enemy with 27 health and attack damage 100 whose body has no gravity while it approaches.
 * Each update it reapplies a velocity whose y part comes from orbitRadius and b.b.a.s.e.b of a
 * wrapping angle. It stops and attacks once x passes -15, or sometimes once it passes -10. Any hit
 * sets reverseDirection, which makes the next approach step restore leftward speed and zero the
 * angle. Lethal damage queues deathAction, which turns on gravity scale 2. DYING then moves
 * through attackStage 1, set by a Ground contact, and stage 2, where gravity becomes -2 and the
 * sink animation fades before BaseEnemy.update resumes.
 */
package game.entity;

import app.assets.GameAssets;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public class OrbitEnemy extends BaseEnemy {

    public Runnable deathAction;

    public b.b.a.q.q.a_2<b.b.a.q.q.o>[] animations;

    public b.b.a.q.q.o deadAnimation;

    public float angle;
    public float angularSpeed;
    /**
     * Both are scaled from the constructor gains. With gain1 = 5 and gain2 = 2, orbitRadius is 0.3
     * and the angle advances 160 per second of elapsed2.
     */
    public float orbitRadius;

    /** 0 = falling, 1 = landed, 2 = sinking */
    public int attackStage;
    public float fadeAmount;

    /**
     * Starts false, so the first approach steps keep whatever velocity the body already has. Only
     * a hit sets it.
     */
    public boolean reverseDirection;

    public OrbitEnemy(World world, float gain1, float gain2) {

        super(world, 690, 10);

        attackInterval = 0.5f;
        attackDamage = 100;
        health = 3 * 9;
        speed = 3.2f;

        fadeAmount = 0f;

        angularSpeed = gain2 * 80;
        orbitRadius = gain1 * 0.06f;
        reverseDirection = false;

        animations = new b.b.a.q.q.a_2[4];

        // Run
        b.b.a.w.a_2 frames = GameAssets.instance.textureLoader.splitRegion(
                "enemy", "enemy_5_run",
                6, 3);
        b.b.a.q.q.a_2.a_3 playMode = b.b.a.q.q.a_2.a_3.LOOP;
        b.b.a.q.q.a_2<b.b.a.q.q.o> animation = new b.b.a.q.q.a_2<b.b.a.q.q.o>(0.030f, frames);
        animation.f = playMode;
        animations[0] = animation;

        // Attack
        frames = GameAssets.instance.textureLoader.splitRegion(
                "enemy", "enemy_5_attack",
                13, 1);
        playMode = b.b.a.q.q.a_2.a_3.LOOP;
        animation = new b.b.a.q.q.a_2<b.b.a.q.q.o>(0.030f, frames);
        animation.f = playMode;
        animations[1] = animation;

        // Dead 3 - fall
        frames = GameAssets.instance.textureLoader.splitRegion(
                "enemy", "enemy_3_dead",
                2, 1);
        playMode = b.b.a.q.q.a_2.a_3.LOOP;
        animation = new b.b.a.q.q.a_2<b.b.a.q.q.o>(0.030f, frames);
        animation.f = playMode;
        animations[2] = animation;

        // Dead 1 - sink
        frames = GameAssets.instance.textureLoader.splitRegion(
                "enemy", "enemy_1_dead",
                5, 2);
        animations[3] = new b.b.a.q.q.a_2<b.b.a.q.q.o>(0.060f, frames);

        // Dead 6 - landed
        deadAnimation = GameAssets.instance.textureLoader.getRegion("enemy", "enemy_6_dead");
    }

    @Override
    public void drawAt(b.b.a.q.q.m batch, float elapsed2, float x, float y) {

        b.b.a.q.q.o frame;

        switch (state) {
            case DYING: {
                if (attackStage == 1) {
                    frame = deadAnimation;
                    batch.a(frame,
                            x - frame.f / 2f, y - 32.5f - 15,
                            frame.f / 2f, 0,
                            frame.f, frame.g,
                            1, 1, 0);
                } else {
                    // attackStage 0 selects the fall animation in slot 2 and stage 2 selects the
                    // sink animation in slot 3. Stage 1 is handled above with the single landed
                    // frame and no alpha change.
                    frame = animations[2 + (attackStage == 0 ? 0 : 1)] .a(elapsed2);
                    batch. a(1, 1, 1, 1f - fadeAmount);
                    batch.a(frame,
                            x - frame.f / 2f, y - 32.5f - 15,
                            frame.f / 2f, 0,
                            frame.f, frame.g,
                            1, 1, 0);
                    batch. a(b.b.a.q.a_2.e);
                }
            } break;
            case APPROACHING: {

                frame = animations[0] .a(elapsed2);

                batch.a(frame,
                        x - frame.f / 2f, y - 32.5f - 15,
                        frame.f / 2f, 0,
                        frame.f, frame.g,
                        1, 1, 0);

            } break;
            case ATTACKING: {

                frame = animations[1] .a(elapsed2);

                // Attack frames are drawn 20 further left and 30 lower than in the other states.
                batch.a(frame,
                        x - frame.f / 2f - 20, y - 32.5f - 45,
                        frame.f / 2f, 0,
                        frame.f, frame.g,
                        1, 1, 0);

            } break;
            case READY: {

                frame = animations[0] .a(0);

                batch.a(frame,
                        x - frame.f / 2f, y - 32.5f - 15,
                        frame.f / 2f, 0,
                        frame.f, frame.g,
                        1, 1, 0);
            } break;
        }

    }

    @Override
    public void createFixture(Body body) {

        // Random vertical offset of the spawn point.
        float offsetY = b.b.a.s.e.c(0, (1 - orbitRadius) * 6);
        b.b.a.s.j pos = body. b();
        pos.a(0, offsetY);
        body.jniSetTransform(body.a, pos.a, pos.b_4, 0);
        // Gravity scale 0 and zero velocity keep the spawned body in place until update sets its
        // velocity.
        body.jniSetGravityScale(body.a, 0);
        body.jniSetLinearVelocity(body.a, 0, 0);

        PolygonShape shape = new PolygonShape();
        shape.a(
                /* half width */ 0.79999995f,
                /* half height */ 1.3f,
                /* center */ b.b.a.s.j.c,
                /* angle */ 0.9599311f);

        b.b.a.u.a.e fixtureDef = new b.b.a.u.a.e();
        fixtureDef.a = shape;
        fixtureDef.d = 0.1f;
        fixtureDef.b = 0;
        fixtureDef.c = 0;
        fixtureDef.f . a = 4;
        fixtureDef.f . b = 11;

        body. a(fixtureDef);
        shape.jniDispose(shape.a);

        // A second box centred at (0.5, 2.5) is added. deathAction reads it back as body.d.get(1).
        PolygonShape shape2 = new PolygonShape();
        b.b.a.s.j center = new b.b.a.s.j(0.5f, 2.5f);
        shape2.a(
                /* half width */ 1f,
                /* half height */ 1f,
                /* center */ center,
                /* angle */ 0);
        fixtureDef = new b.b.a.u.a.e();
        fixtureDef.a = shape2;
        fixtureDef.d = 0.1f;
        fixtureDef.b = 0;
        fixtureDef.c = 0;
        fixtureDef.f . a = 4;
        fixtureDef.f . b = 11;
        body. a(fixtureDef);
        shape2.jniDispose(shape2.a);

    }

    @Override
    public boolean containsPoint(float x, float y) {
        // Builds a box 40 wide and 65 tall around the body position scaled by 25, shifted 15 down.
        // For a body at (4, 0.4), x runs 80 to 120 and y runs -37.5 to 27.5.
        float sx = body. b() .a * 25;
        float sy = body. b() .b_4 * 25;
        float minX = sx - 20f;
        float maxX = sx + 20f;
        float minY = sy - 32.5f - 15;
        float maxY = sy + 32.5f - 15;
        return x >= minX && x <= maxX
                && y >= minY && y <= maxY;
    }

    @Override
    public void onDamage(int damage) {

        // Set on every hit, even a non-lethal one, so the next APPROACHING update restarts the
        // horizontal velocity and the orbit phase.
        reverseDirection = true;

        // Only lethal damage goes on to build deathAction.
        if (health > 0) return;

        deathAction = new Runnable() {
            @Override
            public void run() {

                b.b.a.u.a.d sensorFilterData = body.d .c() .a();
                // Unlike GroundEnemy, only b is changed here; a is left as read. The same change
                // is repeated for the second fixture.
                sensorFilterData.b = (short) 1;
                Fixture fixture = body.d .c();
                fixture.jniSetFilterData(
                        fixture.b,
                        sensorFilterData.a,
                        sensorFilterData.b,
                        sensorFilterData.c);

                sensorFilterData = body.d .get(1) .a();
                sensorFilterData.b = (short) 1;
                Fixture fixture1 = body.d .get(1);
                fixture1.jniSetFilterData(
                        fixture1.b,
                        sensorFilterData.a,
                        sensorFilterData.b,
                        sensorFilterData.c);

                body. a(b.b.a.s.j.c);

                // A positive scale of 2 makes the body fall until onHit sees Ground and sets
                // attackStage 1.
                body.jniSetGravityScale(body.a, 2.0f);
                body. a(true);

                body.jniSetAwake(body.a, true);

                deathAction = null;

            }
        };

    }

    @Override
    public boolean update(float elapsed2) {

        if (deathAction != null) {
            deathAction.run();
        }

        switch (state) {
            case READY: {
                return super.update(elapsed2);
            }
            case DYING: {
                if (attackStage == 1) {
                    // The landed frame is held 0.3 s. Then stateTime is reset so the stage-2 fade
                    // timing starts from 0, and gravity flips to -2. attackStage 0 returns false
                    // here until the Ground contact arrives.
                    if (stateTime > 0.3f) {
                        stateTime = 0;
                        body.jniSetGravityScale(body.a, -2.0f);
                        attackStage = 2;
                    }
                    return false;
                }
                else if (attackStage == 2) {
                    if (stateTime > 0.45f) {
                        fadeAmount = (stateTime - 0.45f)
                                / (animations[3] .c - 0.45f);
                    }
                    if (animations[3] .b(stateTime)) {
                        return super.update(elapsed2);
                    }
                }
                return false;
            }
            case APPROACHING: {

                // Past x = -15 (or, by chance, past -10) stop and attack.
                float x = body. b() .a;
                if (x <= -15 || (x <= -10 && b.b.a.s.e.e(0.004f))) {
                    body. a(b.b.a.s.j.c);
                    setState(EnemyState.ATTACKING);
                    return false;
                }

                // A hit restores speed to the left, zeroes any vertical part and restarts the
                // orbit phase at angle 0.
                if (reverseDirection) {
                    body.jniSetLinearVelocity(body.a, -speed, 0);
                    angle = 0;
                    reverseDirection = false;
                }

                angle += angularSpeed * elapsed2;
                // The angle is kept below 360 so it cannot grow without bound; 350 + 20 becomes
                // 10.
                angle %= 360.0f;
                b.b.a.s.j vel = body. a();
                // vel is read from body.a(), updated through vel.a(0, y) and written back, so its
                // x part comes from the body while y follows the orbit term.
                float y = orbitRadius * b.b.a.s.e.b(angle);
                vel.a(0, y);
                body.jniSetLinearVelocity(body.a, vel.a, vel.b_4);

                return false;
            }
        }

        return super.update(elapsed2);
    }

    @Override
    public void onHit(Actor actor) {
        // This runs in any state, so any Ground contact sets stage 1 and restarts stateTime before
        // BaseEnemy.onHit runs.
        if (actor instanceof Ground) {
            attackStage = 1;
            stateTime = 0;
        }
        super.onHit(actor);
    }
}
