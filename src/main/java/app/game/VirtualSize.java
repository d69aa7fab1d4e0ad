package app.game;

/**
 * Virtual screen size. fixedWidth keeps the width and lets the height follow the screen's aspect.
 */
public class VirtualSize {
    public float width;
    public float height;
    public boolean fixedWidth;

    public VirtualSize(float width, float height, boolean fixedWidth) {
        this.width = width;
        this.height = height;
        this.fixedWidth = fixedWidth;
    }
}
