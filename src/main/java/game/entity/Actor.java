package game.entity;

public interface Actor {

    /** @return True if this actor is requesting to be removed. */
    boolean update(float delta);

    /**
     * Implementations advance their own timers here, so draw must run every frame.
     */
    void draw(b.b.a.q.q.m batch, float delta);

    void onHit(Actor attacker);

    void dispose();
}
