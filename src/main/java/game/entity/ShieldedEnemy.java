/*
 * Drives an enemy that speeds up on its first non-fatal hit where health minus damage is 25 or
 * less, swaps to new run and attack animations and throws off two SmallEnemy pieces. Both that
 * spawn and the death filter change are queued in the single runnable field and run by the next
 * update, so a later assignment replaces a pending one. DYING plays animations[2], then rises
 * under reversed gravity through animations[3] before deferring to BaseEnemy.update.
 */
package game.entity;

import app.assets.GameAssets;
import app.hud.EnemyDeathListener;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public class ShieldedEnemy extends BaseEnemy {
	
	public boolean charging;
	public int phase;
	public float deathFade;
	public Runnable runnable;
	public b.b.a.q.q.a_2<b.b.a.q.q.o>[] animations;
	
	public ShieldedEnemy(World world) {
		super(world, 690, -193);
		
		attackInterval = 0.5f;
		attackDamage = 100;
		health = 40;
		speed = 2.88f;
		deathFade = 0;
		charging = false;
		
		// The array is sized by EnemyState.values().length, but only indices 0 to 3 are filled:
		// run, attack and the two death phases.
		animations = new b.b.a.q.q.a_2[EnemyState.values().length];
		
		b.b.a.w.a_2 frames = GameAssets.instance.textureLoader.splitRegion("enemy", "enemy_2_run", 7, 2);
		animations[0] = new b.b.a.q.q.a_2<>(0.03f, frames);
		animations[0].f = b.b.a.q.q.a_2.a_3.LOOP;
		
		frames = GameAssets.instance.textureLoader.splitRegion("enemy", "enemy_2_attack", 4, 5);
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
		// Half-width is 0.8; with the added term at 0, half-height is 80 * 0.5 * 0.04 = 1.6. Times
		// 25, these give the 40 by 80 box that containsPoint tests.
		shape.jniSetAsBox(shape.a, 0.79999995f, (80 + b.b.a.s.e.c(-5f, 5f)) * 0.5f * 0.04f);
		
		b.b.a.u.a.e fixtureDef = new b.b.a.u.a.e();
		fixtureDef.a = shape;
		fixtureDef.d = 1;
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
		
		float offsetX = -3;
		float offsetY = -10;
		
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
				region = animations[2 + phase].a(phase == 0 ? Math.max(0, stateTime - 0.4f) : stateTime);
				
				batch.a(1f, 1f, 1f, 1f - deathFade);
				batch.a(region, x - region.f / 2.0f + offsetX, y - 40 + offsetY,
						region.f / 2.0f, 0, region.f, region.g, 1, 1, 0);
				batch.a(b.b.a.q.a_2.e);
				
				return;
			}
			
			default:
				return;
		}
		
		batch.a(region, x - region.f / 2.0f + offsetX, y - 40 + offsetY,
				region.f / 2.0f, 0, region.f, region.g, 1, 1, 0);
	}
	
	@Override
	public boolean containsPoint(float x, float y) {
		float minX = body.b().a * 25 - 40.0f / 2 + -3;
		float maxX = body.b().a * 25 + 40.0f / 2 + -3;
		float minY = body.b().b_4 * 25 - 80.0f / 2 + -10;
		float maxY = body.b().b_4 * 25 + 80.0f / 2 + -10;
		
		if (x < minX || x > maxX) return false;
		if (y < minY || y > maxY) return false;

		return true;
	}

	@Override
	public void onDamage(int damage) {
		if (health <= 0) {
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
		
		// first hit that leaves 25 health or less: speed up, swap animations, drop shield and helmet
		else if (!charging && (health - damage << 1) <= 50) {
			charging = true;
			// From 2.88 this gives about 3.17, applied at once as a leftward velocity.
			speed *= 1.1f;
			body.jniSetLinearVelocity(body.a, -speed, 0);
			
			// The run animation is swapped only while APPROACHING; the attack animation is always
			// swapped.
			if (state == EnemyState.APPROACHING) {
				b.b.a.q.q.a_2<b.b.a.q.q.o> runAnim = new b.b.a.q.q.a_2<>(0.03f, new b.b.a.w.a_2(
						GameAssets.instance.textureLoader.splitRegion("enemy", "enemy_1_run", 5, 3)),
						b.b.a.q.q.a_2.a_3.LOOP);
				animations[0] = runAnim;
			}
			
			b.b.a.q.q.a_2<b.b.a.q.q.o> attackAnim = new b.b.a.q.q.a_2<>(0.03f, new b.b.a.w.a_2(
					GameAssets.instance.textureLoader.splitRegion("enemy", "enemy_1_attack", 3, 6)),
					b.b.a.q.q.a_2.a_3.LOOP);
			
			animations[1] = attackAnim;
			
			// This replaces any runnable still pending; the pieces are created on the next update.
			runnable = new Runnable() {
				
				@Override
				public void run() {
					// With no listener, no pieces spawn, but runnable is still cleared; with one,
					// the listener must be an EnemyDeathListener for the cast to succeed.
					if (listener != null) {
						// The shield starts 0.8 (one half-width) left of the body and is pushed by
						// -10, 16; the helmet starts 1.6 (one half-height) above and is pushed by
						// 4, 20.
						SmallEnemy enemy1 = new SmallEnemy(world, body.b().a - 0.79999995f, body.b().b_4, "shield");
						enemy1.body.jniApplyForceToCenter(enemy1.body.a, -10, 16, true);
						((EnemyDeathListener) ShieldedEnemy.this.listener).listener.levelScreen.entities.add(enemy1);
						
						SmallEnemy enemy2 = new SmallEnemy(world, body.b().a, body.b().b_4 + 1.5999999f, "helmet");
						enemy2.body.jniApplyForceToCenter(enemy2.body.a, 4, 20, true);
						((EnemyDeathListener) ShieldedEnemy.this.listener).listener.levelScreen.entities.add(enemy2);
					}
					
					runnable = null;
				}
			};
		}
	}

	@Override
	public boolean update(float delta) {
		if (runnable != null) {
			runnable.run();
		}
		
		if (state == EnemyState.DYING) {
			switch (phase) {
				case 0: {
					// This uses the same 0.4 lag as drawAt: phase 1 starts when animations[2]
					// finishes counting from stateTime - 0.4, and stateTime is reset for
					// animations[3].
					if (animations[2].b(stateTime - 0.4f)) {
						phase++;
						stateTime = 0;
						
						body.jniSetGravityScale(body.a, -2);
						body.a(true);
					}
					
					return false;
				}
				
				case 1: {
					if (stateTime > 0.45f) {
						float dead = 0.45f;
						deathFade = (stateTime - dead) / (animations[3].c - dead);
					}
					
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
