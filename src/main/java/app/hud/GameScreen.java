/*
 * Base for the game's screens: it keeps a list of Widget actors, draws them every frame with one
 * batch through the viewport, and hands touches to them. show saves the value a.d.b.a_2.h_2.a()
 * returns and installs a new b.b.a.r.a_2 built on this screen; hide puts the saved value back, so
 * the two calls go in pairs. setState restarts stateTime, which act advances, so subclasses can
 * time their enter and exit effects from the last state change. ScreenTransition holds a pending
 * screen change that a subclass fires later through the enclosing screen's nextScreen.
 */
package app.hud;

import app.game.FittedCamera;
import app.game.VirtualSize;
import app.ui.levelselect.ScreenId;
import app.ui.levelselect.Widget;

public abstract class GameScreen extends StageScreen implements b.b.a.r.a_2.c_2 {
	public b.b.a.q.h viewport;
	public b.b.a.q.q.m batch;
	/**
	 * Set by subclasses when an exit starts; no code in GameScreen itself reads it.
	 */
	public ScreenTransition pendingTransition;
	public ScreenState state;
	public float stateTime;

	/**
	 * Draw order is index order and touch order is the reverse, so the widget added last is drawn
	 * last and is offered touches first.
	 */
	public b.b.a.w.a_2<Widget> actors;
	/**
	 * Holds the value saved by show until hide restores it, and is null the rest of the time.
	 */
	public b.b.a.i savedInputProcessor;

	public GameScreen (b.b.a.q.h viewport) {
		this.viewport = viewport;

		batch = new b.b.a.q.q.m();

		actors = new b.b.a.w.a_2<Widget>(false, 16, Widget.class);

		state = ScreenState.IDLE;
	}

	public GameScreen () {
		b.b.a.o.a.l graphics = a.d.b.a_2.f;
		float screenWidth = graphics.b_4;
		float screenHeight = graphics.c;
		// Virtual size scaled to a width of 1280
		VirtualSize size;
		// This branch takes only a width of exactly 1280 with a height from 720 to 960. The other
		// path also gives a width of 1280, up to float rounding, and a height of 1280 * h / w: a
		// 1920x1080 screen gives 1280x720 and an 800x480 screen gives 1280x768.
		if (screenWidth >= 1280.0f && screenWidth <= 1280.0f && screenHeight >= 720.0f && screenHeight <= 960.0f) {
			size = new VirtualSize(screenWidth, screenHeight, true);
		} else {
			float scaledWidth = 1280.0f / screenWidth * screenWidth;
			float scaledHeight = scaledWidth / (screenWidth / screenHeight);
			size = scaledHeight >= 720.0f && scaledHeight <= 960.0f ? new VirtualSize(scaledWidth, scaledHeight, true) : new VirtualSize(scaledWidth, scaledHeight, true);
		}
		viewport = new FittedCamera(size, 0.0f, 0.0f);
		viewport.a_5.a(0, 0, 0);
		viewport.a();

		batch = new b.b.a.q.q.m();

		actors = new b.b.a.w.a_2<Widget>(false, 16, Widget.class);

		state = ScreenState.IDLE;
	}
	
	/**
	 * Every call restarts stateTime at zero, even when newState equals the current state.
	 */
	public void setState(ScreenState newState) {
		state = newState;
		stateTime = 0;
	}

	@Override
	public void dispose () {
		batch.a();
	}
	
	@Override
	public void hide () {
		a.d.b.a_2.h_2.a(savedInputProcessor);
		savedInputProcessor = null;
	}
	
	@Override
	public void show () {
		// The current value is saved before the new one is installed, otherwise hide would have
		// nothing to restore.
		savedInputProcessor = a.d.b.a_2.h_2.a();
		a.d.b.a_2.h_2.a(new b.b.a.r.a_2(this));
		setState(ScreenState.ENTERING);
	}

	@Override
	public b.b.a.q.h getStage () {
		return viewport;
	}

	@Override
	public void act (float delta) {
		// Subclasses run their switch before calling super.act, so during that switch they see
		// stateTime without this frame's delta.
		stateTime += delta;
		viewport.a();
		batch.a(viewport.f);

		batch.k();
		for (int i = 0; i < actors.b_4; i++) {
			actors.a[i].draw(batch, delta);
		}
		batch.l();
	}
	
	@Override
	public boolean c (float x, float y, int pointer, int button) {
		// Once an exit has begun, no widget receives touches.
		if (state == ScreenState.EXITING) {
			return false;
		}

		b.b.a.s.k touchPoint = new b.b.a.s.k(x, y, 0);
		// Widgets are hit-tested with the point after viewport.a has changed it, not with the raw
		// x and y.
		viewport.a(touchPoint);

		// Runs from last to first, the reverse of the draw loop in act, and stops at the first
		// hit, so overlapping widgets pass the touch only to the one drawn last.
		for (int i = actors.b_4 - 1; i >= 0; i--) {
			Widget actor = actors.a[i];
			if (actor.hit(touchPoint.a, touchPoint.b_4)) {
				actor.touchDown(touchPoint.a, touchPoint.b_4);
				return true;
			}
		}

		return false;
	}
	
