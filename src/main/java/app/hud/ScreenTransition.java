/*
 * Base for screen switches: start forwards its target and parameter to the abstract perform, with
 * a null extra argument.
 */
package app.hud;

import app.ui.levelselect.ScreenId;

public abstract class ScreenTransition {
    public void start(ScreenId targetId, int param) {
        perform(targetId, param, null);
    }

    public abstract void perform(ScreenId targetId, int param, Object extra);
}
