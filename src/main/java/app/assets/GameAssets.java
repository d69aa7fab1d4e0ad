package app.assets;

import b.b.a.m.e;

/**
 * Holds the asset manager and the asset loaders
 */
public class GameAssets {
    /**
     * Every field starts as null or false, since this class assigns none of them.
     */
    public e assetManager;

    // asset loaders
    public TextureLoader textureLoader;
    public FontLoader fontLoader;
    public SoundManager soundManager;

    public boolean loaded;

    // asset config for screens
    public enum Scene {
        MENU,
        GAME
    }

    // singleton
    public static final GameAssets instance = new GameAssets();
}
