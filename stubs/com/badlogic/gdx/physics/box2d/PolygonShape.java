// Stand-in for the physics polygon shape: boxes, handed to a jbox2d polygon.
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.common.Vec2;

import b.b.a.s.j;

public class PolygonShape extends Shape {
    public PolygonShape() {
        super(new org.jbox2d.collision.shapes.PolygonShape());
    }

    public void jniSetAsBox(long addr, float halfWidth, float halfHeight) {
        ((org.jbox2d.collision.shapes.PolygonShape) World.objects.get(addr)).setAsBox(halfWidth, halfHeight);
    }

    /** A box with the given half size, centre and angle (radians). */
    public void a(float halfWidth, float halfHeight, j center, float angle) {
        ((org.jbox2d.collision.shapes.PolygonShape) World.objects.get(a))
                .setAsBox(halfWidth, halfHeight, new Vec2(center.a, center.b_4), angle);
    }
}
