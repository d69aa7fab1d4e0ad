/*
 * Base state machine for enemies. The constructor creates a dynamic body at the given pixel
 * position times 0.04, lets the subclass attach its shape through createFixture, and starts in
 * READY until startApproach moves it to APPROACHING. update switches to ATTACKING once body.a()
 * equals b.b.a.s.j.c and calls the listener every attackInterval. After DYING and then DEAD it
 * passes the body to world.a and returns true so the actor is removed. stateTime grows only in
 * draw, so attack timing depends on draw running each frame.
 */
package game.entity;

import app.hud.EnemyDeathListener;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;

public abstract class BaseEnemy implements Actor {
    //状態遷移をenumで列挙
    public enum EnemyState {
        READY,
        APPROACHING,
        ATTACKING,
        DYING,
        DEAD
    }

    public interface EnemyListener {
        void onAttack(BaseEnemy enemy);
    }

    /**
     * Change it through setState so that stateTime restarts with the new state.
     */
    public EnemyState state;
    public int health;
    public int attackDamage;
    public float speed;            //ready->approaching時の速度
    public float attackInterval;

    public float spawnDelay;
    public float deathTimer;

    public World world;
    public Body body;
    public EnemyListener listener;

    public float stateTime;

    /**
     * Positions are in pixels: the 0.04 here and the 25 in draw cancel out, so x = 720 becomes
     * 28.8 and is drawn back at 720.
     */
    public BaseEnemy(World world, float x, float y) {
        this.world = world;
        health = 20;
        attackDamage = 100;
        speed = 3.2f;
        attackInterval = 0.5f;

        b.b.a.u.a.a_2 bodyDef = new b.b.a.u.a.a_2();
        bodyDef.a = b.b.a.u.a.a_2.a_3.DynamicBody;
        bodyDef.b_4.a = x * 0.04f;
        bodyDef.b_4.b_4 = y * 0.04f;
        bodyDef.j = true;
        body = world.a(bodyDef);

        // This runs inside the base constructor, before any subclass field initialiser or
        // constructor body, so overrides must not depend on subclass fields.
        createFixture(body);

        body.f = this;

        state = EnemyState.READY;
    }

    public abstract void createFixture(Body body);

    public void setState(EnemyState nextState) {
        state = nextState;
        stateTime = 0f;
    }

    public void startApproach() {
        // Only READY reacts, so repeated calls, or calls after death, change nothing.
        if (state == EnemyState.READY) {
            body.jniSetLinearVelocity(body.a, -speed, 0f);
            setState(EnemyState.APPROACHING);
        }
    }

    @Override
    public boolean update(float delta) {
        switch (state) {
            case READY:
                break;
            case APPROACHING:
                // Until this check passes, the -speed velocity on x is re-applied on every update.
                if (body.a().equals(b.b.a.s.j.c)) {
                    setState(EnemyState.ATTACKING);
                }
                else {
                    body.jniSetLinearVelocity(body.a, -speed, 0f);
                }

                break;
            case ATTACKING:
                body.a(b.b.a.s.j.c);

                // With attackInterval 0.5 the listener is called about every 0.5 s of drawn time;
                // with no listener set, attacks are never reported.
                if (listener != null && stateTime >= attackInterval) {
                    listener.onAttack(this);
                    stateTime = 0f;
                }

                break;
            // DYING lasts one update here; BossEnemy overrides update to hold it through its death
            // animation.
            case DYING:
                setState(EnemyState.DEAD);
                break;
            case DEAD:
                world.a(body);
                return true;
        }

        return false;
    }

    public void onHit(Actor attacker) {
        EnemyState state = this.state;
        // Hits in DYING or DEAD, and attackers that are not a DamageSource, leave health
        // untouched.
        if (state == EnemyState.READY || state == EnemyState.APPROACHING
                || state == EnemyState.ATTACKING) {
            if (attacker instanceof DamageSource) {
                DamageSource source = (DamageSource)attacker;
                // Integer division: a damage under 5 gives bounds of 0.
                int damage = source.damage + b.b.a.s.e.a(
                        -source.damage / 5
                        , source.damage / 5
                );

                // 一定確率でダメージ倍率を掛ける
                if (b.b.a.s.e.e(source.critChance)) {
                    damage *= source.critDamage;
                }
                health -= damage;

                // ダメージ表示を追加し、倒したら撃破数を数える
                if (listener != null) {
                    // killed is read before setState, and the same hit moves the enemy to DYING,
                    // so killCount rises once per enemy.
                    boolean killed = health <= 0;
                    EnemyDeathListener deathListener = (EnemyDeathListener) listener;
                    FloatingText damageText = new FloatingText(
                            damage,
                            deathListener.enemy.body.b().a * 25f + b.b.a.s.e.a(-10, 10),
                            deathListener.enemy.body.b().b_4 * 25f + 30f
                    );
                    // Text scale grows with damage: 20 gives 1.0 and 50 gives 1.3.
                    damageText.scale = damage * 0.01f + 0.8f;
                    deathListener.listener.levelScreen.floatingTexts.add(damageText);
                    if (killed) {
                        deathListener.listener.levelScreen.killCount++;
                    }
                }

                // Overrides see health after the subtraction; BossEnemy queues its death setup
                // from here.
                onDamage(damage);

                if (health <= 0) {
                    setState(EnemyState.DYING);
                }
            }
        }
    }

    public void onDamage(int damage) {

    }

    public abstract boolean containsPoint(float x, float y);

    public abstract void drawAt(b.b.a.q.q.m batch, float stateTime, float x, float y);

    @Override
    public final void draw(b.b.a.q.q.m batch, float delta) {
        stateTime += delta;

        drawAt(
                batch, stateTime,
                body.b().a * 25f,
                body.b().b_4 * 25f
        );
    }

    @Override
    public void dispose() {

    }
}
