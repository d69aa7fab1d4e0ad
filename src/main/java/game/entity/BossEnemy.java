/*
 * Boss enemy spawned at pixel (720, -213) with its own health, damage, speed and attack interval.
 * Outside DYING its update defers to BaseEnemy. During DYING it plays animations[2], then in phase
 * 1 sets a gravity scale of -2 and fades out animations[3], until BaseEnemy moves it to DEAD and
 * removes it. The killing hit only queues pendingAction in onDamage, and the next update runs it,
 * so the fixture filter and body changes happen outside onHit.
 */
package game.entity;

import app.assets.GameAssets;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public class BossEnemy extends BaseEnemy {
    /**
     * Index 0 is run, 1 is attack, and 2 and 3 are the two dying phases, which drawAt picks with
     * phase + 2.
     */
    public b.b.a.q.q.a_2<b.b.a.q.q.o>[] animations;

    public float fadeAlpha;
    public int phase;

    public Runnable pendingAction;

    public BossEnemy(World world) {
        super(world, 18f * 40f, -213f);
        attackInterval = 0.6f;
        attackDamage = 300;
        health = 80;
        speed = 2.4f;

        fadeAlpha = 0f;
        animations = new b.b.a.q.q.a_2[4];

        b.b.a.w.a_2 runFrames = GameAssets.instance.textureLoader.splitRegion(
                "enemy", "enemy_3_run", 4, 5
        );
        animations[0] = new b.b.a.q.q.a_2<b.b.a.q.q.o>(0.03f, runFrames);
        animations[0].f = b.b.a.q.q.a_2.a_3.LOOP;

        b.b.a.w.a_2 attackFrames = GameAssets.instance.textureLoader.splitRegion(
                "enemy", "enemy_3_attack", 3, 5
        );
        animations[1] = new b.b.a.q.q.a_2<b.b.a.q.q.o>(0.03f, attackFrames);
        animations[1].f = b.b.a.q.q.a_2.a_3.LOOP;

        // Phase 0 of dying plays enemy_2_dead and phase 1 plays enemy_1_dead.
        b.b.a.w.a_2 enemy2_dead = GameAssets.instance.textureLoader.splitRegion(
                "enemy", "enemy_2_dead", 5, 2
        );
        animations[2] = new b.b.a.q.q.a_2<b.b.a.q.q.o>(0.06f, enemy2_dead);

        b.b.a.w.a_2 enemy1_dead = GameAssets.instance.textureLoader.splitRegion(
                "enemy", "enemy_1_dead", 5, 2
        );
        animations[3] = new b.b.a.q.q.a_2<b.b.a.q.q.o>(0.06f, enemy1_dead);
    }

    @Override
    public void createFixture(Body body) {
        PolygonShape shape = new PolygonShape();
        // When b.b.a.s.e.c returns 0 the half-height is 130 * 0.5 * 0.04 = 2.6, which is 65 px at
        // the draw scale of 25.
        float height = (b.b.a.s.e.c(-5f, 5f) + 130f) * 0.5f * 0.04f;
        // The half-width of 1.4 is 35 px at the scale of 25, matching semiWidth in containsPoint.
        shape.jniSetAsBox(
                shape.a,
                1.4f, height
        );

        b.b.a.u.a.e fixture = new b.b.a.u.a.e();
        fixture.a = shape;
        fixture.d = 1f; //density
        fixture.b = 0f; //friction
        fixture.c = 0f; //restitution
        b.b.a.u.a.d categoryBits = fixture.f;
        categoryBits.a = 4;
        categoryBits.b = 11;

        body.a(fixture);
        // The shape is disposed only after body.a(fixture) has used it.
        shape.jniDispose(shape.a);
    }

    @Override
    public void drawAt(b.b.a.q.q.m batch, float stateTime, float x, float y) {
        b.b.a.q.q.o frame;

        // Every state uses the same offsets, -39 on x and -12 after y - 65, which containsPoint
        // repeats so that hit tests line up with the sprite.
        switch (state) {
            case READY:
                // READY passes time 0, so the pose stays fixed until startApproach.
                frame = animations[0].a(0f);
                batch.a(
                        frame,
                        x - frame.f / 2f + -39f,
                        -12 + (y - 65f),
                        frame.f / 2f, 0,
                        frame.f, frame.g,
                        1f, 1f, 0f
                );

                break;

            case APPROACHING:
                frame = animations[0].a(stateTime);
                batch.a(
                        frame,
                        x - frame.f / 2f + -39f,
                        -12 + (y - 65f),
                        frame.f / 2f, 0,
                        frame.f, frame.g,
                        1f, 1f, 0f
                );

                break;

            case ATTACKING:
                frame = animations[1].a(stateTime);
                batch.a(
                        frame,
                        x - frame.f / 2f + -39f,
                        -12 + (y - 65f),
                        frame.f / 2f, 0,
                        frame.f, frame.g,
                        1f, 1f, 0f
                );

                break;

            // The call with 1 - fadeAlpha before the draw and the one with b.b.a.q.a_2.e after it
            // bracket only this frame; for example, fadeAlpha 0.25 passes 0.75. DEAD has no case,
            // so nothing is drawn in it.
            case DYING:
                frame = animations[phase + 2].a(stateTime);
                batch.a(1f, 1f, 1f, 1f - fadeAlpha);
                batch.a(
                        frame,
                        x - frame.f / 2f + -39f,
                        -12 + (y - 65f),
                        frame.f / 2f, 0,
                        frame.f, frame.g,
                        1f, 1f, 0f
                );
                batch.a(b.b.a.q.a_2.e);

                break;
        }
    }

    @Override
    public boolean containsPoint(float bx, float by) {
        // 35 and 65 are the fixture half-extents times 25 (with the b.b.a.s.e.c term at 0),
        // shifted by the same -39 and -12 as drawAt.
        float semiWidth = 35f;
        float semiHeight = 65f;

        float x = body.b().a * 25f - semiWidth + -39f;
        float x2 = body.b().a * 25f + semiWidth + -39f;
        float y = body.b().b_4 * 25f - semiHeight + -12;
        float y2 = body.b().b_4 * 25f + semiHeight + -12;

        // Points on the edges count as inside.
        return bx >= x && bx <= x2 && by >= y && by <= y2;
    }

    @Override
    public void onDamage(int value) {
        // BaseEnemy has already subtracted the damage, so only the hit that leaves health at 0 or
        // below queues the action.
        if (health > 0) {
            return;
        }

        pendingAction =
                new Runnable() {
                    @Override
                    public void run() {
                        b.b.a.u.a.d filter = body.d.c().a();
                        filter.a = 0;
                        filter.b = 1;
                        Fixture fixture = body.d.c();
                        fixture.jniSetFilterData(fixture.b, filter.a, filter.b, filter.c);
                        body.a(b.b.a.s.j.c);
                        body.a(false);

                        // The action clears itself, so it runs exactly once.
                        pendingAction = null;
                    }
                };
    }

    @Override
    public boolean update(float delta) {
        // This runs before the state check, so the death setup happens on the first update after
        // the killing hit.
        if (pendingAction != null) {
            pendingAction.run();
        }

        // DEAD also takes this path, where BaseEnemy passes the body to world.a and returns true.
        if (state != EnemyState.DYING) {
            return super.update(delta);
        }

        // 死亡処理

        switch (phase) {
            case 0:
                // The check receives stateTime shifted back by 0.4, and stateTime is reset so that
                // phase 1 timing starts at 0.
                if (animations[2].b(stateTime - 0.4f)) {
                    phase = 1;
                    stateTime = 0f;

                    // 飛んで消えていく
                    body.jniSetGravityScale(body.a, -2f);
                    body.a(true);
                }

                break;
            case 1:
                // The fade reaches 1 when stateTime equals animations[3].c; for example, with c =
                // 0.6 a stateTime of 0.525 gives 0.075 / 0.15 = 0.5.
                if (stateTime > 0.45f) {
                    fadeAlpha = (stateTime - 0.45f)
                            / (animations[3].c - 0.45f);
                }

                if (animations[3].b(stateTime)) {
                    // Here BaseEnemy turns DYING into DEAD, and the next update removes the body.
                    return super.update(delta);
                }

                break;
        }

        // While dying, update keeps returning false until that final step.
        return false;
    }

}
