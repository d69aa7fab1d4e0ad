/*
 * Player cannon: a body placed at a fixed point, hero and barrel animations, and health and
 * stamina that refill in draw up to the HeroStats limits. fireAt stores an aim target and enters
 * FIRING. update eases angle toward targetAngle and, once stateTime reaches 0.3 times
 * heroFireAnim.c, calls shoot. shoot adds a CannonBall, or a TopFireCannon when a BOMB shot is
 * queued, to the host screen's entities and spends one stamina. Running out of stamina sets
 * exhausted, which update turns into EXHAUSTED; the exhausted animation plays forward, then
 * reversed, before the cannon returns to IDLE.
 */
package game.entity;

import app.assets.GameAssets;
import app.hud.CannonHost;
import app.progression.HeroStats;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public class Cannon implements Actor {
    public enum ShotType {
        NONE,
        BOMB
    }

    public interface Host {
    }

    /** The bomb's owner; outer leads TopFireCannon back to this cannon's host. */
    public class FireHandler implements TopFireCannon.FireTarget {
        public final Cannon outer = Cannon.this;
    }

    /** Animation state of the cannon and its hero. */
    public enum CannonState {
        IDLE,
        FIRING,
        EXHAUSTED,
        DEAD
    }

    public HeroStats stats;
    public ShotType shotType;
    public Host host;
    public float stamina, health;
    /**
     * This instance is static and shared by every cannon; fireAt stores this same object in
     * aimTarget when given b.b.a.s.j.c.
     */
    public static final b.b.a.s.j aimOrigin = new b.b.a.s.j(46, -76);
    public b.b.a.s.j aimTarget;
    public b.b.a.q.q.a_2<b.b.a.q.q.o> fireAnim;
    public Body body;
    public b.b.a.q.q.o footBack, footFront;
    public World world;
    /**
     * Both values start at 20 and are compared against 90, 270 and 360 in shoot.
     */
    public float targetAngle, angle;
    public b.b.a.q.q.a_2<b.b.a.q.q.o> idleAnim, heroFireAnim, exhaustedAnim;
    public CannonState state;
    /**
     * This is set by shoot when stamina reaches 0 and cleared only at the end of the reversed
     * exhausted pass; while it is set, stamina refills at 75% of the normal rate.
     */
    public boolean exhausted;
    public float stateTime;


    public Cannon(World world, HeroStats stats) {
        this.world = world;
        this.stats = stats;
        this.stamina = stats.maxStamina;
        this.shotType = ShotType.NONE;
        this.exhausted = false;
        this.health = stats.health;

        targetAngle = angle = 20;

        // Create a body definition
        b.b.a.u.a.a_2 def = new b.b.a.u.a.a_2();

        // At the draw scale of 25 this is about (-530, -138) in pixels.
        def.b_4.a = -21.199999f; // Set x and y position
        def.b_4.b_4 = -5.52f;

        body = world.a(def); // Create a body in the world using our definition

        PolygonShape shape = new PolygonShape();
        // At the scale of 25 these half-extents are 110 by 97 px.
        shape.jniSetAsBox(shape.a, 4.4f, 3.8799999f);


        b.b.a.u.a.e fixDef = new b.b.a.u.a.e();
        fixDef.a = shape;
        fixDef.d = 0.0f;

        b.b.a.u.a.d filter = fixDef.f;
        filter.a = 2;
        filter.b = -9;

        body.a(fixDef);

        shape.jniDispose(shape.a);

        body.f = this;

        b.b.a.w.a_2<b.b.a.q.q.o> frames = GameAssets.instance.textureLoader.splitRegion("cannon", "cannon-fire", 2, 5);
        fireAnim = new b.b.a.q.q.a_2<b.b.a.q.q.o>(0.04f, frames);

        footBack = GameAssets.instance.textureLoader.getRegion("cannon", "cannon-foot-back");
        footFront = GameAssets.instance.textureLoader.getRegion("cannon", "cannon-foot-front");

        frames = GameAssets.instance.textureLoader.splitRegion("cannon", "hero-idle", 4, 3);
        idleAnim = new b.b.a.q.q.a_2<b.b.a.q.q.o>(0.06f, frames);
        idleAnim.f = b.b.a.q.q.a_2.a_3.LOOP;

        frames = GameAssets.instance.textureLoader.splitRegion("cannon", "hero-fire", 3, 3);
        heroFireAnim = new b.b.a.q.q.a_2<b.b.a.q.q.o>(0.06f, frames);

        frames = GameAssets.instance.textureLoader.splitRegion("cannon", "hero-exhausted", 4, 2);
        exhaustedAnim = new b.b.a.q.q.a_2<b.b.a.q.q.o>(0.06f, frames);

        state = CannonState.IDLE;
    }

    @Override
    public void draw(b.b.a.q.q.m batch, float elapsed) {
        stateTime += elapsed;
        b.b.a.q.q.o keyFrame;
        switch (state) {
            case IDLE:
                keyFrame = idleAnim.a(stateTime);
                batch.a(keyFrame, -620, -45, keyFrame.f * 0.5f, 0, keyFrame.f, keyFrame.g, 1, 1, 0);
                batch.a(footBack, -500, -43);

                // Outside FIRING the barrel uses fireAnim at time 0; only FIRING plays it with
                // stateTime.
                keyFrame = fireAnim.a(0);
                batch.a(keyFrame, -515, -46, 25, 26, keyFrame.f, keyFrame.g, 1, 1, angle);
                batch.a(footFront, -507, -45);
                break;
            case FIRING:
                keyFrame = heroFireAnim.a(stateTime);
                batch.a(keyFrame, -627, -45, keyFrame.f * 0.5f, 0, keyFrame.f, keyFrame.g, 1, 1, 0);
                batch.a(footBack, -500, -43);

                keyFrame = fireAnim.a(stateTime);
                batch.a(keyFrame, -515, -46, 25, 26, keyFrame.f, keyFrame.g, 1, 1, angle);
                batch.a(footFront, -507, -45);
                break;
            case EXHAUSTED:
                keyFrame = exhaustedAnim.a(stateTime);
                batch.a(keyFrame, -620, -45, keyFrame.f * 0.5f, 0, keyFrame.f, keyFrame.g, 1, 1, 0);
                batch.a(footBack, -500, -43);

                keyFrame = fireAnim.a(0);
                batch.a(keyFrame, -515, -46, 25, 26, keyFrame.f, keyFrame.g, 1, 1, angle);
                batch.a(footFront, -507, -45);

                break;
        }

        // Recovery runs in every state after drawing, DEAD included; for example, a
        // staminaRecoverySpeed of 2 over 0.016 s adds 0.032, or 0.024 while exhausted, capped at
        // maxStamina.
        health = Math.min(stats.health, health + stats.healthRecoverySpeed * elapsed);
        stamina = Math.min(stats.maxStamina, stamina + stats.staminaRecoverySpeed * elapsed * (exhausted ? 0.75f : 1));
    }

    public final void shoot() {
        // When host is set it must be a CannonHost and aimTarget must be non-null; with no host
        // nothing is spawned, but stamina is still spent.
        if (host != null) {
            targetAngle = aimTarget.a();

            if (targetAngle > 270 && targetAngle < aimOrigin.a()) {
                targetAngle = aimOrigin.a();
                aimTarget.c(targetAngle);
            }

            // When angle and targetAngle lie on opposite sides of 0/360, angle is shifted by 360
            // so the easing goes the short way; for example, angle 10 with target 350 becomes 370.
            if (angle < 90 && targetAngle > 270)
                angle += 360;
            else if (angle > 270 && targetAngle < 90)
                angle -= 360;

            // A queued BOMB is used for one shot only. A stats.damage of 10 gives a bomb damage of
            // 20, and this assignment replaces whatever TopFireCannon's constructor set.
            if (shotType == ShotType.BOMB) {
                TopFireCannon bomb = new TopFireCannon(world, aimTarget);
                bomb.damage = (int) (stats.damage * 2.0f);
                bomb.critChance = stats.critChance;
                bomb.critDamage = stats.critDamage;
                bomb.owner = new FireHandler();

                shotType = ShotType.NONE;
                ((CannonHost) host).screen.entities.add(bomb);
            } else {
                DamageSource ball = new CannonBall(world, aimTarget, true);
                ball.damage = stats.damage;
                ball.critChance = stats.critChance;
                ball.critDamage = stats.critDamage;

                ((CannonHost) host).screen.entities.add(ball);
            }
        }

        // One stamina is spent per call; at 0 or below stamina is clamped to 0 and exhausted is
        // set, so a cannon with 1 stamina left becomes exhausted.
        if ((stamina -= 1) <= 0) {
            stamina = 0;
            exhausted = true;
        }
    }

    @Override
    public boolean update(float delta) {
        if (angle != targetAngle)
            angle = b.b.a.s.d.l.a(angle, targetAngle, 0.1f);
        switch (state) {
            case IDLE:
                break;
            case FIRING: {
                // The shot fires once per FIRING entry; clearing aimTarget stops later updates
                // from firing again.
                if (aimTarget != null && stateTime >= 0.3f * heroFireAnim.c) {
                    shoot();
                    aimTarget = null;
                }

                // Exhaustion takes priority over finishing the fire animation.
                if (exhausted) {
                    state = CannonState.EXHAUSTED;
                    stateTime = 0;
                } else if (heroFireAnim.b(stateTime)) {
                    state = CannonState.IDLE;
                    stateTime = 0;
                }
                break;
            }
            case EXHAUSTED: {
                // Leaving EXHAUSTED needs stamina of at least 1 - exhaustedAnim.c and a passing b
                // check. A NORMAL pass flips to REVERSED and restarts; the end of the REVERSED
                // pass restores NORMAL, clears exhausted and returns to IDLE.
                if (stamina >= 1f - exhaustedAnim.c && exhaustedAnim.b(stateTime)) {
                    if (exhaustedAnim.f == b.b.a.q.q.a_2.a_3.REVERSED) {
                        exhaustedAnim.f = b.b.a.q.q.a_2.a_3.NORMAL;
                        state = CannonState.IDLE;
                        exhausted = false;
                        stateTime = 0;
                    } else if (exhaustedAnim.f == b.b.a.q.q.a_2.a_3.NORMAL) {
                        exhaustedAnim.f = b.b.a.q.q.a_2.a_3.REVERSED;
                        stateTime = 0;
                    }
                }
                break;
            }
            case DEAD:
                break;
        }
        return false;
    }

    public void fireAt(b.b.a.s.j target) {
        // A new target during FIRING first fires any pending shot; EXHAUSTED and DEAD ignore the
        // call.
        switch (state) {
            case IDLE:
                break;
            case FIRING:
                if (aimTarget != null) {
                    shoot();
                }
                break;
            case EXHAUSTED:
            case DEAD:
                return;
        }

        // This is an identity comparison, so only the b.b.a.s.j.c instance itself selects
        // aimOrigin; any other target object becomes aimTarget after the three b calls.
        if (target == b.b.a.s.j.c) {
            aimTarget = aimOrigin;
        } else {
            target.b();
            target.b(110);
            target.b(stats.throwDistance);

            aimTarget = target;
        }
        state = CannonState.FIRING;
        stateTime = 0;
    }

    /**
     * Cannons ignore hits.
     */
    @Override
    public void onHit(Actor friend) {

    }

    @Override
    public void dispose() {

    }
}
