package app.game;

/**
 * Camera of a screen whose virtual size is refitted to the screen on every resize.
 */
public class GameWorld extends b.b.a.q.h {
    public Camera camera;

    public GameWorld(Camera camera, float viewportWidth, float viewportHeight) {
        super(viewportWidth, viewportHeight);
        this.camera = camera;
    }
}
