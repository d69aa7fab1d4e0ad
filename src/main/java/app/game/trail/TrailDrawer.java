/*
 * Collects one pointer's drag positions into a fixed-size buffer that keeps the newest first,
 * thins them by distance, and after each change rebuilds smoothedPoints. The rebuild optionally
 * simplifies the points, then runs two ChaikinSmoother passes. The four-argument a starts a new
 * trail and the three-argument a extends it. When a listener is set, b hits every in-play enemy
 * that contains a smoothed point, then clears the weapon's trail and the HUD slice state.
 * smoothPoints uses the smoother's own points list as scratch space between passes.
 */
package app.game.trail;

import app.assets.GameAssets;
import app.assets.SoundManager;
import app.graph.smooth.ChaikinSmoother;
import app.hud.HudPanel;
import app.hud.LevelScreen;
import game.entity.Actor;
import game.entity.BaseEnemy;
import b.b.a.g;
import b.b.a.q.h;
import b.b.a.s.j;
import b.b.a.s.k;

public class TrailDrawer extends g
{
    /**
     * Only events from this pointer index are handled. It is never changed here, so every other
     * pointer is ignored.
     */
    public int activePointer;
    public j lastPoint;
    public h viewport;
    public Smoother smoother;
    /**
     * Raw positions with the newest at index 0. Once capacity is reached, pushFront drops the
     * oldest, so only the last capacity samples remain.
     */
    public RecentBuffer<j> points;
    public b.b.a.w.a_2<j> smoothedPoints;
    public int minDistance;
    public int maxDistance;
    public Listener listener;
    
    public TrailDrawer(final h viewport, final int capacity) {
        this.activePointer = 0;
        this.minDistance = 10;
        this.maxDistance = 20;
        this.lastPoint = new j();
        this.smoother = new ChaikinSmoother();
        this.viewport = viewport;
        this.points = new RecentBuffer<j>(capacity, j.class);
        this.smoothedPoints = new b.b.a.w.a_2<j>(true, capacity, j.class);
        // Runs once on the empty buffer so that smoothedPoints starts out empty and matches
        // points.
        this.smoothPoints();
    }
    
    public void smoothPoints() {
        final ChaikinSmoother pathSmoother = (ChaikinSmoother) this.smoother;
        b.b.a.w.a_2<j> input = this.points;
        final b.b.a.w.a_2<j> output = this.smoothedPoints;
        output.clear();
        final int size = input.b_4;
        int passes = 2;
        // Two or fewer points are not smoothed; they go to output.a unchanged.
        if (size <= 2) {
            output.a(input);
        } else {
            final float tolerance = ChaikinSmoother.cornerRatio;
            if (tolerance > 0.0F && size > 3) {
                // drop points that lie closer than the tolerance to the last kept one
                final float toleranceSquared = tolerance * tolerance;
                final b.b.a.w.a_2<j> simplified = pathSmoother.points;
                j current = new j();
                j previous = input.get(0);
                simplified.clear();
                simplified.add(previous);
                for (int i = 1; i < size; i++) {
                    current = input.get(i);
                    final float dx = current.a - previous.a;
                    final float dy = current.b_4 - previous.b_4;
                    if (dy * dy + dx * dx > toleranceSquared) {
                        simplified.add(current);
                        previous = current;
                    }
                }
                // The final raw point is re-added if the tolerance test dropped it, so the path
                // still ends at the pointer. With tolerance 2, the points (0,0),(1,0),(5,0),(6,0)
                // keep (0,0) and (5,0), drop (6,0), then re-add it, giving three points.
                if (!previous.equals(current)) {
                    simplified.add(current);
                }
                // From here on, passes read the simplified list, and the raw points buffer is left
                // as it was.
                input = pathSmoother.points;
            }
            // Runs two smoothing passes, each feeding the previous output back in through
            // pathSmoother.points.
            do {
                ChaikinSmoother.smooth(input, output);
                // This list is cleared only after smooth has read it, because input may be this
                // same list.
                pathSmoother.points.clear();
                pathSmoother.points.a(output);
                input = pathSmoother.points;
            } while (--passes > 0);
        }
    }
    
