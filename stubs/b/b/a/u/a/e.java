// Stand-in for the physics fixture definition: shape, friction, restitution, density, sensor flag and filter.
package b.b.a.u.a;

import com.badlogic.gdx.physics.box2d.Shape;

public class e {
    public Shape a;
    /** Friction. */
    public float b;
    /** Restitution. */
    public float c;
    /** Density. */
    public float d;
    /** Is a sensor. */
    public boolean e;
    public d f = new d();
}
