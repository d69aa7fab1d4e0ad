package app.game;

import app.analytics.Analytics;
import app.assets.GameAssets;
import app.assets.GameAssets.Scene;
import app.assets.SoundManager;
import app.assets.SoundManager.SoundEffect;
import app.engine.BaseGame;
import app.engine.InputReceiver;
import app.hud.LoadingScreen;
import app.hud.LoadingScreen.LoadingCallback;
import app.hud.MainMenuScreen;
import app.hud.QuitDialog;
import app.screen.Screen;
import app.hud.ScreenTransition;
import app.platform.Platform;
import app.screen.ScreenNavigator;
import app.screen.ScreenNavigator.Page;

/**
 * Main game class, provides links so the loading screen can be passed 
 * the starting point. 
 */
public class Game extends BaseGame {
	
        public boolean paused;
        /**
         * Input processor saved while the quit dialog is open, null after it closes.
         */
        public InputReceiver screenManager;
	/**
	 * Static, so constructing another Game replaces these for every instance.
	 */
	public static Platform resources;
	public static Analytics analytics;
        public QuitDialog currentScreen;
        public ScreenTransition screenController;
        public ScreenNavigator listener;

    public Game(Platform resources, Analytics analytics) {
        super();
        Game.resources = resources;
        Game.analytics = analytics;
    }

    /**
     * Queues the common atlas, then shows a menu loading screen whose callback builds the quit
     * dialog and main menu and starts menu music.
     */
    public final void startMenu() {
			GameAssets assets = GameAssets.instance;
            assets.textureLoader.queueAddTexturesAtlas("common");
            assets.assetManager.loadQueued();

		// Load common assets and callback when all is complete
		LoadingScreen loading = new LoadingScreen(Scene.MENU, false);

        loading.onLoaded = new LoadingCallback() {
            @Override
            public void onComplete() 
            {
                // Created before the menu is shown; its stage is pointed at the menu's below.
                currentScreen = new QuitDialog();
                // Both screens hand transitions to screenController, which must be set before
                // loading completes.
                currentScreen.nextScreen = screenController;
                MainMenuScreen menu = new MainMenuScreen();
                menu.nextScreen = screenController;
                Game.this.setScreen(menu);
                if (listener != null) {
                    listener.show(Page.MAIN, null);
                }
                currentScreen.stage = menu.stage;

                GameAssets.instance.soundManager.playMusic(SoundManager.Music.MENU);
           }
        };
        // Fonts and sounds are requested before the loading screen is shown.
        assets.fontLoader.loadFont("default");
        assets.fontLoader.loadFont("numbers");
        assets.soundManager.loadSound(SoundEffect.BUTTON);
        assets.soundManager.loadSound(SoundEffect.PAGE);

        // Show the loading screen
        this.setScreen(loading);
	}
    
    /**
     * Returns a loading screen, not screenClass itself; index -1 makes ScreenLoader use the
     * no-argument constructor.
     */
    public static Screen createScreen(Game game, Scene scene, Class screenClass) {
        
        LoadingScreen loading = new LoadingScreen(scene, true);
        loading.onLoaded = new ScreenLoader(game, scene, -1, screenClass);

        return loading;
    }

}
