/*
 * Builds a static body with one box fixture at a given horizontal position and plays a spark
 * animation over it. draw advances the animation clock, and update removes the body once
 * sparkAnim.b reports the clock is past the end.
 */
package game.entity;

import app.assets.GameAssets;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public class Lightning extends DamageSource {
    public World world;
    public Body body;
    public b.b.a.q.q.a_2<b.b.a.q.q.o> sparkAnim;
    public float stateTime;

    public Lightning(World world, float x) {
        this.world = world;

        // Triples whatever damage DamageSource set; the cast back to int truncates, so 7 becomes
        // 21.
        damage = (int) (damage * 3.0f);

        sparkAnim = new b.b.a.q.q.a_2<b.b.a.q.q.o>(0.03f, GameAssets.instance.textureLoader.splitRegion("cannon", "lightning", 3, 2));

        b.b.a.u.a.a_2 bodyDef = new b.b.a.u.a.a_2();
        bodyDef.a = b.b.a.u.a.a_2.a_3.StaticBody;
        // 0.04 is 1/25, the inverse of the 25 factor that draw uses, so x is taken in pixels: x
        // 500 gives 20 units, and the frame is drawn back at 500.
        bodyDef.b_4.a = x * 0.04f;
        bodyDef.b_4.b_4 = 4.8f;

        body = world.a(bodyDef);

        PolygonShape shape = new PolygonShape();
        // Half extents of 3 by 14 make a box 6 by 28 units, which is 150 by 700 pixels at the same
        // scale.
        shape.jniSetAsBox(shape.a, 3, 7 * 2f);

        b.b.a.u.a.e fixtureDef = new b.b.a.u.a.e();
        fixtureDef.a = shape;
        fixtureDef.d = 0.1f;
        fixtureDef.b = 0.0f;
        fixtureDef.c = 0.0f;
        fixtureDef.e = true;

        b.b.a.u.a.d filter = fixtureDef.f;
        filter.a = 8;
        filter.b = 4;
        body.a(fixtureDef);
        shape.jniDispose(shape.a);

        body.f = this;
    }

    /**
     * stateTime advances only in draw. Once sparkAnim.b(stateTime) holds, the body is removed from
     * the world and true is returned, so body must not be used afterwards.
     */
    @Override
    public boolean update(float elapsed) {
        if (sparkAnim.b(stateTime)) {
            world.a(body);
            return true;
        }
        return false;
    }

    @Override
    public void draw(b.b.a.q.q.m batch, float elapsed) {
        stateTime += elapsed;
        b.b.a.q.q.o keyFrame = sparkAnim.a(stateTime);

        // Centres the frame horizontally on the body: body x 20 and a 64 wide frame give 500 - 32
        // = 468.
        float x = body.b().a * 25 - keyFrame.f / 2f;
        float y = body.b().b_4 * 25;
        batch.a(keyFrame, x, y - keyFrame.g / 2f, keyFrame.f / 2f, keyFrame.g / 2f, keyFrame.f, keyFrame.g, 2.5f, 2.5f, 0);
    }

    @Override
    public void onHit(Actor friend) {

    }

    @Override
    public void dispose() {

    }
}
