/*
 * Drives an enemy through READY, APPROACHING and DYING by setting its body's velocity directly,
 * calling BaseEnemy.update only for other states. READY slows the initial downward velocity until
 * the body is 3 units below baseY, then calls startApproach. onHit sets flipped, which the next
 * APPROACHING update turns into a leftward speed. A Cannon hit also notifies the listener and sets
 * DYING, and DEAD follows once the explosion animation ends.
 */
package game.entity;

import app.assets.GameAssets;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public class MissileEnemy extends BaseEnemy {
	
	public float angle;
	public float baseY;
	public boolean flipped;
	
	public b.b.a.q.q.o idleFrame;
	public b.b.a.q.q.a_2<b.b.a.q.q.o> flyAnimation, explodeAnimation;

	public MissileEnemy(World world, float x, float y) {
		super(world, x, y);
		
		// This is in body units: a spawn y of 500 gives baseY 20, so READY ends once the body is
		// below 17.
		baseY = y * 0.04f;
		attackInterval = 0;
		attackDamage = 400;
		health = 10;
		speed = 4.f;
		flipped = false;
		// spawnDelay and deathTimer serve here as x and y offsets for drawing and hit tests: -1
		// and -3 now, then 10 and -4 once READY ends.
		spawnDelay = -1;
		deathTimer = -3;
		
		// No gravity, so the drop speed of 5 only changes through the damping in READY.
		body.jniSetGravityScale(body.a, 0);
		body.jniSetLinearVelocity(body.a, 0, -5.f);
		
		idleFrame = GameAssets.instance.textureLoader.getRegion("enemy", "enemy_1_missile");
		
		b.b.a.w.a_2 frames = GameAssets.instance.textureLoader.splitRegion("enemy", "enemy_2_missile", 3, 1);
		flyAnimation = new b.b.a.q.q.a_2<>(0.03f, frames);
		flyAnimation.f = b.b.a.q.q.a_2.a_3.LOOP;
		
		frames = GameAssets.instance.textureLoader.splitRegion("cannon", "explosion", 4, 4);
		explodeAnimation = new b.b.a.q.q.a_2<>(0.03f, frames);
	}

	@Override
	public void createFixture(Body body) {
		PolygonShape shape = new PolygonShape();
		// Half-extents of 0.9 by 0.6, times 25, give the 45 by 30 box used by containsPoint and
		// drawAt.
		shape.jniSetAsBox(shape.a, 180 / 200.f, 0.59999996f);
		
		b.b.a.u.a.e fixtureDef = new b.b.a.u.a.e();
		fixtureDef.a = shape;
		fixtureDef.d = 0.1f;
		fixtureDef.b = 0;
		fixtureDef.c = 0;
		
		b.b.a.u.a.d filter = fixtureDef.f;
		filter.a = 4;
		filter.b = 11;
		
		body.a(fixtureDef);
		shape.jniDispose(shape.a);
	}
	
	@Override
	public boolean containsPoint(float x, float y) {
		float minX = body.b().a * 25 - 45.0f / 2 + spawnDelay;
		float maxX = body.b().a * 25 + 45.0f / 2 + spawnDelay;
		float minY = body.b().b_4 * 25 - 30.0f / 2 + deathTimer;
		float maxY = body.b().b_4 * 25 + 30.0f / 2 + deathTimer;
		
		if (x < minX || x > maxX) return false;
		if (y < minY || y > maxY) return false;

		return true;
	}

	@Override
	public void drawAt(b.b.a.q.q.m batch, float time, float x, float y) {
		b.b.a.q.q.o region = null;
		
		switch (state) {
			case READY: {
				region = idleFrame;
				
				batch.a(region, x - region.f / 2.0f + spawnDelay, y - 30.0f / 2 + deathTimer,
						region.f / 2.0f, 0, region.f, region.g, 1, 1, 0);
				break;
			}
			
			case APPROACHING: {
				region = flyAnimation.a(time);
				
				batch.a(region, x - region.f / 2.0f + spawnDelay, y - 30.0f / 2 + deathTimer,
						region.f / 2.0f, 0, region.f, region.g, 1, 1, 0);
				break;
			}
			
			case DYING: {
				region = explodeAnimation.a(time);

				// The explosion is centred on both axes and ignores the offsets that the other
				// states use.
				batch.a(region, x - region.f / 2.0f, y - region.g / 2.0f,
						region.f / 2.0f, region.g / 2.0f, region.f, region.g, 1, 1, 0);
				break;
			}
			
			default:
				break;
		}
	}

	@Override
	public boolean update(float delta) {
		switch (state) {
			case READY: {
				// slow the drop until the missile is 3 units below its spawn height
				float vy = body.a().b_4 / 1.01f;
				body.jniSetLinearVelocity(body.a, 0, vy);
				
				if (body.b().b_4 < baseY - 3) {
					spawnDelay = 10;
					deathTimer = -4;
					startApproach();
				}
				
				return false;
			}
			
			case APPROACHING: {
				// flipped is set by onHit; the first APPROACHING update after a hit sets the
				// velocity to -speed, 0 and restarts the angle.
				if (flipped) {
					body.jniSetLinearVelocity(body.a, -speed, 0);
					angle = 0;
					flipped = false;
				}
				
				// angle stays within 0 to 360 and grows by 500 per unit of delta; at a delta of
				// 0.02 that is 10 per update.
				angle = (angle + delta * 500f) % 360;			
				final float increment = b.b.a.s.e.b(angle) * 0.3f;
				
				b.b.a.s.j vel = body.a();
				vel.a(0, increment);
				
				body.jniSetLinearVelocity(body.a, vel.a, vel.b_4);
				
				return false;
			}
			
			case DYING: {
				// Velocity is zeroed on every DYING update, so the body stays in place until DEAD
				// is set.
				body.jniSetLinearVelocity(body.a, 0, 0);
				if (explodeAnimation.b(stateTime)) {
					setState(EnemyState.DEAD);
				}
				
				return false;
			}
			
			default:
				return super.update(delta);
		}
	}

	@Override
	public void onHit(Actor actor) {
		super.onHit(actor);
		
		// Only a Cannon hit kills; the listener hears of it before DYING is set.
		if (actor instanceof Cannon) {
			if (listener != null) {
				listener.onAttack(this);
			}
			
			setState(EnemyState.DYING);
		}
		
		// Set on every hit, whether from a Cannon or not.
		flipped = true;
	}

}
