/*
 * A projectile that the cannon fires. The constructor builds a dynamic circular body at a fixed
 * spawn point, pushes it once with the given vector and plays the fire sound. While FLYING, update
 * returns true after world.a(body) once the ball leaves the screen to the sides or below. onHit
 * switches the ball to LANDED and restarts stateTime. From then on, draw shows explosion frames,
 * and update returns true once explosionAnim.b(stateTime) holds.
 */
package game.entity;

import app.assets.GameAssets;
import app.assets.SoundManager;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;

/**
 * 大砲から発射される弾
 */
public class CannonBall extends DamageSource {
    public World world;

    public Body body;
    public float rotation;
    public b.b.a.q.q.o sprite;
    public float halfWidth, halfHeight;
    public b.b.a.q.q.a_2<b.b.a.q.q.o> explosionAnim;
    public float stateTime;

    /**
     * velocity sets both the spawn side and the force. When loadSprite is false, sprite stays null
     * and the half sizes stay 0.
     */
    public CannonBall(World world, b.b.a.s.j velocity, boolean loadSprite) {
        this.world = world;
        // BaseEnemy.onHit derives the hit from damage, critChance and critDamage. With 25, the bounds
        // passed are -5 and 5, and a critDamage of 1 leaves the damage unchanged.
        damage = 25;
        critChance = 0f;
        critDamage = 1f;

        if (loadSprite) {
            sprite = GameAssets.instance.textureLoader.getRegion("cannon", "top");
            halfWidth = sprite.f * 0.5f;
            halfHeight = sprite.g * 0.5f;
        }

        b.b.a.w.a_2 explosionFrames = GameAssets.instance.textureLoader.splitRegion(
                "cannon", "explosion", 4, 4
        );
        // Frames last 0.03 s each and are looked up by stateTime, which restarts at 0 on every
        // hit.
        explosionAnim = new b.b.a.q.q.a_2<b.b.a.q.q.o>(0.03f, explosionFrames);

        //Body
        b.b.a.u.a.a_2 bodyDef = new b.b.a.u.a.a_2();
        bodyDef.a = b.b.a.u.a.a_2.a_3.DynamicBody;
        // The spawn x is -19.5 shifted by half a unit: a velocity.a() of 200 gives -19 and one of
        // 90 gives -20. y starts at 0.
        bodyDef.b_4.a = (velocity.a() > 180f ? 0.5f : -0.5f) + -19.5f;
        bodyDef.b_4.b_4 = 0f;
        bodyDef.j = true;
        body = world.a(bodyDef);

        Shape shape = new CircleShape();
        // A radius of 0.4 units is 10 px at the 25 px per unit scale used in draw and update.
        shape.jniSetRadius(shape.a, 0.4f);

        b.b.a.u.a.e fixtureDef = new b.b.a.u.a.e();
        fixtureDef.a = shape;
        fixtureDef.d = 0.11f;
        fixtureDef.b = 0f;
        fixtureDef.c = 1f;
        b.b.a.u.a.d categoryBits = fixtureDef.f;
        categoryBits.a = 8;
        categoryBits.b = 5;

        body.a(fixtureDef);
        // The native shape is freed only after body.a(fixtureDef) has taken the definition that
        // holds it.
        shape.jniDispose(shape.a);
        body.f = this;

        body.jniApplyForceToCenter(body.a, velocity.a, velocity.b_4, true);
        mode = MoveMode.FLYING;

        GameAssets.instance.soundManager.playSound(SoundManager.SoundEffect.CANNON_FIRE);
    }

    @Override
    public boolean update(float delta) {
        switch (mode) {
            case FLYING:
                //画面外
                if ((body.b().a * 25f > 640f
                        || body.b().a * 25f < -640f
                        || body.b().b_4 * 25f < -480f)) {
                    world.a(body);
                    return true;
                }

                break;

            case LANDED:
                body.a(false);
                // The body is destroyed before removal is asked for, as off screen above.
                if (explosionAnim.b(stateTime)) {
                    world.a(body);
                    return true;
                }

                break;
        }

        return false;
    }

    @Override
    public void draw(b.b.a.q.q.m batch, float delta) {
        // stateTime advances only here, so the LANDED check in update moves on only as draws
        // happen.
        stateTime += delta;

        switch (mode) {
            case FLYING:
                batch.a(
                        sprite,
                        body.b().a * 25f - halfWidth
                        , body.b().b_4 * 25f - halfHeight
                        , halfWidth
                        , halfHeight
                        , sprite.f
                        , sprite.g
                        , 1f
                        , 1f
                        , rotation
                );

                break;

            case LANDED:
                b.b.a.q.q.o keyFrame = explosionAnim.a(stateTime);
                batch.a(
                        keyFrame,
                        body.b().a * 25f - keyFrame.f * 0.5f - 25f,
                        body.b().b_4 * 25f - 0.5f * keyFrame.g,
                        keyFrame.f * 0.5f,
                        keyFrame.g * 0.5f,
                        keyFrame.f,
                        keyFrame.g,
                        1f,
                        1f,
                        0f
                );

                break;
        }
    }

    /**
     * Every hit restarts the explosion from stateTime = 0 and plays the sound again.
     */
    public void onHit(Actor otherBody) {
        GameAssets.instance.soundManager.playSound(SoundManager.SoundEffect.EXPLOSION);
        mode = MoveMode.LANDED;
        stateTime = 0;
    }

    @Override
    public void dispose() {

    }
}
