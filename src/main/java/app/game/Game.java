package app.game;

import app.ads.Analytics;
import app.assets.GameAssets;
import app.assets.GameAssets.Scene;
import app.assets.FontLoader;
import app.assets.SoundManager;
import app.assets.SoundManager.SoundEffect;
import app.assets.TextureLoader;
import app.engine.BaseGame;
import app.hud.LoadingScreen;
import app.hud.LoadingScreen.LoadingCallback;
import app.hud.MainMenuScreen;
import app.hud.QuitDialog;
import app.hud.SplashScreen;
import app.platform.Platform;
import app.hud.ScreenTransition;
import app.hud.StageScreen;
import app.screen.ScreenNavigator;
import app.screen.ScreenNavigator.ScreenId;

/**
 * Main game class, provides links so the loading screen can be passed 
 * the starting point. 
 */
public class Game extends BaseGame {
	
        public boolean quitDialogOpen;
        /**
         * Input processor of the screen behind the open quit dialog, handed back when it closes;
         * null after it closes.
         */
        public b.b.a.i screenInput;
	/**
	 * Static, so constructing another Game replaces these for every instance.
	 */
	public static Platform platform;
	public static Analytics analytics;
        public QuitDialog quitDialog;
        public ScreenTransition screenController;
        public ScreenNavigator listener;

    public Game(Platform platform, Analytics analytics) {
        super();
        Game.platform = platform;
        Game.analytics = analytics;
    }

    /**
     * Builds the asset manager and its three loaders, the screen controller and the splash screen,
     * then shows the splash.
     */
    @Override
    public void create() {
        GameAssets assets = GameAssets.instance;
        assets.assetManager = new b.b.a.m.e();
        assets.textureLoader = new TextureLoader(assets.assetManager);
        assets.fontLoader = new FontLoader(assets.assetManager);
        assets.soundManager = new SoundManager(assets.assetManager);
        screenController = new GameStateController(this);
        SplashScreen splash = new SplashScreen();
        splash.transition = new TransitionListener(this, splash);
        setScreen(splash);
    }

    /**
     * A screen that comes up behind the open quit dialog takes its place under it: the dialog keeps
     * the input, takes the new viewport and slides in again over it.
     */
    @Override
    public void setScreen(b.b.a.l screen) {
        super.setScreen(screen);
        keepQuitDialogOnTop();
    }

    /**
     * A pause menu that the screen puts up when the activity pauses takes the input from the open
     * quit dialog; the dialog takes it back in the same way.
     */
    @Override
    public void pause() {
        b.b.a.i input = a.d.b.a_2.h_2.a();
        super.pause();
        if (a.d.b.a_2.h_2.a() != input) {
            keepQuitDialogOnTop();
        }
    }

    private void keepQuitDialogOnTop() {
        if (quitDialogOpen) {
            screenInput = a.d.b.a_2.h_2.a();
            quitDialog.viewport = ((StageScreen) screen).getStage();
            quitDialog.show();
        }
    }

    /**
     * While the quit dialog is open, it is acted over the current screen each frame.
     */
    @Override
    public void render(float delta) {
        super.render(delta);
        if (quitDialogOpen) {
            quitDialog.act(delta);
        }
    }

    /**
     * Queues the common atlas, then shows a menu loading screen whose callback builds the quit
     * dialog and main menu and starts menu music.
     */
    public final void startMenu() {
			GameAssets assets = GameAssets.instance;
            assets.textureLoader.loadAtlas("common");
            assets.assetManager.l();

		// Load common assets and callback when all is complete
		LoadingScreen loading = new LoadingScreen(Scene.MENU, false);

        loading.onLoaded = new LoadingCallback() {
            @Override
            public void onComplete() 
            {
                // Created before the menu is shown; its viewport is pointed at the menu's below.
                quitDialog = new QuitDialog();
                // Both screens hand transitions to screenController, which must be set before
                // loading completes.
                quitDialog.nextScreen = screenController;
                MainMenuScreen menu = new MainMenuScreen();
                menu.nextScreen = screenController;
                Game.this.setScreen(menu);
                if (listener != null) {
                    listener.onScreenChanged(ScreenId.MAIN, null);
                }
                quitDialog.viewport = menu.viewport;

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
    public static StageScreen createScreen(Game game, Scene scene, Class screenClass) {
        
        LoadingScreen loading = new LoadingScreen(scene, true);
        loading.onLoaded = new ScreenLoader(game, scene, -1, screenClass);

        return loading;
    }

}
