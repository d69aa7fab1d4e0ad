/*
 * A box2d-backed enemy that runs and attacks, then plays a two-phase death once its health is used
 * up. Its box fixture, drawing offsets and hit rectangle share one scale of 25 drawing units per
 * body unit, which appears as 0.04 in createFixture. onDamage only queues a death action, which
 * update runs before stepping the death. Phase 0 plays animations[2] after a 0.4-second hold.
 * Phase 1 sets gravity scale to -2, plays animations[3] and fades the sprite, and only then hands
 * control back to BaseEnemy.update.
 */
package game.entity;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import app.assets.GameAssets;
import b.b.a.q.q.m;
import b.b.a.q.q.o;

public class Enemy extends BaseEnemy {
    public b.b.a.q.q.a_2<o>[] animations;
    public Runnable deathAction;
    public float fade;
    public int deathPhase;

    public Enemy(World world) {
        super(world, 690.0F, -193.0F);
        this.attackInterval = 0.5f;
        this.attackDamage = 100;
        this.health = 20;
        this.speed = 3.2f;
        this.fade = 0.0f;
        this.deathPhase = 0;
        // Slots 0 and 1 loop (run and attack). Slots 2 and 3 are the death animations for phases 0
        // and 1, read as animations[deathPhase + 2].
        this.animations = new b.b.a.q.q.a_2[4];
        b.b.a.q.q.a_2.a_3 mode = b.b.a.q.q.a_2.a_3.LOOP;
        b.b.a.q.q.a_2<o>[] animations = this.animations;
        b.b.a.q.q.a_2 runAnim = new b.b.a.q.q.a_2<>(0.03f, GameAssets.instance.textureLoader.splitRegion("enemy", "enemy_1_run", 5, 3));
        runAnim.f = mode;
        animations[0] = runAnim;
        b.b.a.q.q.a_2 attackAnim = new b.b.a.q.q.a_2<>(0.03f, GameAssets.instance.textureLoader.splitRegion("enemy", "enemy_1_attack", 3, 6));
        attackAnim.f = mode;
        animations[1] = attackAnim;
        this.animations[2] = new b.b.a.q.q.a_2<>(0.06f, GameAssets.instance.textureLoader.splitRegion("enemy", "enemy_2_dead", 5, 2));
        this.animations[3] = new b.b.a.q.q.a_2<>(0.06f, GameAssets.instance.textureLoader.splitRegion("enemy", "enemy_1_dead", 5, 2));
    }

    @Override
    public void createFixture(final Body body) {
        final PolygonShape shape = new PolygonShape();
        // the box height varies randomly per enemy
        float halfHeight = (b.b.a.s.e.c(-5.0F, 5.0F) + 80.0F) * 0.5F * 0.04F;
        // A half-width of 0.8 body units times 25 gives the 20-unit half-width used in
        // containsPoint.
        shape.jniSetAsBox(shape.a, 0.79999995F, halfHeight);
        final b.b.a.u.a.e fixtureDef = new b.b.a.u.a.e();
        fixtureDef.a = shape;
        fixtureDef.d = 1.0f;
        fixtureDef.b = 0.0f;
        fixtureDef.c = 0.0f;
        final b.b.a.u.a.d filter = fixtureDef.f;
        filter.a = 4;
        filter.b = 11;
        body.a(fixtureDef);
        // The shape is released only after body.a(fixtureDef) has been called with it.
        shape.jniDispose(shape.a);
    }

