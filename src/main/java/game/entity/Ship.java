/*
 * Runs the ship enemy as a state machine over the inherited state and stateTime. APPROACHING moves
 * the body with a periodic vertical velocity and switches to ATTACKING near the left edge.
 * ATTACKING holds the body still and spawns one MissileEnemy per cycle. DYING steps through
 * deathAnims using stage. Fatal damage does not touch the body directly: onDamage stores a
 * Runnable that the next update runs first. drawAt picks which sprites to draw from the same
 * state.
 */
package game.entity;

import app.assets.GameAssets;
import app.hud.EnemyDeathListener;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

/**
 * Flying ship enemy: bobs up and down while moving left, then stops and
 * periodically releases missiles through its hatch.
 */
public class Ship extends BaseEnemy {
    public b.b.a.q.q.o hullSprite;
    public b.b.a.q.q.a_2<b.b.a.q.q.o> captainAnim, propellerAnim, weightAnim, hatchAnim;
    public b.b.a.q.q.a_2<b.b.a.q.q.o>[] deathAnims;

    public float angle;
    public boolean fired, hit;
    /** Index of the death animation being played. */
    public int stage;

    public Runnable pendingAction;

    public float attackPause = 1;

    public Ship(World world) {
        super(world, 800, 80);
        // The ship's own attack damage is zero; its attack is the MissileEnemy it adds to the
        // level entities.
        attackDamage = 0;
        health = 300;
        speed = 3.2f;
        fired = false;
        hit = false;

        // The ship body is one piece: captain and propeller are parts of the
        // overlay, not separate actors.
        hullSprite = GameAssets.instance.textureLoader.getRegion("hud", "_GEMI_GEMI");

        // One frames variable is reused for each split, so each animation is built from the split
        // just made, before the next one replaces it.
        b.b.a.w.a_2<b.b.a.q.q.o> frames;
        frames = GameAssets.instance.textureLoader.splitRegion("hud", "_GEMI_AGIRLIK", 5, 2);
        weightAnim = new b.b.a.q.q.a_2<>(0.03f, frames);
        weightAnim.f = b.b.a.q.q.a_2.a_3.LOOP_PINGPONG;
        frames = GameAssets.instance.textureLoader.splitRegion("hud", "_GEMI_PERVANE", 3, 1);
        propellerAnim = new b.b.a.q.q.a_2<>(0.06f, frames);
        propellerAnim.f = b.b.a.q.q.a_2.a_3.LOOP_PINGPONG;
        frames = GameAssets.instance.textureLoader.splitRegion("hud", "_GEMI_KAPTAN", 7, 1);
        captainAnim = new b.b.a.q.q.a_2<>(0.03f, frames);
        captainAnim.f = b.b.a.q.q.a_2.a_3.LOOP_PINGPONG;
        // Hatch: opens, stays open for a while, then closes again.
        frames = GameAssets.instance.textureLoader.splitRegion("hud", "_GEMI_KAPAK", 3, 1);
        // Appends go to the end, so indices 0 to 2 still hold the three loaded frames. The list
        // becomes 0,1,2, then 2 six more times, then 1,0: eleven entries, seven of them the open
        // frame.
        for (int i = 0; i < 6; i++) {
            frames.add(frames.get(2));
        }
        frames.add(frames.get(1));
        frames.add(frames.get(0));
        hatchAnim = new b.b.a.q.q.a_2<>(0.06f, frames);

        // Death animations, played in order; the second one loops.
        deathAnims = new b.b.a.q.q.a_2[2];
        frames = GameAssets.instance.textureLoader.splitRegion("enemy", "enemy_4_dead", 3, 3);
        deathAnims[0] = new b.b.a.q.q.a_2<>(0.03f, frames);
        frames = GameAssets.instance.textureLoader.splitRegion("enemy", "enemy_5_dead", 3, 1);
        deathAnims[1] = new b.b.a.q.q.a_2<>(0.03f, frames);
        deathAnims[1].f = b.b.a.q.q.a_2.a_3.LOOP;

        // The missile leaves a third of the way through hatchAnim.c. A full attack cycle lasts
        // hatchAnim.c plus attackPause.
        attackInterval = hatchAnim.c / 3.0f;
    }

