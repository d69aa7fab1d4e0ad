/*
 * Shows a loading screen while swapping the asset set between the menu scene and the game scene.
 * The constructor adds an optional two-part background, the loading text, a bar and a looping
 * running animation. It then clears GameAssets.instance.loaded, releases the assets the other
 * scene uses, and queues the ones toScene needs. Each act recomputes progress from the asset
 * manager, writes it into the bar, and calls onLoaded once loaded is true and progress has reached
 * 0.99.
 */
package app.hud;

import app.assets.GameAssets;
import app.assets.SoundManager;
import app.ui.levelselect.AnimatedImage;
import app.ui.levelselect.Sprite;

public class LoadingScreen extends GameScreen {
    /**
     * act writes progress into this sprite's image every frame.
     */
    public Sprite loadingBar;
    /**
     * Starts at 0 and is recomputed every frame. The callback waits for this value as well as for
     * the loaded flag.
     */
    public float progress;
    /**
     * Optional, because act checks it for null before calling it.
     */
    public LoadingCallback onLoaded;

    public LoadingScreen(GameAssets.Scene toScene, boolean showBackground) {
        // The halves are placed as on the level end screen: side by side, and centred on 0 as a
        // pair.
        if (showBackground) {
            // Create background.

            // BG texture 1
            Sprite bg1 = new Sprite("common", "part2/bg_hero_level");

            // BG texture 2
            Sprite bg2 = new Sprite("common", "bg_hero_level_part2");

            bg1.image.b(-(bg2.getWidth() + bg1.getWidth()) * 0.5f, -bg1.getHeight() * 0.5f);
            bg2.image.b(bg1.getX() + bg1.getWidth(), bg1.getY());
            actors.add(bg1);
            actors.add(bg2);
        }

        Sprite sprite;

        // Create loading label.
        sprite = new Sprite("common", "loading_text");
        sprite.image.b(-sprite.getWidth() * 0.5f, -60f);
        actors.add(sprite);

        // Create loading bar.
        loadingBar = new Sprite("common", "loading_bar_inside");
        loadingBar.image.b(-loadingBar.getWidth() * 0.5f, -120f);
        loadingBar.image.a(0f, loadingBar.image.d());
        actors.add(loadingBar);

        sprite = new Sprite("common", "loading_bar_frame");
        // The bar's frame sits 10 below the bar, centred on its own width.
        sprite.image.b(-sprite.getWidth() * 0.5f, -130f);
        actors.add(sprite);

        // Create animation.
        b.b.a.w.a_2<b.b.a.q.q.o> frames = GameAssets.instance.textureLoader.splitRegion("common", "enemy_2_run", 7, 2);
        for (int i = 0; i < frames.b_4; ++i) {
            frames.get(i).a(true, false);
        }

        b.b.a.w.a_2<b.b.a.q.q.o> walkFrames = frames;
        b.b.a.q.q.a_2.a_3 playMode = b.b.a.q.q.a_2.a_3.LOOP;
        b.b.a.q.q.a_2<b.b.a.q.q.o> animation = new b.b.a.q.q.a_2<>(0.03f, walkFrames);
        animation.f = playMode;
        AnimatedImage heroWalk = new AnimatedImage(animation);
        heroWalk.x = 0f;
        // The animation starts at x 0 and is raised by half its height.
        heroWalk.y = heroWalk.height * 0.5f;
        actors.add(heroWalk);

        // Cleared before the swap so that a true value left from an earlier load cannot let act
        // finish before this load's completion check.
        GameAssets.instance.loaded = false;
        // MENU releases the cannon, enemy, hud, bg and levelend sets and the gradient, then queues
        // menu assets. GAME does the reverse.
        switch (toScene) {
            case MENU:
                // Unload texture.
                GameAssets.instance.fontLoader.unloadFont("damage");
                GameAssets.instance.fontLoader.unloadFont("upgradelevel");
                GameAssets.instance.fontLoader.unloadFont("upgradedetail");
                GameAssets.instance.textureLoader.unloadAtlas("cannon");
                GameAssets.instance.textureLoader.unloadAtlas("enemy");
                GameAssets.instance.textureLoader.unloadAtlas("hud");
                GameAssets.instance.textureLoader.unloadAtlas("bg");
                GameAssets.instance.textureLoader.unloadAtlas("levelend");
                if (GameAssets.instance.textureLoader.assets.d("data/image/gradient.png")) {
                    GameAssets.instance.textureLoader.assets.e("data/image/gradient.png");
                }
                // The MENU path keeps BUTTON_SELECT, BUTTON, PAGE and BUY, and releases every
                // other sound effect that is loaded.
                for (SoundManager.SoundEffect effect : SoundManager.SoundEffect.values()) {
                    if (effect != SoundManager.SoundEffect.BUTTON_SELECT
                            && effect != SoundManager.SoundEffect.BUTTON
                            && effect != SoundManager.SoundEffect.PAGE
                            && effect != SoundManager.SoundEffect.BUY) {
                        if (GameAssets.instance.soundManager.assets.d(effect.path)) {
                            GameAssets.instance.soundManager.assets.e(effect.path);
                        }
                    }
                }

                // Unload music.
                GameAssets.instance.soundManager.unloadMusic(SoundManager.Music.GAME);
                break;
            case GAME:
                // The GAME path releases the menu atlas, the menu music and the START effect.
                GameAssets.instance.textureLoader.unloadAtlas("menu");
                GameAssets.instance.soundManager.unloadMusic(SoundManager.Music.MENU);
                if (GameAssets.instance.soundManager.assets.d(SoundManager.SoundEffect.START.path)) {
                    GameAssets.instance.soundManager.assets.e(SoundManager.SoundEffect.START.path);
                }
                break;
        }

        // Asset manager load.
        GameAssets.instance.assetManager.l();

        // This switch queues the target scene's assets only after the first switch has released
        // the other scene's.
        switch (toScene) {
            case MENU:
                GameAssets.instance.textureLoader.loadAtlas("menu");
                if (!GameAssets.instance.soundManager.assets.d(SoundManager.Music.MENU.path)) {
                    GameAssets.instance.soundManager.assets.b(SoundManager.Music.MENU.path, b.b.a.n.a_2.class);
                }
                // START is loaded only on this path. The GAME path releases it and
                // leaves it out of its own sound loop.
                GameAssets.instance.soundManager.loadSound(SoundManager.SoundEffect.START);
                break;
            case GAME:
                GameAssets.instance.fontLoader.loadFont("upgradelevel");
                GameAssets.instance.fontLoader.loadFont("upgradedetail");
                GameAssets.instance.fontLoader.loadFont("damage");
                GameAssets.instance.textureLoader.loadAtlas("cannon");
                GameAssets.instance.textureLoader.loadAtlas("enemy");
                GameAssets.instance.textureLoader.loadAtlas("hud");
                GameAssets.instance.textureLoader.loadAtlas("bg");
                GameAssets.instance.textureLoader.loadAtlas("levelend");
                if (!GameAssets.instance.textureLoader.assets.d("data/image/gradient.png")) {
                    GameAssets.instance.textureLoader.assets.a("data/image/gradient.png", b.b.a.q.k.class,
                            GameAssets.instance.textureLoader.textureParameters);
                }
                // The GAME path passes every effect except BUTTON, START and PAGE to loadSound.
                // This includes BUTTON_SELECT and BUY, which the MENU path keeps.
                for (SoundManager.SoundEffect effect : SoundManager.SoundEffect.values()) {
                    if (effect != SoundManager.SoundEffect.BUTTON
                            && effect != SoundManager.SoundEffect.START
                            && effect != SoundManager.SoundEffect.PAGE) {
                        GameAssets.instance.soundManager.loadSound(effect);
                    }
                }

                // Load music.
                if (!GameAssets.instance.soundManager.assets.d(SoundManager.Music.GAME.path)) {
                    GameAssets.instance.soundManager.assets.b(SoundManager.Music.GAME.path, b.b.a.n.a_2.class);
                }
                break;
        }
    }

    /**
     * act calls this when loading is complete.
     */
    public interface LoadingCallback {
        void onComplete();
    }

    @Override
    public void act(float delta) {
        // Adjust loading bar.
        if (GameAssets.instance.assetManager.o()) {
            GameAssets.instance.loaded = true;
        }
        progress = b.b.a.s.d.a.a(progress, GameAssets.instance.assetManager.m(), 0.1f);
        b.b.a.q.q.l renderer = loadingBar.image;
        renderer.q = progress;
        renderer.r = 1f;
        renderer.s = true;

        super.act(delta);

        // Both checks must hold. Without a callback, the screen simply keeps updating the bar.
        if (GameAssets.instance.loaded && progress >= 0.99f) {
            // All loaded.
            if (onLoaded != null) {
                onLoaded.onComplete();
            }
        }
    }
}
