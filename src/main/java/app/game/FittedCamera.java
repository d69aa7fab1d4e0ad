package app.game;

/**
 * Camera of a screen whose virtual size is refitted to the screen on every resize.
 */
public class FittedCamera extends b.b.a.q.h {
    public VirtualSize size;

    public FittedCamera(VirtualSize size, float viewportWidth, float viewportHeight) {
        super(viewportWidth, viewportHeight);
        this.size = size;
    }
}
