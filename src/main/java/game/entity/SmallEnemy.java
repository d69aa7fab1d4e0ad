/*
 * Short-lived dynamic body that draws one named enemy region. draw advances stateTime and draws at
 * the current alpha. update fades alpha from 1 to 0 between 0.5 and 1 second, then passes the body
 * to world.a and returns true for removal. Both filter fields are 0, and hits are ignored.
 */
package game.entity;

import app.assets.GameAssets;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

/**
 * 時間経過でフェードアウトして消える敵
 */
public class SmallEnemy implements Actor {
    public World world;
    public Body body;
    public b.b.a.q.q.o sprite;
    public float alpha;
    public float stateTime;

    /**
     * halfWidth and halfHeight go straight into bodyDef.b_4, the same fields CannonBall fills with its
     * start point.
     */
    public SmallEnemy(World world, float halfWidth, float halfHeight, String name) {
        this.world = world;
        alpha = 1f;
        sprite = GameAssets.instance.textureLoader.getRegion("enemy", name);

        b.b.a.u.a.a_2 bodyDef = new b.b.a.u.a.a_2();
        bodyDef.a = b.b.a.u.a.a_2.a_3.DynamicBody;
        bodyDef.b_4.a = halfWidth;
        bodyDef.b_4.b_4 = halfHeight;
        body = world.a(bodyDef);

        PolygonShape shape = new PolygonShape();
        // At the draw scale of 25 these half-extents are 4 px.
        shape.jniSetAsBox(shape.a, 0.16000001f, 0.16000001f);

        b.b.a.u.a.e fixtureDef = new b.b.a.u.a.e();
        fixtureDef.a = shape;
        fixtureDef.d = 0.5f;
        fixtureDef.b = 0f;
        fixtureDef.c = 0f;
        b.b.a.u.a.d categoryBits = fixtureDef.f;
        categoryBits.a = 0;
        categoryBits.b = 0;

        body.a(fixtureDef);
        shape.jniDispose(shape.a);

        body.f = this;
    }

    @Override
    public boolean update(float delta) {
        // stateTime only grows in draw, so without draw calls the body is never removed.
        if (stateTime > 1f) {
            world.a(body);
            return true;
        } else if (stateTime > 0.5f) {
            // For example, a stateTime of 0.75 gives 1 - 0.25 * 2 = 0.5.
            alpha = 1f - (stateTime - 0.5f) * 2f;
            return false;
        }
        return false;
    }

    @Override
    public void draw(b.b.a.q.q.m batch, float delta) {
        stateTime += delta;

        // This pairs with the call after the draw, which passes 1 again.
        batch.a(1f, 1f, 1f, alpha);
        // x is centred on the body and y is lowered by the full frame height g.
        batch.a(
                sprite,
                body.b().a * 25f - sprite.f / 2f
                , body.b().b_4 * 25f - sprite.g
                , sprite.f / 2f, sprite.g / 2f
                , sprite.f, sprite.g
                , 1f, 1f, 0
        );
        batch.a(1f, 1f, 1f, 1f);
    }

    @Override
    public void onHit(Actor attacker) {

    }

    @Override
    public void dispose() {

    }
}