    @Override
    public void drawAt(b.b.a.q.q.m batch, float elapsed, float x, float y) {
        // APPROACHING and READY draw every part moving. ATTACKING freezes the captain and weight
        // at time 0 and adds the hatch until hatchAnim.b(elapsed) holds. DYING draws only the
        // current death animation. Any other state draws nothing.
        switch (state) {
            case APPROACHING:
            case READY: {
                drawParts(batch, elapsed, x, y, false);
                break;
            }
            case ATTACKING: {
                drawParts(batch, elapsed, x, y, true);

                if (!hatchAnim.b(elapsed)) {
                    b.b.a.q.q.o keyFrame = hatchAnim.a(elapsed);
                    float halfWidth = keyFrame.f * 0.5f;
                    // Every part is placed relative to the hull anchor (x - 15, y - 80), since -45
                    // + -35 is -80. The hatch sits 34 pixels right of it and 19 below.
                    batch.a(keyFrame, x - halfWidth + -15 + 34, y - 45 + -35 - 19, halfWidth, 0, keyFrame.f, keyFrame.g, 1, 1, 0);
                }
                break;
            }
            case DYING: {
                // stage is 0 or 1, which are the only indices deathAnims holds, and update moves
                // it from 0 to 1.
                b.b.a.q.q.o keyFrame = deathAnims[stage].a(elapsed);
                float halfWidth = keyFrame.f * 0.5f;
                batch.a(keyFrame, x - halfWidth + -15, y - 45 + -35, halfWidth, 0, keyFrame.f, keyFrame.g, 1, 1, 0);
                break;
            }
            default:
                break;
        }
    }

    /** Hull plus the three swapping parts (captain, propeller, weight) — one body, four sprites. */
    public final void drawParts(b.b.a.q.q.m batch, float elapsed, float x, float y, boolean frozen) {
        // Captain
        b.b.a.q.q.o keyFrame = captainAnim.a(frozen ? 0 : elapsed);
        // The captain is offset by (+66, +99) and the propeller by (+142, +53) from the hull
        // anchor used in drawAt.
        float halfWidth = keyFrame.f * 0.5f;
        batch.a(keyFrame, x - halfWidth + -15 + 66, y - 45 + -35 + 99, halfWidth, 0, keyFrame.f, keyFrame.g, 1, 1, 0);

        keyFrame = propellerAnim.a(elapsed);
        halfWidth = keyFrame.f * 0.5f;
        batch.a(keyFrame, x - halfWidth + -15 + 142, y - 45 + -35 + 53, halfWidth, 0, keyFrame.f, keyFrame.g, 1, 1, 0);

        // The hull is drawn after the captain and propeller and before the weight overlay, in that
        // fixed order.
        halfWidth = hullSprite.f * 0.5f;
        batch.a(hullSprite, x - halfWidth + -15, y - 45 + -35, halfWidth, 0, hullSprite.f, hullSprite.g, 1, 1, 0);

        // Overlay
        keyFrame = weightAnim.a(frozen ? 0 : elapsed);
        halfWidth = keyFrame.f * 0.5f;
        batch.a(keyFrame, x - halfWidth + -15 - 19, y - 45 + -35 + 23, halfWidth, 0, keyFrame.f, keyFrame.g, 1, 1, 0);
    }

    @Override
    public boolean containsPoint(float x, float y) {
        // Tests a 230 by 90 pixel box centred at (body x * 25 - 15, body y * 25 - 80). For
        // example, a body at (10, 4) accepts x from 120 to 350 and y from 20 to 110.
        return body.b().a * 25 - 115 + -15 <= x
                && body.b().a * 25 + 115 + -15 >= x
                && body.b().b_4 * 25 - 45 + -35 <= y
                && body.b().b_4 * 25 + 45 + -35 >= y;
    }

    @Override
    public void onDamage(int damage) {
        // hit is set on every call, fatal or not, so APPROACHING restores the leftward velocity on
        // the next update. The method returns early while health is still positive.
        hit = true;
        if (health > 0) return;

        pendingAction = new Runnable() {
            @Override
            public void run() {
                // Zeroes filter values a and b on the fixture from body.d.c() and on the one at
                // index 1, pushing each change to its native fixture. The body therefore needs
                // both fixtures that createFixture attaches.
                b.b.a.u.a.d filter = body.d.c().a();
                filter.a = 0;
                filter.b = 0;
                Fixture fixture = body.d.c();
                fixture.jniSetFilterData(fixture.b, filter.a, filter.b, filter.c);

                filter = body.d.get(1).a();
                filter.a = 0;
                filter.b = 0;
                fixture = body.d.get(1);
                fixture.jniSetFilterData(fixture.b, filter.a, filter.b, filter.c);

                // With speed 3.2 this sets a velocity of (16, 3.2) and wakes the body so the new
                // velocity takes effect.
                body.jniSetLinearVelocity(body.a, 5 * speed, speed);
                body.jniSetAwake(body.a, true);

                // The action clears itself so it runs only once. A second fatal hit before the
                // next update replaces the stored Runnable rather than adding another.
                pendingAction = null;
            }
        };
    }

