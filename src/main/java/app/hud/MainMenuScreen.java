/*
 * Main menu: the constructor builds the background, hero, enemy, logo, a looping fire animation
 * and four buttons and adds them to actors, whose order sets the draw order and, reversed, the
 * touch order. In ENTERING, act spends one second fading in the background and then one more
 * second sliding and fading the other pieces by a single progress value, after which it switches
 * to IDLE. The start button records a ScreenTransition and enters EXITING, and the next act call
 * fires it; the settings button calls nextScreen directly. resize places the three corner buttons
 * from the camera's size.
 */
package app.hud;

import app.assets.GameAssets;
import app.assets.SoundManager;
import app.game.Game;
import app.game.FittedCamera;
import app.ui.levelselect.AnimatedImage;
import app.ui.levelselect.Button;
import app.ui.levelselect.ClickListener;
import app.ui.levelselect.ScreenId;
import app.ui.levelselect.Sprite;
import app.ui.levelselect.ToggleButton;
import app.ui.levelselect.Widget;

public class MainMenuScreen extends GameScreen {
    public Sprite background;
    public Sprite heroImage;
    public Sprite enemyImage;
    public Sprite logoImage;
    public AnimatedImage fireEffect;

    public Button settingsButton;
    public ToggleButton soundButton;
    public ToggleButton musicButton;

    public Button startButton;

    public MainMenuScreen() {
        background = new Sprite("menu", "main_bg");
        background.image.b(-background.getWidth() * 0.5f, -background.getHeight() * 0.5f);
        actors.add(background);

        heroImage = new Sprite("menu", "main_hero");
        actors.add(heroImage);

        enemyImage = new Sprite("menu", "main_enemy");
        actors.add(enemyImage);

        logoImage = new Sprite("menu", "main_logo");
        actors.add(logoImage);

        b.b.a.w.a_2 fireFrames = GameAssets.instance.textureLoader.splitRegion("menu", "main_fire", 13, 1);
        // Each frame of the fire animation is held for 0.05 seconds, and the animation loops.
        b.b.a.q.q.a_2 fireAnimation = new b.b.a.q.q.a_2<>(0.05f, fireFrames);
        fireAnimation.f = b.b.a.q.q.a_2.a_3.LOOP;
        fireEffect = new AnimatedImage(fireAnimation);
        fireEffect.scaleX = 2;
        fireEffect.scaleY = 2;
        actors.add(fireEffect);

        settingsButton = new Button("menu", "main_button_settings");
        settingsButton.listener = new ClickListener() {
            @Override
            public void onClick(Widget widget) {
                Game.analytics.trackEvent("Main Menu Settings", null);
                GameAssets.instance.soundManager.playSound(SoundManager.SoundEffect.BUTTON);
                // Settings opens at once through nextScreen, without the EXITING step the start
                // button goes through.
                nextScreen.perform(ScreenId.SCREEN_SETTINGS, 0, null);
            }
        };
        actors.add(settingsButton);

        soundButton = new ToggleButton("menu", "main_button_sound_off", "main_button_sound_on");
        soundButton.setChecked(GameAssets.instance.soundManager.soundEnabled);
        soundButton.listener = new ClickListener() {
            @Override
            public void onClick(Widget widget) {
                // The tracked value is the sound setting before this click, because toggleSound
                // runs only afterwards; the button is then set from what toggleSound returns, so
                // it shows the value SoundManager reports.
                Game.analytics.trackEvent("Main Menu Sound", Long.valueOf(GameAssets.instance.soundManager.soundEnabled ? 1L : 0L));
                GameAssets.instance.soundManager.playSound(SoundManager.SoundEffect.BUTTON);
                soundButton.setChecked(GameAssets.instance.soundManager.toggleSound());
            }
        };
        actors.add(soundButton);

        musicButton = new ToggleButton("menu", "main_button_music_off", "main_button_music_on");
        musicButton.setChecked(GameAssets.instance.soundManager.musicEnabled);
        musicButton.listener = new ClickListener() {
            @Override
            public void onClick(Widget widget) {
                // Same order as the sound button: log the old music setting, then toggle it and
                // show the returned value.
                Game.analytics.trackEvent("Main Menu Music", Long.valueOf(GameAssets.instance.soundManager.musicEnabled ? 1L : 0L));
                GameAssets.instance.soundManager.playSound(SoundManager.SoundEffect.BUTTON);
                musicButton.setChecked(GameAssets.instance.soundManager.toggleMusic());
            }
        };
        actors.add(musicButton);

        startButton = new Button("menu", "main_button_start");
        startButton.setPosition(-startButton.getWidth() * 0.5f, -170);
        startButton.listener = new ClickListener() {
            @Override
            public void onClick(Widget widget) {
                Game.analytics.trackEvent("Main Menu Start", null);
                GameAssets.instance.soundManager.playSound(SoundManager.SoundEffect.START);
                // Only records the target; act fires it once it sees EXITING.
                pendingTransition = new ScreenTransition(ScreenId.SCREEN_SELECT_LEVEL, 0);
                setState(ScreenState.EXITING);
            }
        };
        actors.add(startButton);
    }

