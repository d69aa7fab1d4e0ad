package app.game;

import app.assets.GameAssets.Scene;
import app.core.Core;
import app.engine.backend.StoredPreferences;
import app.engine.input.InputWrapper;
import app.hud.CreditsScreen;
import app.hud.LevelEndScreen;
import app.hud.LevelScreen;
import app.hud.LevelSelectScreen;
import app.hud.LoadingScreen;
import app.hud.MainMenuScreen;
import app.hud.OptionsScreen;
import app.screen.Screen;
import app.hud.ScreenTransition;
import app.hud.UpgradeScreen;
import app.progression.LevelResult;
import app.navigation.ScreenId;
import app.screen.ScreenNavigator.Page;

/**
 * Central point for passing control between the different screens of the game.
 */
public class GameStateController extends ScreenTransition {

    public final Game game;

    public GameStateController(Game game) {
        super();
        this.game = game;
    }

    /**
     * Only branches that set s change the screen; quit-dialog, resume and reset cases leave the
     * current screen in place.
     */
    @Override
    public void perform(ScreenId id, int level, Object data) {
        
        Screen s = null;
        // Branches follow ScreenId declaration order, so reordering the enum changes which branch
        // runs; ordinals without a case do nothing.
        switch ( id.ordinal() ) {
            case 0:
                // level select
                s = new LevelSelectScreen();
                game.analytics.trackScreen("Select Level");
                if (game.listener != null) {
                    game.listener.show(Page.LEVEL, null);
                }
                break;
            case 1:
                // hand input over to the quit dialog, remembering the previous processor
                game.paused = true;
                // Case 12 puts this processor back and clears the field.
                game.screenManager = Core.input.getInputProcessor();
                Core.input.setInputProcessor(new InputWrapper(game.currentScreen));
                break;
            case 2:
            // Ordinals 2 and 4 share the level screen branch.
            case 4: {
                // level
                LevelScreen levelScreen = new LevelScreen(level);
                // The level screen reports to the same navigator as the game, which may be null.
                levelScreen.listener = game.listener;
                s = levelScreen;
                game.analytics.trackScreen("Game");
                if (game.listener != null) {
                    game.listener.show(Page.GAME, null);
                }
                break;
            }
            case 5:
                // level select after loading
                s = Game.createScreen(game, Scene.MENU, LevelSelectScreen.class);
                game.analytics.trackScreen("Select Level");
                if (game.listener != null) {
                    game.listener.show(Page.LEVEL, null);
                }
                break;
            case 6:
                // main menu
                s = new MainMenuScreen();
                game.analytics.trackScreen("Main Menu");
                if (game.listener != null) {
                    game.listener.show(Page.MAIN, null);
                }
                break;
            case 7:
                // main menu after loading
                s = Game.createScreen(game, Scene.MENU, MainMenuScreen.class);
                game.analytics.trackScreen("Main Menu");
                if (game.listener != null) {
                    game.listener.show(Page.MAIN, null);
                }
                break;
            case 10:
                // level end
                s = new LevelEndScreen((LevelResult)data);
                game.analytics.trackScreen("Level End");
                if (game.listener != null) {
                    // Only the level end page hands data to the navigator.
                    game.listener.show(Page.LEVEL_END, data);
                }
                break;
            case 11:
                // quit
                Core.app.exit();
                // Returns rather than breaks, so the screen switch below is skipped.
                return;
            case 12:
                // restore the input processor saved when the quit dialog opened
                Core.input.setInputProcessor(game.screenManager);
                game.screenManager = null;
                game.paused = false;
                break;
            case 13:
                // upgrade, loading the game assets first when no data is given
                if (data != null) {
                    s = new UpgradeScreen(level);
                } else {
                    LoadingScreen loading = new LoadingScreen(Scene.GAME, true);
                    // Once loading finishes, ScreenLoader builds the upgrade screen for this level
                    // and starts the game music.
                    loading.onLoaded = new ScreenLoader(game, Scene.GAME, level, UpgradeScreen.class);
                    s = loading;
                }
                game.analytics.trackScreen("Upgrade");
                if (game.listener != null) {
                    game.listener.show(Page.UPGRADE, null);
                }
                break;
            case 15: {
                // reset stored progress
                StoredPreferences prefs = (StoredPreferences) Core.app.getPreferences("clash");
                // edit() comes before touching editor, and flush() after clear() writes out the
                // emptied preferences.
                prefs.edit();
                prefs.editor.clear();
                prefs.flush();
                break;
            }
            case 16:
                // options
                s = new OptionsScreen();
                game.analytics.trackScreen("Options");
                if (game.listener != null) {
                    game.listener.show(Page.SETTINGS, null);
                }
                break;
            case 17:
                // credits
                s = new CreditsScreen();
                game.analytics.trackScreen("Credits");
                if (game.listener != null) {
                    game.listener.show(Page.CREDITS, null);
                }
                break;
            default:
                break;
        }
        if ( s != null ) {
            // Points the new screen's transitions back at this controller.
            s.nextScreen = this;
            game.setScreen(s);
            // The quit dialog takes the new screen's stage so it shows over whatever is current.
            game.currentScreen.stage = s.getStage();
        }
    }

}
