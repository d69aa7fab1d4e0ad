/*
 * Holds the game and the splash screen it is attached to by Game.create; it adds no behaviour.
 */
package app.game;

import app.hud.SplashScreen;

public class TransitionListener implements SplashScreen.Transition {
        
    public final Game game;
    public final SplashScreen manager;

    public TransitionListener(Game game, SplashScreen manager) {
        super();
        this.game = game;
        this.manager = manager;
    }
	
}
