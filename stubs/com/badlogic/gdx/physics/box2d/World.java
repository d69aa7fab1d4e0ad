// Stand-in for the physics world: hands the work to jbox2d; the long addresses are keys into a registry of jbox2d objects.
package com.badlogic.gdx.physics.box2d;

import java.util.HashMap;

import org.jbox2d.callbacks.ContactImpulse;
import org.jbox2d.callbacks.ContactListener;
import org.jbox2d.collision.Manifold;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;

import b.b.a.s.j;
import b.b.a.u.a.a_2;
import b.b.a.u.a.c_2;
import com.badlogic.gdx.utils.LongMap;
import b.b.a.w.u;

public class World {
    /** The jbox2d worlds, bodies, fixtures and shapes by address. */
    static final HashMap<Long, Object> objects = new HashMap<>();
    static long lastAddress;

    static long register(Object object) {
        objects.put(++lastAddress, object);
        return lastAddress;
    }

    public long c;
    /** Told of each begin contact during a step, when set. */
    public c_2 h;
    public final u<Fixture> b = new u<Fixture>() {
        @Override
        protected Fixture newObject() {
            return new Fixture();
        }
    };
    /** Fixture wrappers by address. */
    public final LongMap<Fixture> e = new LongMap<>();

    public World(j gravity, boolean doSleep) {
        org.jbox2d.dynamics.World world = new org.jbox2d.dynamics.World(new Vec2(gravity.a, gravity.b_4));
        world.setAllowSleep(doSleep);
        world.setContactListener(new ContactListener() {
            @Override
            public void beginContact(org.jbox2d.dynamics.contacts.Contact contact) {
                if (h != null) {
                    h.a(new Contact(World.this, contact));
                }
            }

            @Override
            public void endContact(org.jbox2d.dynamics.contacts.Contact contact) {
            }

            @Override
            public void preSolve(org.jbox2d.dynamics.contacts.Contact contact, Manifold oldManifold) {
            }

            @Override
            public void postSolve(org.jbox2d.dynamics.contacts.Contact contact, ContactImpulse impulse) {
            }
        });
        c = register(world);
    }

    /** Creates a body from the definition. */
    public Body a(a_2 def) {
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = def.a == a_2.a_3.DynamicBody ? BodyType.DYNAMIC
                : def.a == a_2.a_3.KinematicBody ? BodyType.KINEMATIC : BodyType.STATIC;
        bodyDef.position.set(def.b_4.a, def.b_4.b_4);
        bodyDef.fixedRotation = def.j;
        org.jbox2d.dynamics.World world = (org.jbox2d.dynamics.World) objects.get(c);
        org.jbox2d.dynamics.Body jbody = world.createBody(bodyDef);
        Body body = new Body();
        body.a = register(jbody);
        jbody.setUserData(body.a);
        body.c = this;
        return body;
    }

    /** Destroys the body and forgets its fixtures; its last position stays readable (TopFireCannon reads it after the removal). */
    public void a(Body body) {
        org.jbox2d.dynamics.Body jbody = (org.jbox2d.dynamics.Body) objects.get(body.a);
        for (org.jbox2d.dynamics.Fixture fixture = jbody.getFixtureList(); fixture != null; fixture = fixture.getNext()) {
            long address = (Long) fixture.getUserData();
            objects.remove(address);
            e.remove(address);
        }
        ((org.jbox2d.dynamics.World) objects.get(c)).destroyBody(jbody);
    }

    public void jniStep(long addr, float timeStep, int velocityIterations, int positionIterations) {
        ((org.jbox2d.dynamics.World) objects.get(addr)).step(timeStep, velocityIterations, positionIterations);
    }

    /** Forgets the world with its bodies and fixtures (jbox2d bodies and fixtures carry their address as user data). */
    public void jniDispose(long addr) {
        org.jbox2d.dynamics.World world = (org.jbox2d.dynamics.World) objects.remove(addr);
        for (org.jbox2d.dynamics.Body body = world.getBodyList(); body != null; body = body.getNext()) {
            for (org.jbox2d.dynamics.Fixture fixture = body.getFixtureList(); fixture != null; fixture = fixture.getNext()) {
                objects.remove((Long) fixture.getUserData());
            }
            objects.remove((Long) body.getUserData());
        }
    }
}
