package app.game;

/**
 * Virtual screen size. fixedWidth keeps the width and lets the height follow the screen's aspect.
 */
public class Camera {
    public float width;
    public float height;
    public boolean fixedWidth;

    public Camera(float width, float height, boolean fixedWidth) {
        this.width = width;
        this.height = height;
        this.fixedWidth = fixedWidth;
    }
}