    @Override
    public boolean update(float elapsed) {
        if (pendingAction != null) {
            // Runs the queued death changes before the state switch, so the DYING logic below
            // already sees the body with its new velocity.
            pendingAction.run();
        }

        switch (state) {
            case APPROACHING: {
                float x = body.b().a;
                // At or left of x 0 the switch is certain. Between 0 and 8 it happens only when
                // b.b.a.s.e.e(0.02f) holds, so the stopping point can differ from ship to ship.
                if (x <= 0 || (x <= 8 && b.b.a.s.e.e(0.02f))) {
                    body.a(b.b.a.s.j.c);
                    setState(EnemyState.ATTACKING);
                    break;
                }
                if (hit) {
                    // After a hit the horizontal velocity is reset to -speed and the bob phase
                    // restarts at 0.
                    body.jniSetLinearVelocity(body.a, -speed, 0);
                    angle = 0;
                    hit = false;
                }
                // The angle advances 960 degrees per unit of elapsed and wraps below 360. For
                // example, 0 plus an elapsed of 0.5 gives 480, which wraps to 120.
                angle += elapsed * 960;
                angle %= 360;
                b.b.a.s.j velocity = body.a();
                velocity.a(0, b.b.a.s.e.b(angle) * 0.72f);
                body.jniSetLinearVelocity(body.a, velocity.a, velocity.b_4);
                break;
            }
            case ATTACKING: {
                body.a(b.b.a.s.j.c);

                // fired limits the spawn to once per cycle. Without a listener no missile is
                // created, but fired is still set so the cycle keeps its timing.
                if (!fired && stateTime >= attackInterval) {
                    if (listener != null) {
                        BaseEnemy enemy = new MissileEnemy(world, body.b().a * 25 + 10, body.b().b_4 * 25 + -50);
                        // The missile gets the same listener. The cast throws ClassCastException
                        // if the listener is not an EnemyDeathListener.
                        enemy.listener = listener;
                        ((EnemyDeathListener) listener).listener.levelScreen.entities.add(enemy);
                    }
                    fired = true;
                }
                // If hatchAnim.c were 0.66 and attackPause is 1, the missile leaves at 0.22 and
                // the cycle restarts at 1.66, with both stateTime and fired reset.
                if (stateTime >= hatchAnim.c + attackPause) {
                    stateTime = 0;
                    fired = false;
                }
                break;
            }
            case DYING: {
                // Stage 0 lasts until the first death animation reports done. Then stateTime
                // restarts at 0 so the looping second animation starts from its beginning.
                if (this.stage == 0) {
                    if (deathAnims[0].b(stateTime)) {
                        this.stateTime = 0;
                        this.stage = 1;
                    }
                } else if (this.stage == 1 && body.b().a > 25.599998f) {
                    return super.update(elapsed);
                }
                break;
            }
            default:
                // APPROACHING, ATTACKING and DYING are handled above; every other state is left to
                // BaseEnemy.update.
                return super.update(elapsed);
        }
        return false;
    }

    @Override
    public void createFixture(Body body) {
        // A gravity scale of 0 keeps the body at its height, so only the velocities set in update
        // and in the death action move it.
        body.jniSetGravityScale(body.a, 0);
        body.jniSetLinearVelocity(body.a, 0, 0);

        PolygonShape shape;
        b.b.a.u.a.e fixtureDef;
        b.b.a.u.a.d filter;


        //BOTTOM
        shape = new PolygonShape();
        // Half extents are 4.6 by 1.8 units: a 230 by 90 px box, the one containsPoint tests.
        shape.jniSetAsBox(shape.a, 4.6f, 1.8f);

        fixtureDef = new b.b.a.u.a.e();
        fixtureDef.a = shape;
        fixtureDef.d = 0.1f;
        fixtureDef.b = 0.0f;
        fixtureDef.c = 0.0f;

        filter = fixtureDef.f;
        filter.a = 4;
        // Both fixtures get the same filter values, 4 and 11, which the death action later sets to
        // 0.
        filter.b = 11;

        body.a(fixtureDef);

        shape.jniDispose(shape.a);


        // HEAD
        shape = new PolygonShape();
        // The head is a second fixture, built the same way as the bottom one; it becomes index 1
        // in the list the death action reads.
        shape.a(4.4f, 2.8f, new b.b.a.s.j(0, 8.5f), 0.0F);

        fixtureDef = new b.b.a.u.a.e();
        fixtureDef.a = shape;
        fixtureDef.d = 0.1f;
        fixtureDef.b = 0.0f;
        fixtureDef.c = 0.0f;

        filter = fixtureDef.f;
        filter.a = 4;
        filter.b = 11;

        body.a(fixtureDef);

        shape.jniDispose(shape.a);
    }
}
