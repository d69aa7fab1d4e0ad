package app.hud;

import game.entity.Cannon2;

/**
 * The cannon's host. Cannon2 and TopFireCannon add the shots they fire to screen.entities.
 */
public class CannonHost implements Cannon2.Host {
    public final LevelScreen screen;

    public CannonHost(LevelScreen screen) {
        this.screen = screen;
    }
}
