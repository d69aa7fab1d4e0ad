// Stand-in for the physics shape: the address of the jbox2d shape behind it.
package com.badlogic.gdx.physics.box2d;

public abstract class Shape {
    public long a;

    protected Shape(org.jbox2d.collision.shapes.Shape shape) {
        a = World.register(shape);
    }

    public void jniDispose(long addr) {
        World.objects.remove(addr);
    }

    public void jniSetRadius(long addr, float radius) {
        ((org.jbox2d.collision.shapes.Shape) World.objects.get(addr)).m_radius = radius;
    }
}
