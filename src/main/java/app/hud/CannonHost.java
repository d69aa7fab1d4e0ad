package app.hud;

import game.entity.Cannon;

/**
 * The cannon's host. Cannon and TopFireCannon add the shots they fire to screen.entities.
 */
public class CannonHost implements Cannon.Host {
    public final LevelScreen screen;

    public CannonHost(LevelScreen screen) {
        this.screen = screen;
    }
}
