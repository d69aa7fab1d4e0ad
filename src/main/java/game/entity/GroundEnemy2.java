/*
 * Drives an enemy that switches from APPROACHING to ATTACKING near x = 0 and, when DYING, plays
 * two death animations before deferring to BaseEnemy.update. createFixture, drawAt and
 * containsPoint agree on one 45 by 85 box: the fixture uses units of 0.04, and the other two scale
 * by 25 and shift by -8, -5. onDamage changes no physics itself; it queues a Runnable that the
 * next update runs once to reset the fixture's filter data.
 */
package game.entity;

import app.assets.GameAssets;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public class GroundEnemy2 extends BaseEnemy {
	
	public int phase;
	public float deathFade;
	public Runnable runnable;
	public b.b.a.q.q.a_2<b.b.a.q.q.o>[] animations;
	
	/**
	 * Health starts at 20; each attack costs the player 100.
	 */
	public GroundEnemy2(World world) {
		super(world, 690, -210);
		
		attackInterval = 0.5f;
		attackDamage = 100;
		health = 20;
		speed = 2.08f;
		deathFade = 0;
		
		animations = new b.b.a.q.q.a_2[4];
		
		b.b.a.w.a_2 frames = GameAssets.instance.textureLoader.splitRegion("enemy", "enemy_6_run", 5, 4);
		animations[0] = new b.b.a.q.q.a_2<>(0.03f, frames);
		animations[0].f = b.b.a.q.q.a_2.a_3.LOOP;
		
		frames = GameAssets.instance.textureLoader.splitRegion("enemy", "enemy_6_attack", 6, 5);
		animations[1] = new b.b.a.q.q.a_2<>(0.03f, frames);
		animations[1].f = b.b.a.q.q.a_2.a_3.LOOP;
		
		frames = GameAssets.instance.textureLoader.splitRegion("enemy", "enemy_2_dead", 5, 2);
		animations[2] = new b.b.a.q.q.a_2<>(0.06f, frames);
		
		frames = GameAssets.instance.textureLoader.splitRegion("enemy", "enemy_1_dead", 5, 2);
		animations[3] = new b.b.a.q.q.a_2<>(0.06f, frames);
	}

	@Override
	public void createFixture(Body body) {
		PolygonShape shape = new PolygonShape();
		// Half-width is 180 / 200 = 0.9; with the added term at 0, half-height is 85 * 0.5 * 0.04
		// = 1.7. Times 25, these give the 45 by 85 box that containsPoint tests.
		shape.jniSetAsBox(shape.a, 180 / 200f, (85 + b.b.a.s.e.c(-5f, 5f)) * 0.5f * 0.04f);
		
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
	public void drawAt(b.b.a.q.q.m batch, float time, float x, float y) {
		b.b.a.q.q.o region = null;
		float offsetX = -8;
		float offsetY = -5;
		
		switch (state) {
			case APPROACHING: {
				region = animations[0].a(stateTime);
				break;
			}
			
			case ATTACKING: {
				region = animations[1].a(stateTime);
				offsetX = -25;
				break;
			}
			
			case READY: {
				region = animations[0].a(0f);
				break;
			}
			
			case DYING: {
				// In phase 0 the frame time lags by 0.4 and is clamped at 0, so the first frame
				// holds for the first 0.4 of stateTime, matching update's stateTime - 0.4 check.
				region = animations[2 + phase].a(phase == 0 ? Math.max(0, stateTime - 0.4f) : stateTime);
				
				// The fourth value, 1 - deathFade, falls from 1 to 0 as update raises deathFade
				// during phase 1.
				batch.a(1f, 1f, 1f, 1f - deathFade);
				batch.a(region, x - region.f / 2.0f + offsetX, y - 42.5f + offsetY,
						region.f / 2.0f, 0, region.f, region.g, 1, 1, 0);
				batch.a(b.b.a.q.a_2.e);
				
				return;
			}
			
			default:
				return;
		}
		
		batch.a(region, x - region.f / 2.0f + offsetX, y - 42.5f + offsetY,
				region.f / 2.0f, 0, region.f, region.g, 1, 1, 0);
	}
	
	@Override
	public boolean containsPoint(float x, float y) {
		float minX = body.b().a * 25 - 45.0f / 2 + -8;
		float maxX = body.b().a * 25 + 45.0f / 2 + -8;
		float minY = body.b().b_4 * 25 - 85.0f / 2 + -5;
		float maxY = body.b().b_4 * 25 + 85.0f / 2 + -5;
		
		if (x < minX || x > maxX) return false;
		if (y < minY || y > maxY) return false;

		return true;
	}

	@Override
	public void onDamage(int damage) {
		// Acts only when health is 0 or below; the next update runs the queued Runnable once and
		// then clears it.
		if (health > 0) {
			return;
		}
		
		runnable = new Runnable() {
			
			@Override
			public void run() {
				b.b.a.u.a.d filter = body.d.c().a();
				filter.a = 0;
				filter.b = 1;
				
				Fixture fixture = body.d.c();
				fixture.jniSetFilterData(fixture.b, filter.a, filter.b, filter.c);
				 
				body.a(b.b.a.s.j.c);
				body.a(false);
				
				runnable = null;
			}
		};
	}

	@Override
	public boolean update(float delta) {
		if (runnable != null) {
			runnable.run();
		}
		
		if (state == EnemyState.APPROACHING) {
			float x = body.b().a;
			// At x <= 0 the switch always happens; between 0 and 8 it happens only on updates
			// where b.b.a.s.e.e(0.004f) returns true.
			if (x <= 0 || (x <= 8.0f && b.b.a.s.e.e(0.004f))) {
				body.a(b.b.a.s.j.c);
				setState(EnemyState.ATTACKING);
			}
			
			return super.update(delta);
		}
		
		if (state == EnemyState.DYING) {
			switch (phase) {
				case 0: {
					if (animations[2].b(stateTime - 0.4f)) {
						phase = 1;
						stateTime = 0;
						
						// A negative gravity scale reverses gravity for this body, so it rises
						// during phase 1.
						body.jniSetGravityScale(body.a, -2);
						body.a(true);
					}
					
					return false;
				}
				
				case 1: {
					if (stateTime > 0.45f) {
						float dead = 0.45f;
						// The fade is linear from 0 at stateTime 0.45 to 1 when stateTime reaches
						// animations[3].c; halfway between the two it is 0.5.
						deathFade = (stateTime - dead) / (animations[3].c - dead);
					}
					
					// Control reaches super.update only once animations[3].b(stateTime) is true;
					// until then, every DYING update returns false.
					if (animations[3].b(stateTime)) {
						return super.update(delta);
					}
					
					return false;
				}
			}
			
			return false;
		}
		
		return super.update(delta);
	}

}
