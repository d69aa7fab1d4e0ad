// Stand-in for the physics body definition: type, position and fixed rotation, read when the world creates the body.
package b.b.a.u.a;

import b.b.a.s.j;

public class a_2 {
    public enum a_3 { StaticBody, KinematicBody, DynamicBody }

    public a_3 a = a_3.StaticBody;
    /** Position in world units. */
    public j b_4 = new j();
    /** Fixed rotation. */
    public boolean j;
}
