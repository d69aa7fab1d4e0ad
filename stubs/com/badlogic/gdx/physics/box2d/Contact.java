// Stand-in for the physics contact: the two fixtures of a jbox2d contact, valid during the callback only.
package com.badlogic.gdx.physics.box2d;

public class Contact {
    public final World world;
    public final org.jbox2d.dynamics.contacts.Contact contact;

    public Contact(World world, org.jbox2d.dynamics.contacts.Contact contact) {
        this.world = world;
        this.contact = contact;
    }

    /** Fixture A. */
    public Fixture a() {
        return world.e.get((Long) contact.getFixtureA().getUserData());
    }

    /** Fixture B. */
    public Fixture b() {
        return world.e.get((Long) contact.getFixtureB().getUserData());
    }
}