    @Override
    public void act(float delta) {
        switch (state) {
            case ENTERING:
                float progress;

                // In the first second only the background fades in while progress stays at 0; the
                // second second drives everything else; from two seconds on, all pieces are held
                // at their end values and the state moves to IDLE.
                if (stateTime < 1) {
                    progress = b.b.a.s.d.d.a(stateTime);
                    background.alpha = progress;
                    progress = 0;
                } else if (stateTime < 2) {
                    background.alpha = 1;
                    progress = b.b.a.s.d.i.a(stateTime - 1);
                } else {
                    progress = 1;
                    background.alpha = 1;
                    setState(ScreenState.IDLE);
                }

                // As progress goes from 0 to 1, hero x runs from -1330 to -710, enemy x from 740
                // to 30 and logo y from 315 to 85. The hero, enemy and fire alphas rise from 0.5
                // to 1, the logo's and the start button's from 0.
                heroImage.image.b(-1330 + 620 * progress, -355);
                heroImage.alpha = 0.5f + 0.5f * progress;
                // At progress 0.5 the hero is at x -1020, the enemy at x 385 and the logo at y
                // 200.
                enemyImage.image.b(740 - 710 * progress, -355);
                enemyImage.alpha = 0.5f + 0.5f * progress;
                logoImage.image.b(-logoImage.getWidth() * 0.5f, 315 - 230 * progress);
                logoImage.alpha = progress;
                // The fire's position is computed from the hero's current getX and getY, so it
                // keeps up with the hero as it slides.
                fireEffect.x = b.a.a.a.a_2.a(fireEffect.width, 0.5f, heroImage.getX(), 493);
                fireEffect.y = b.a.a.a.a_2.a(fireEffect.height, 0.5f, heroImage.getY(), 390);
                fireEffect.alpha = 0.5f + 0.5f * progress;

                startButton.alpha = progress;
                break;
            case EXITING:
                // There is no exit animation: the transition fires on the first act call in
                // EXITING.
                if (pendingTransition != null) {
                    pendingTransition.fire();
                }
                break;
        }

        // Drawing comes after the switch, so the positions and alphas set this frame are the ones
        // drawn.
        super.act(delta);
    }

    @Override
    public void resize (int width, int height) {
        // super.resize updates camera.size first. The corner buttons below are placed from its
        // new size.
        super.resize(width, height);
        // The cast holds because the no-argument constructor always creates a FittedCamera.
        FittedCamera camera = (FittedCamera)viewport;
        // With a 1280x720 size, the settings button's x is -640 and its y is 360 minus its height;
        // the sound button's x is 640 minus its width.
        settingsButton.setPosition(-camera.size.width * 0.5f, camera.size.height * 0.5f - settingsButton.getHeight());
        soundButton.image.b(camera.size.width * 0.5f - soundButton.getWidth(), camera.size.height * 0.5f - soundButton.getHeight());
        // Music is placed from the sound button's new position, so this line must come after the
        // one above.
        musicButton.image.b(soundButton.getX() - musicButton.getWidth(), soundButton.getY());
    }
}
