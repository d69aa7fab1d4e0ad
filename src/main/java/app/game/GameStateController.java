package app.game;

import app.assets.GameAssets.Scene;
import app.hud.CreditsScreen;
import app.hud.LevelEndScreen;
import app.hud.LevelScreen;
import app.hud.LevelSelectScreen;
import app.hud.LoadingScreen;
import app.hud.MainMenuScreen;
import app.hud.OptionsScreen;
import app.hud.StageScreen;
import app.hud.ScreenTransition;
import app.hud.UpgradeScreen;
import app.progression.LevelResult;
import app.ui.levelselect.ScreenId;
import app.screen.ScreenNavigator;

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
        
        StageScreen s = null;
        switch ( id ) {
            case SCREEN_SELECT_LEVEL:
                // level select
                s = new LevelSelectScreen();
                game.analytics.trackScreen("Select Level");
                if (game.listener != null) {
                    game.listener.onScreenChanged(ScreenNavigator.ScreenId.LEVEL, null);
                }
                break;
            case SCREEN_EXIT:
                // hand input over to the quit dialog, remembering the previous processor
                game.quitDialogOpen = true;
                // QUIT_NO puts this processor back and clears the field.
                game.screenInput = a.d.b.a_2.h_2.a();
                a.d.b.a_2.h_2.a(new b.b.a.r.a_2(game.quitDialog));
                // show recentres the dialog and starts its slide in.
                game.quitDialog.show();
                break;
            case SCREEN_GAME:
            // SCREEN_GAME and RESTART share the level screen branch.
            case RESTART: {
                // level
                LevelScreen levelScreen = new LevelScreen(level);
                // The level screen reports to the same navigator as the game, which may be null.
                levelScreen.navigator = game.listener;
                s = levelScreen;
                game.analytics.trackScreen("Game");
                if (game.listener != null) {
                    game.listener.onScreenChanged(ScreenNavigator.ScreenId.GAME, null);
                }
                break;
            }
            case SCREEN_SELECT_LEVEL_LOAD:
                // level select after loading
                s = Game.createScreen(game, Scene.MENU, LevelSelectScreen.class);
                game.analytics.trackScreen("Select Level");
                if (game.listener != null) {
                    game.listener.onScreenChanged(ScreenNavigator.ScreenId.LEVEL, null);
                }
                break;
            case SCREEN_MAIN_MENU:
                // main menu
                s = new MainMenuScreen();
                game.analytics.trackScreen("Main Menu");
                if (game.listener != null) {
                    game.listener.onScreenChanged(ScreenNavigator.ScreenId.MAIN, null);
                }
                break;
            case SCREEN_MAIN_MENU_LOAD:
                // main menu after loading
                s = Game.createScreen(game, Scene.MENU, MainMenuScreen.class);
                game.analytics.trackScreen("Main Menu");
                if (game.listener != null) {
                    game.listener.onScreenChanged(ScreenNavigator.ScreenId.MAIN, null);
                }
                break;
            case SCREEN_LEVEL_END:
                // level end
                s = new LevelEndScreen((LevelResult)data);
                game.analytics.trackScreen("Level End");
                if (game.listener != null) {
                    // Only the level end page hands data to the navigator.
                    game.listener.onScreenChanged(ScreenNavigator.ScreenId.LEVEL_END, data);
                }
                break;
            case QUIT_YES:
                // quit
                a.d.b.a_2.e_3.exit();
                // Returns rather than breaks, so the screen switch below is skipped.
                return;
            case QUIT_NO:
                // restore the input processor saved when the quit dialog opened
                a.d.b.a_2.h_2.a(game.screenInput);
                game.screenInput = null;
                game.quitDialogOpen = false;
                break;
            case SCREEN_UPGRADE:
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
                    game.listener.onScreenChanged(ScreenNavigator.ScreenId.UPGRADE, null);
                }
                break;
            case CLEAR_DATA: {
                // reset stored progress
                b.b.a.o.a.s prefs = (b.b.a.o.a.s) a.d.b.a_2.e_3.a("clash");
                // a() (edit) comes before touching the editor b, and b() (flush) after clear() writes
                // out the emptied preferences.
                prefs.a();
                prefs.b.clear();
                prefs.b();
                break;
            }
            case SCREEN_SETTINGS:
                // options
                s = new OptionsScreen();
                game.analytics.trackScreen("Options");
                if (game.listener != null) {
                    game.listener.onScreenChanged(ScreenNavigator.ScreenId.SETTINGS, null);
                }
                break;
            case SCREEN_CREDITS:
                // credits
                s = new CreditsScreen();
                game.analytics.trackScreen("Credits");
                if (game.listener != null) {
                    game.listener.onScreenChanged(ScreenNavigator.ScreenId.CREDITS, null);
                }
                break;
            default:
                break;
        }
        if ( s != null ) {
            // Points the new screen's transitions back at this controller.
            s.nextScreen = this;
            game.setScreen(s);
            // The quit dialog takes the new screen's viewport so it shows over whatever is current.
            game.quitDialog.viewport = s.getStage();
        }
    }

}
