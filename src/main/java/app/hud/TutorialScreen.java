/*
 * Three-step tutorial driven by one action button. THROW shows a projectile, a moving finger, a
 * running enemy and the swipe hint; HEALTH shows one swing arrow with the health hint; POWER_UP
 * shows three more arrows and the power-up hint. Each click hides the current step's widgets,
 * shows the next step's, moves on a phase and zeroes stateTime, and a click in POWER_UP calls
 * host.finishTutorial(). act() moves the finger along a fixed line, looping every 2 units of
 * stateTime.
 */
package app.hud;

import app.assets.GameAssets;
import app.ui.levelselect.AnimatedImage;
import app.ui.levelselect.ClickListener;
import app.ui.levelselect.ImageButton;
import app.ui.levelselect.OrbitImage;
import app.ui.levelselect.Sprite;
import app.ui.levelselect.TextLabel;
import app.ui.levelselect.TrailActor;
import app.ui.levelselect.Widget;

	public class TutorialScreen extends GameScreen
	{
		// the finger hint moves 400 units along a 13 degree slope
		public static final float arcX = (float) Math.cos(0.22689279913902283) * 400;
		public static final float arcY = (float) Math.sin(0.22689279913902283) * 400;
		/**
		 * Not set by the constructor; it must be assigned before the click in POWER_UP, or that
		 * click throws a NullPointerException.
		 */
		public Host host;
		public TrailActor projectile;
		public Sprite finger;
		public OrbitImage swingArrow1;
		public OrbitImage swingArrow2;
		public OrbitImage swingArrow3;
		public OrbitImage swingArrow4;
		public AnimatedImage enemyAnimation;
		public TextLabel swipeHint;
		public TextLabel healthHint;
		public TextLabel powerUpHint;
		public ImageButton actionButton;
		/**
		 * Starts at THROW to match the widgets the constructor leaves visible.
		 */
		public Phase phase = Phase.THROW;

		public TutorialScreen(b.b.a.q.h viewport)
		{
			super(viewport);

			TrailActor.TrailConfig trailConfig = new TrailActor.TrailConfig();
			projectile = new TrailActor("hud", "projectile", trailConfig, -20);
			projectile.image.b(-430, 30);
			actors.add(projectile);

			finger = new Sprite("hud", "finger");
			actors.add(finger);

			swingArrow1 = new OrbitImage("hud", "swing_arrow");
			swingArrow1.visible = false;
			swingArrow1.image.a(true, false);
			// Only the first arrow is rotated and given an orbit angle, and its position is set in
			// resize rather than here.
			swingArrow1.setRotation(270);
			swingArrow1.orbitAngle = 180;
			actors.add(swingArrow1);

			swingArrow2 = new OrbitImage("hud", "swing_arrow");
			swingArrow2.visible = false;
			swingArrow2.image.b(165, -190);
			actors.add(swingArrow2);

			swingArrow3 = new OrbitImage("hud", "swing_arrow");
			swingArrow3.visible = false;
			swingArrow3.image.b(325, -190);
			actors.add(swingArrow3);

			swingArrow4 = new OrbitImage("hud", "swing_arrow");
			swingArrow4.visible = false;
			swingArrow4.image.b(485, -190);
			actors.add(swingArrow4);

			b.b.a.w.a_2 frames =
					GameAssets.instance.textureLoader.splitRegion("enemy", "enemy_1_run", 5, 3);
			b.b.a.q.q.a_2 animation =
					new b.b.a.q.q.a_2<>(0.03f, frames);
			animation.f = b.b.a.q.q.a_2.a_3.LOOP;
			enemyAnimation = new AnimatedImage(animation);
			enemyAnimation.x = 170;
			enemyAnimation.y = -165;
			actors.add(enemyAnimation);

			b.b.a.q.q.c_2 font = GameAssets.instance.fontLoader.getFont("default");

			swipeHint = new TextLabel(font, "SWIPE TO SHOOT BALLS");
			swipeHint.x = -0.5f * swipeHint.textWidth;
			swipeHint.y = 0;
			actors.add(swipeHint);

			healthHint = new TextLabel(font, "CHECK YOUR HEALTH");
			healthHint.visible = false;
			healthHint.x = -0.5f * healthHint.textWidth;
			healthHint.y = 100;
			actors.add(healthHint);

			powerUpHint = new TextLabel(font, "USE POWER UPS WHEN READY");
			powerUpHint.visible = false;
			powerUpHint.x = -0.5f * powerUpHint.textWidth;
			powerUpHint.y = 100;
			actors.add(powerUpHint);

			actionButton = new ImageButton(
					"hud", "button_resume", "button_bg");
			actionButton.setPosition(-0.5f * actionButton.getWidth(), -200);
			actionButton.listener = new ClickListener() {
				@Override
				public void onClick(Widget widget)
				{
					switch (phase)
					{
						case THROW:
							projectile.visible = false;
							finger.visible = false;
							enemyAnimation.visible = false;
							swipeHint.visible = false;
							// THROW and HEALTH both move the button up from y -200 to -100.
							actionButton.setPosition(-0.5f * actionButton.getWidth(), -100);
							swingArrow1.visible = true;
							healthHint.visible = true;
							phase = Phase.HEALTH;
							stateTime = 0;
							break;
						case HEALTH:
							swingArrow1.visible = false;
							healthHint.visible = false;
							actionButton.setPosition(-0.5f * actionButton.getWidth(), -100);
							swingArrow2.visible = true;
							swingArrow3.visible = true;
							swingArrow4.visible = true;
							powerUpHint.visible = true;
							phase = Phase.POWER_UP;
							stateTime = 0;
							break;
						case POWER_UP:
							// The phase is not advanced, so each further click calls
							// finishTutorial() again.
							host.finishTutorial();
							break;
					}
				}
			};
			actors.add(actionButton);
		}

		@Override
		public void resize(int width, int height)
		{
			// Set on every resize because its y comes from viewport fields, unlike the fixed
			// positions of the other arrows.
			swingArrow1.image.b(-380,
					viewport.k_3 * viewport.m * 0.5f + viewport.a_5.b_4 - swingArrow1.getWidth() - 45);

			super.resize(width, height);
		}

		@Override
		public void act(float delta)
		{
			// Maps stateTime onto 0 to 1 over each 2 units: for example, stateTime 3 gives (3 % 2)
			// / 2 = 0.5, which is then passed through b.b.a.s.d.b_4.a.
			float t = (stateTime % 2) / 2;
			t = b.b.a.s.d.b_4.a(t);

			// Starts at x -248 with the finger's top at y 165, and at t = 1 has moved by about
			// (390, 90), that is, 400 times the cosine and sine.
			finger.image.b(arcX * t - 248,
					arcY * t + (165 - finger.getHeight()));

			super.act(delta);
		}

		/**
		 * Declared in click order; each click moves on one step.
		 */
		public enum Phase
		{
			THROW,
			HEALTH,
			POWER_UP
		}

		/**
		 * Called when the tutorial's last step is clicked.
		 */
		public interface Host
		{
			void finishTutorial();
		}
	}
