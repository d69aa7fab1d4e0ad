/*
 * Shows a centered logo from the "splash" atlas over a clear color that fades with it, then hands
 * off to the menu once stateTime passes 3. Until stateTime 2 the clear color is white and the logo
 * keeps its alpha; from 2 to 3 both take the value of b.b.a.s.d.d.a(3 - stateTime). dispose()
 * unloads the atlas again.
 */
package app.hud;

import android.opengl.GLES20;
import app.assets.GameAssets;
import app.assets.TextureLoader;
import app.game.TransitionListener;
import app.ui.levelselect.Sprite;

	public class SplashScreen extends GameScreen
	{
		public Sprite splashLogo;
		/**
		 * Must hold a TransitionListener by the time stateTime passes 3.
		 */
		public Transition transition;

		public SplashScreen()
		{
			GameAssets assets = GameAssets.instance;
			assets.textureLoader.loadAtlas("splash");
			assets.assetManager.l();

			splashLogo = new Sprite("splash", "splash");
			splashLogo.image.b(
					-splashLogo.getWidth() * 0.5f, -splashLogo.getHeight() * 0.5f);
			actors.add(splashLogo);
		}

		@Override
		public void act(float delta)
		{
			float splashFade = 1;
			if (stateTime > 2)
			{
				splashFade = b.b.a.s.d.d.a(3 - stateTime);
				splashLogo.alpha = splashFade;
			}

			GLES20.glClearColor(splashFade, splashFade, splashFade, 1);
			GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

			super.act(delta);

			if (stateTime > 3)
			{
				// transition must be a TransitionListener, or this cast throws.
				TransitionListener application = (TransitionListener) transition;
				// Runs in every act() call after stateTime 3, since no flag stops it repeating.
				application.game.startMenu();
				application.manager.dispose();
			}
		}

		@Override
		public void dispose()
		{
			batch.a();
			TextureLoader textureLoader = GameAssets.instance.textureLoader;
			// The unload is skipped when the texture loader is null.
			if (textureLoader != null)
			{
				textureLoader.unloadAtlas("splash");
			}
		}

		public interface Transition
		{
		}
	}