	@Override
	public void resize (int width, int height) {
		// Only FittedCamera viewports are refitted. Any other viewport keeps its size.
		if (viewport instanceof FittedCamera) {
			float newWidth = width;
			float newHeight = height;
			VirtualSize size;
			// Same sizing rule as the no-argument constructor, here fed by the width and height
			// passed in.
			if (newWidth >= 1280.0f && newWidth <= 1280.0f && newHeight >= 720.0f && newHeight <= 960.0f) {
				size = new VirtualSize(newWidth, newHeight, true);
			} else {
				float scaledWidth = 1280.0f / newWidth * newWidth;
				float scaledHeight = scaledWidth / (newWidth / newHeight);
				if (scaledHeight >= 720.0f && scaledHeight <= 960.0f) {
					size = new VirtualSize(scaledWidth, scaledHeight, true);
				} else {
					size = new VirtualSize(scaledWidth, scaledHeight, true);
				}
			}
			FittedCamera world = (FittedCamera)viewport;
			world.size = size;

			// Fit the virtual size to the screen's aspect ratio
			b.b.a.o.a.l graphics = a.d.b.a_2.f;
			float screenWidth = graphics.b_4;
			float screenHeight = graphics.c;
			float targetRatio = size.width / size.height;
			float screenRatio = screenWidth / screenHeight;
			float viewportWidth;
			float viewportHeight;
			// Ratios within 0.01 of each other count as equal and take the second branch, so float
			// noise such as 1.7777 against 1.7778 doesn't switch formulas. With fixedWidth set, a
			// 1280x720 size on a 16:9 screen gives 1280 by 1280 / 1.778 = 720.
			if (!(screenRatio > targetRatio) && !(Math.abs(screenRatio - targetRatio) < 0.01f)) {
				viewportWidth = size.fixedWidth ? size.width * screenRatio : size.width;
				viewportHeight = size.fixedWidth ? size.width : size.width / screenRatio;
			} else {
				viewportWidth = size.fixedWidth ? size.width : size.height * screenRatio;
				viewportHeight = size.fixedWidth ? size.width / screenRatio : size.height;
			}

			world.c.a(0, 1, 0);
			world.b_4.a(0, 0, -1);
			float zoom = world.m;
			// a_5 holds (m * width / 2, m * height / 2, 0) only while world.a() runs and is put
			// back at the origin right after, so the later a() calls in act start from the origin.
			world.a_5.a(zoom * viewportWidth / 2.0f, zoom * viewportHeight / 2.0f, 0);
			world.j = viewportWidth;
			world.k_3 = viewportHeight;
			world.a();
			world.a_5.a(0, 0, 0);
		}
	}

	@Override
	public void a () {
	}

	/**
	 * These overrides ignore their input and return false; among the interface methods here, only
	 * c acts on a touch.
	 */
	@Override
	public boolean a (float x, float y) {
		return false;
	}

	@Override
	public boolean a (float x, float y, float deltaX, float deltaY) {
		return false;
	}

	@Override
	public boolean a (float velocityX, float velocityY, int button) {
		return false;
	}

	@Override
	public boolean a (float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean a (b.b.a.s.j initialPointer1, b.b.a.s.j initialPointer2, b.b.a.s.j pointer1, b.b.a.s.j pointer2) {
		return false;
	}

	@Override
	public boolean b (float x, float y) {
		return false;
	}

	@Override
	public boolean b (float x, float y, int pointer, int button) {
		return false;
	}

	static public enum ScreenState {
		ENTERING,
		IDLE,
		EXITING;
	}

	public class ScreenTransition {
		public ScreenId screen;
		public int argument;
		public Object data;

		public ScreenTransition (ScreenId screen, int argument) {
			this.screen = screen;
			this.argument = argument;
		}

		public ScreenTransition (ScreenId screen, int argument, Object data) {
			this.screen = screen;
			this.argument = argument;
			this.data = data;
		}

		public void fire () {
			// nextScreen is read from the enclosing screen when fire runs, and nothing happens
			// while it is null; data is passed on as is, null included.
			if (GameScreen.this.nextScreen != null) {
				if (data != null) {
					GameScreen.this.nextScreen.perform(screen, argument, data);
				} else {
					GameScreen.this.nextScreen.perform(screen, argument, null);
				}
			}
		}
	}
}
