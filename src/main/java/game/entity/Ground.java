/*
 * Creates a physics body with one box fixture of half extents 40 by about 1.6 units and keeps it
 * in body. Every Actor callback is empty, and update always returns false.
 */
package game.entity;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public class Ground implements Actor {
    public Body body;

    public Ground(World world) {
        b.b.a.u.a.a_2 def = new b.b.a.u.a.a_2();
        def.b_4.a = 0.0f;
        def.b_4.b_4 = -11;

        body = world.a(def);

        PolygonShape shape = new PolygonShape();
        shape.jniSetAsBox(shape.a, 40, 1.5999999f);
        // Attach a zero-density fixture for the shape and register it with the body and world
        long fixtureAddr = body.jniCreateFixture(body.a, shape.a, 0);
        Fixture fixture = body.c.b.b();
        fixture.a = body;
        fixture.b = fixtureAddr;
        body.c.e.put(fixtureAddr, fixture);
        body.d.add(fixture);
        // The shape is freed only after the fixture has been created, because the fixture call
        // reads the shape's native data.
        shape.jniDispose(shape.a);
        body.f = this;
    }

    @Override
    public void draw(b.b.a.q.q.m batch, float delta) {

    }

    @Override
    public boolean update(float delta) {
        // Never reports completion, unlike Lightning.update, which returns true once it has
        // removed its body.
        return false;
    }

    @Override
    public void onHit(Actor friend) {

    }

    @Override
    public void dispose() {

    }
}
