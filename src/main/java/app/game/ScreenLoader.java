/*
 * Runs when a loading screen finishes: it builds the screen for the loaded scene, starts that
 * scene's music and installs the screen on the game. A GAME scene yields an UpgradeScreen for
 * index. A MENU scene builds screenClass by reflection.
 */
package app.game;

import app.assets.GameAssets;
import app.assets.GameAssets.Scene;
import app.assets.SoundManager;
import app.hud.GameScreen;
import app.hud.LoadingScreen.LoadingCallback;
import app.hud.StageScreen;
import app.hud.UpgradeScreen;

public class ScreenLoader implements LoadingCallback {
        
    public final Game game;
    public final Scene screen;
    public final Class screenClass;
    /**
     * -1 means "no level": Game.createScreen passes it so the no-argument constructor is used.
     */
    public final int index;

    public ScreenLoader(Game game, Scene screen, int index, Class screenClass) {
        super();
        this.game = game;
        this.screen = screen;
        this.index = index;
        this.screenClass = screenClass;
    }

    @Override
    public void onComplete() {
        try {
            StageScreen s = null;
            switch ( screen ) {
                case GAME:
                    s = new UpgradeScreen(index);

                    GameAssets.instance.soundManager.playMusic(SoundManager.Music.GAME);
                break;
                case MENU:
                    // Screens taking a level index are built through their int constructor
                    if (index >= 0) {
                        // Example: index 3 calls screenClass's public (int) constructor with 3, so
                        // the class needs that constructor and must be a GameScreen.
                        s = (GameScreen)screenClass.getConstructor(new Class[]{ int.class }).newInstance(index);
                    } else {
                        // For instance, LevelSelectScreen or MainMenuScreen from
                        // Game.createScreen.
                        s = (StageScreen)screenClass.getConstructor().newInstance();
                    }
                    GameAssets.instance.soundManager.playMusic(SoundManager.Music.MENU);
                break;
                default: break;
            }
            // Same wiring as GameStateController.perform: transitions go to the game's controller
            // and the quit dialog takes the new viewport.
            s.nextScreen = this.game.screenController;
            this.game.setScreen(s);
            this.game.quitDialog.viewport = s.getStage();
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }

}
