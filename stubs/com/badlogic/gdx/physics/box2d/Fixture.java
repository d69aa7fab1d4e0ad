// Stand-in for the physics fixture: its body and the address of the jbox2d fixture behind it.
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.dynamics.Filter;

import b.b.a.u.a.d;

public class Fixture {
    public Body a;
    public long b;

    /** A copy of the collision filter. */
    public d a() {
        Filter filter = ((org.jbox2d.dynamics.Fixture) World.objects.get(b)).getFilterData();
        d data = new d();
        data.a = (short) filter.categoryBits;
        data.b = (short) filter.maskBits;
        data.c = (short) filter.groupIndex;
        return data;
    }

    public void jniSetFilterData(long addr, short categoryBits, short maskBits, short groupIndex) {
        Filter filter = new Filter();
        filter.categoryBits = categoryBits;
        filter.maskBits = maskBits;
        filter.groupIndex = groupIndex;
        ((org.jbox2d.dynamics.Fixture) World.objects.get(addr)).setFilterData(filter);
    }
}
