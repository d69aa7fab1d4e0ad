/*
 * Identifiers for the screens, and for actions on them, that can be requested, such as resuming,
 * restarting or answering the quit prompt.
 */
package app.ui.levelselect;

public enum ScreenId {
    SCREEN_SELECT_LEVEL,
    SCREEN_EXIT,
    SCREEN_GAME,
    RESUME,
    RESTART,
    SCREEN_SELECT_LEVEL_LOAD,
    SCREEN_MAIN_MENU,
    SCREEN_MAIN_MENU_LOAD,
    SHARE_FACEBOOK,
    SHARE_SCORE,
    SCREEN_LEVEL_END,
    QUIT_YES,
    QUIT_NO,
    SCREEN_UPGRADE,
    FACEBOOK_LOGIN,
    CLEAR_DATA,
    SCREEN_SETTINGS,
    SCREEN_CREDITS,
}
