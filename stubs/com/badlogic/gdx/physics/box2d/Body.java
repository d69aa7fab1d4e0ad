// Stand-in for the physics body: hands the work to the jbox2d body registered under its address.
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.FixtureDef;

import b.b.a.s.j;
import b.b.a.u.a.e;

public class Body {
    public long a;
    public World c;
    /** Fixtures in creation order. */
    public b.b.a.w.a_2<Fixture> d = new b.b.a.w.a_2<>();
    /** User data (the game's actor). */
    public Object f;
    public final j position = new j();
    public final j velocity = new j();

    static org.jbox2d.dynamics.Body body(long addr) {
        return (org.jbox2d.dynamics.Body) World.objects.get(addr);
    }

    /** Creates a fixture from the definition and registers it with this body and the world. */
    public Fixture a(e def) {
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = (org.jbox2d.collision.shapes.Shape) World.objects.get(def.a.a);
        fixtureDef.friction = def.b;
        fixtureDef.restitution = def.c;
        fixtureDef.density = def.d;
        fixtureDef.isSensor = def.e;
        fixtureDef.filter.categoryBits = def.f.a;
        fixtureDef.filter.maskBits = def.f.b;
        fixtureDef.filter.groupIndex = def.f.c;
        org.jbox2d.dynamics.Fixture jfixture = body(a).createFixture(fixtureDef);
        Fixture fixture = c.b.b();
        fixture.a = this;
        fixture.b = World.register(jfixture);
        jfixture.setUserData(fixture.b);
        d.add(fixture);
        c.e.put(fixture.b, fixture);
        return fixture;
    }

    /** Creates a fixture from a shape and density; returns its address. */
    public long jniCreateFixture(long bodyAddr, long shapeAddr, float density) {
        org.jbox2d.dynamics.Fixture jfixture = body(bodyAddr).createFixture(
                (org.jbox2d.collision.shapes.Shape) World.objects.get(shapeAddr), density);
        long address = World.register(jfixture);
        jfixture.setUserData(address);
        return address;
    }

    /** Position; the same vector each call, refreshed. */
    public j b() {
        Vec2 p = body(a).getPosition();
        position.a = p.x;
        position.b_4 = p.y;
        return position;
    }

    /** Linear velocity; the same vector each call, refreshed. */
    public j a() {
        Vec2 v = body(a).getLinearVelocity();
        velocity.a = v.x;
        velocity.b_4 = v.y;
        return velocity;
    }

    public void a(j v) {
        body(a).setLinearVelocity(new Vec2(v.a, v.b_4));
    }

    /** Takes the body out of the simulation (no contacts, no motion) or puts it back. */
    public void a(boolean active) {
        body(a).setActive(active);
    }

    public void jniSetLinearVelocity(long addr, float x, float y) {
        body(addr).setLinearVelocity(new Vec2(x, y));
    }

    public void jniSetAwake(long addr, boolean awake) {
        body(addr).setAwake(awake);
    }

    public void jniSetGravityScale(long addr, float scale) {
        body(addr).setGravityScale(scale);
    }

    public void jniApplyForceToCenter(long addr, float forceX, float forceY, boolean wake) {
        if (wake) {
            body(addr).setAwake(true);
        }
        body(addr).applyForceToCenter(new Vec2(forceX, forceY));
    }

    public void jniSetTransform(long addr, float x, float y, float angle) {
        body(addr).setTransform(new Vec2(x, y), angle);
    }
}
