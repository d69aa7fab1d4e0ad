/*
 * CannonBall variant with a looping top-fire animation. draw swaps in the animation frame and
 * rotation while FLYING, and onHit records a Ground hit. When CannonBall's update reports removal
 * after such a hit, a CannonBomb is created at the body's x and added to the entities of the
 * owning cannon's host.
 */
package game.entity;

import app.assets.GameAssets;
import app.hud.CannonHost;

import com.badlogic.gdx.physics.box2d.World;

public class TopFireCannon extends CannonBall {
    public interface FireTarget {
    }

    public FireTarget owner;
    public b.b.a.q.q.a_2<b.b.a.q.q.o> topFireAnim;
    public boolean fired;

    public TopFireCannon(World world, b.b.a.s.j velocity) {
        super(world, velocity, false);
        // This doubles whatever CannonBall set, but Cannon.shoot assigns damage again after
        // construction.
        damage *= 2f;
        fired = false;

        b.b.a.w.a_2 frames = GameAssets.instance.textureLoader.splitRegion("cannon", "top-fire", 3, 4);
        topFireAnim = new b.b.a.q.q.a_2<>(0.03f, frames);
        topFireAnim.f = b.b.a.q.q.a_2.a_3.LOOP;

        b.b.a.q.q.o sprite = topFireAnim.a(0f);
        // halfWidth is 50 plus half the first frame's width, so a 60 px frame gives 80.
        halfWidth = 50f + sprite.f * 0.5f;
        halfHeight = sprite.g * 0.5f;
    }

    public void onHit(Actor attacker) {
        super.onHit(attacker);

        // Only a Ground hit marks this cannon to leave a CannonBomb.
        if (attacker instanceof Ground) {
            fired = true;
        }
    }

    @Override
    public boolean update(float delta) {
        // The bomb is spawned only on the update where CannonBall's update returns true, so it
        // appears where the ball is removed.
        if (super.update(delta)) {
            if (fired) {
                // Groundに当たっていた場合、消えた位置にCannonBombを追加
                if (owner != null) {
                    CannonBomb cannonBomb = new CannonBomb(world, body.b().a);

                    // owner must be a Cannon.FireHandler and its host a CannonHost, or these
                    // casts throw.
                    Cannon.Host listener = ((Cannon.FireHandler) owner).outer.host;
                    if (listener != null) {
                        ((CannonHost) listener).screen.entities.add(cannonBomb);
                    }
                }
            }

            return true;
        }

        return false;
    }

    @Override
    public void draw(b.b.a.q.q.m batch, float delta) {
        // Outside FLYING, CannonBall's own sprite and rotation are left as they are.
        if (mode == MoveMode.FLYING) {
            sprite = topFireAnim.a(this.stateTime);
            rotation = body.a().a();
        }

        super.draw(batch, delta);
    }
}