    @Override
    public void drawAt(final m spriteBatch, final float delta, final float x, final float y) {
        // Any state not listed in this switch draws nothing.
        switch (this.state) {
            case READY: {
                // READY shows the run animation frozen at its first frame.
                o frame = this.animations[0].a(0.0f);
                int width = frame.f;
                spriteBatch.a(frame, x - width / 2.0F + -2.0F, y - 40.0F + -5.0F, width / 2.0F, 0.0F, width, frame.g, 1.0F, 1.0F, 0.0F);
                break;
            }
            case APPROACHING: {
                o frame = this.animations[0].a(this.stateTime);
                int width = frame.f;
                spriteBatch.a(frame, x - width / 2.0F + -2.0F, y - 40.0F + -5.0F, width / 2.0F, 0.0F, width, frame.g, 1.0F, 1.0F, 0.0F);
                break;
            }
            case ATTACKING: {
                o frame = this.animations[1].a(this.stateTime);
                int width = frame.f;
                // Attack frames sit 18 units further left than the frames of the other states (-20
                // instead of -2).
                spriteBatch.a(frame, x - width / 2.0F + -20.0F, y - 40.0F + -5.0F, width / 2.0F, 0.0F, width, frame.g, 1.0F, 1.0F, 0.0F);
                break;
            }
            case DYING: {
                final b.b.a.q.q.a_2<o>[] animations = this.animations;
                final int deathPhase = this.deathPhase;
                // Phase 0 holds its first frame for 0.4 seconds before animating. Phase 1 animates
                // from stateTime 0, which update resets when the phase changes.
                o frame = animations[deathPhase + 2].a(deathPhase == 0 ? Math.max(0.0f, this.stateTime - 0.4f) : this.stateTime);
                // Alpha is 1 - fade, so the sprite becomes more transparent as fade rises during
                // phase 1.
                spriteBatch.a(1.0f, 1.0f, 1.0f, 1.0f - this.fade);
                int width = frame.f;
                spriteBatch.a(frame, x - width / 2.0F + -2.0F, y - 40.0F + -5.0F, width / 2.0F, 0.0F, width, frame.g, 1.0F, 1.0F, 0.0F);
                // restore the default tint
                spriteBatch.a(b.b.a.q.a_2.e);
                break;
            }
        }
    }

    @Override
    public boolean containsPoint(final float x, final float y) {
        // The hit box is 40 wide and 80 tall around body.b() scaled by 25, shifted by the same -2
        // and -5 that drawAt uses. For example, body.b() at (10, 4) gives x from 228 to 268 and y
        // from 55 to 135.
        float left = this.body.b().a * 25.0F - 20.0F + -2.0F;
        float right = this.body.b().a * 25.0F + 20.0F + -2.0F;
        float bottom = this.body.b().b_4 * 25.0F - 40.0F + -5.0F;
        float top = this.body.b().b_4 * 25.0F + 40.0F + -5.0F;
        return x >= left && x <= right && y >= bottom && y <= top;
    }

    @Override
    public void onDamage(final int damage) {
        // Nothing happens while health is above zero, and health itself is not changed here.
        if (this.health > 0) {
            return;
        }
        // applied on the next update
        this.deathAction = new Runnable() {
            @Override
            public void run() {
                final b.b.a.u.a.d filter = Enemy.this.body.d.c().a();
                filter.a = 0;
                filter.b = 1;
                final Fixture fixture = Enemy.this.body.d.c();
                fixture.jniSetFilterData(fixture.b, filter.a, filter.b, filter.c);
                Enemy.this.body.a(b.b.a.s.j.c);
                Enemy.this.body.a(false);
                // Nulling deathAction makes the body changes run only once, even though update
                // checks it every frame.
                Enemy.this.deathAction = null;
            }
        };
    }

    @Override
    public boolean update(final float delta) {
        // The queued death action runs before any state logic, so its body changes are in place
        // before the death phases are evaluated.
        if (this.deathAction != null) {
            this.deathAction.run();
        }
        if (this.state == EnemyState.DYING) {
            if (this.deathPhase == 0) {
                // Phase 0 ends when animations[2].b returns true for the time shifted by the same
                // 0.4 seconds that drawAt uses.
                if (this.animations[2].b(this.stateTime - 0.4f)) {
                    this.deathPhase = 1;
                    this.stateTime = 0.0f;
                    // A gravity scale of -2 reverses gravity at twice its strength for this body
                    // only.
                    this.body.jniSetGravityScale(this.body.a, -2.0f);
                    this.body.a(true);
                }
            }
            else if (this.deathPhase == 1) {
                if (this.stateTime > 0.45f) {
                    // fade grows linearly from 0 at 0.45 seconds. With animations[3].c of 0.65, a
                    // stateTime of 0.5 gives 0.05 / 0.2 = 0.25.
                    this.fade = (this.stateTime - 0.45f) / (this.animations[3].c - 0.45f);
                }
                if (this.animations[3].b(this.stateTime)) {
                    // BaseEnemy.update runs again only once the last death animation's b returns
                    // true; until then a dying enemy's update returns false.
                    return super.update(delta);
                }
            }
            return false;
        }
        return super.update(delta);
    }
}
