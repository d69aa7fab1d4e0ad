// Stand-in for the physics contact listener: told when two fixtures begin to touch.
package b.b.a.u.a;

import com.badlogic.gdx.physics.box2d.Contact;

public interface c_2 {
    /** Begin contact; called during the world's step. */
    default void a(Contact contact) {
    }
}