    @Override
    public boolean b(final int screenX, final int screenY, final int pointer, final int button) {
        // The trail is smoothed once more so that the hit tests below see the latest points.
        this.smoothPoints();
        if (this.listener != null) {
            // listener must be a LevelScreen.SliceListener, or the cast throws.
            final LevelScreen.SliceListener handler = (LevelScreen.SliceListener) this.listener;
            for (final Actor actor : handler.outer.entities) {
                if (actor instanceof BaseEnemy) {
                    final BaseEnemy enemy = (BaseEnemy) actor;
                    final BaseEnemy.EnemyState state = enemy.state;
                    // only enemies that are still in play can be sliced
                    if (state != BaseEnemy.EnemyState.READY && state != BaseEnemy.EnemyState.APPROACHING && state != BaseEnemy.EnemyState.ATTACKING) {
                        continue;
                    }
                    // An enemy is hit once for each smoothed point inside it, so a stroke with
                    // three points inside one enemy calls onHit three times.
                    for (int i = 0; i < handler.outer.weapon.input.smoothedPoints.b_4; ++i) {
                        final j point = handler.outer.weapon.input.smoothedPoints.get(i);
                        if (enemy.containsPoint(point.a, point.b_4)) {
                            enemy.onHit(handler.outer.weapon);
                        }
                    }
                }
            }
            // These clear the drawer held by handler.outer.weapon, which is this drawer only when
            // it is that trail's input.
            handler.outer.weapon.input.points.clear();
            handler.outer.weapon.input.smoothedPoints.clear();
            handler.outer.hudPanel.setActionPressed(HudPanel.HudAction.SLICE, false);
            a.d.b.a_2.h_2.a(handler.outer.gameInput);
        }
        // Returns false whether or not a listener ran.
        return false;
    }
    
    @Override
    public boolean a(final int screenX, final int screenY, final int pointer, final int button) {
        if (pointer != this.activePointer) {
            return false;
        }
        // A new press throws away the previous trail and seeds it with the converted press
        // position, which also becomes lastPoint for the distance test.
        this.points.clear();
        final k set = new k((float)screenX, (float)screenY, 0.0f);
        // The screen coordinates are passed through viewport.a and read back from set's a and b_4.
        this.viewport.a(set);
        final j lastPoint = new j(set.a, set.b_4);
        this.lastPoint = lastPoint;
        this.points.pushFront(lastPoint);
        this.smoothPoints();
        GameAssets.instance.soundManager.playSound(SoundManager.SoundEffect.SLASH);
        return true;
    }

    @Override
    public boolean a(final int screenX, final int screenY, final int pointer) {
        boolean handled = false;
        if (pointer != this.activePointer) {
            return handled;
        }
        final k set = new k((float)screenX, (float)screenY, 0.0f);
        this.viewport.a(set);
        final j point = new j(set.a, set.b_4);
        final float dx = point.a - this.lastPoint.a;
        final float dy = point.b_4 - this.lastPoint.b_4;
        final float distanceSquared = dx * dx + dy * dy;
        // A move is kept if it is at least maxDistance from lastPoint, or at least minDistance
        // while the buffer holds at most one point. With the defaults 10 and 20, a 15-unit move is
        // kept after the first point but ignored once two points exist; a 25-unit move is always
        // kept.
        if (distanceSquared < this.maxDistance * this.maxDistance && (this.points.b_4 > 1 || distanceSquared < this.minDistance * this.minDistance)) {
            return handled;
        }
        this.points.pushFront(point);
        // lastPoint only moves on accepted samples, so a slow drag builds up distance until it
        // crosses the threshold.
        this.lastPoint = point;
        this.smoothPoints();
        handled = true;
        return handled;
    }

    public interface Listener
    {
    }
}
