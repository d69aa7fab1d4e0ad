/*
 * Options screen with three actions, credits, clear data and back, each reachable from a button
 * and from a clickable label beside it that shares the same listener. Two background sprites are
 * kept out of actors and drawn by act itself before the actors, so they never receive touches.
 * Credits and back set a pending ScreenTransition and enter EXITING, while clear data calls
 * nextScreen directly. During ENTERING and EXITING, act gives the viewport's a_5 an offset of a
 * fraction of k_3 before the actors are drawn, and when the exit time runs out it fires the
 * transition.
 */
package app.hud;

import app.assets.GameAssets;
import app.assets.SoundManager;
import app.game.Game;
import app.ui.levelselect.Button;
import app.ui.levelselect.ClickListener;
import app.ui.levelselect.FrameImage;
import app.ui.levelselect.ScreenId;
import app.ui.levelselect.Sprite;
import app.ui.levelselect.TextLabel;
import app.ui.levelselect.Widget;

public class OptionsScreen extends GameScreen {
    public Sprite background = new Sprite("common", "part2/bg_hero_level");
    public Sprite backgroundPart2 = new Sprite("common", "bg_hero_level_part2");
    public FrameImage levelBackground;
    public Button resumeButton;
    public Button clearDataButton;
    public Button backButton;

    public OptionsScreen() {
        float w = background.getWidth() + backgroundPart2.getWidth();
        background.image.b(-w * 0.5f, -background.getHeight() * 0.5f);
        backgroundPart2.image.b(background.getX() + background.getWidth(), background.getY());

        levelBackground = new FrameImage("common", "level_bg_inner");
        levelBackground.width = 807;
        levelBackground.height = 637;
        // The 807x637 frame is placed at x -403.5 and y -318.5, half of each size below zero.
        levelBackground.x = -levelBackground.width * 0.5f;
        levelBackground.y = -levelBackground.height * 0.5f;
        actors.add(levelBackground);

        final b.b.a.q.q.c_2 font = GameAssets.instance.fontLoader.getFont("default");
        final ClickListener creditsListener = new ClickListener() {
            @Override
            public void onClick (Widget widget) {
                Game.analytics.trackEvent("Options Credits", null);
                GameAssets.instance.soundManager.playSound(SoundManager.SoundEffect.BUTTON);
                pendingTransition = new ScreenTransition(ScreenId.SCREEN_CREDITS, 0);
                setState(ScreenState.EXITING);
            }
        };

        resumeButton = new Button("common", "button_resume");
        resumeButton.setPosition(-250, 50);
        // All three buttons share the button_resume image; this one opens credits, and the back
        // button is told apart only by flip(true, false).
        resumeButton.listener = creditsListener;
        actors.add(resumeButton);

        final ClickListener clearDataListener = new ClickListener() {
            @Override
            public void onClick (Widget widget) {
                Game.analytics.trackEvent("Options Clear Data", null);
                GameAssets.instance.soundManager.playSound(SoundManager.SoundEffect.BUTTON);
                // Clear data skips the EXITING step and goes straight to nextScreen.
                nextScreen.perform(ScreenId.CLEAR_DATA, 0, null);
            }
        };

        clearDataButton = new Button("common", "button_resume");
        clearDataButton.setPosition(-250, -100);
        clearDataButton.listener = clearDataListener;
        actors.add(clearDataButton);

        final ClickListener backListener = new ClickListener() {
            @Override
            public void onClick (Widget widget) {
                Game.analytics.trackEvent("Options Back", null);
                GameAssets.instance.soundManager.playSound(SoundManager.SoundEffect.BUTTON);
                pendingTransition = new ScreenTransition(ScreenId.SCREEN_MAIN_MENU, 0);
                setState(ScreenState.EXITING);
            }
        };

        backButton = new Button("common", "button_resume");
        backButton.flip(true, false);
        backButton.setPosition(-250, -250);
        backButton.listener = backListener;
        actors.add(backButton);

        TextLabel label = new TextLabel(font, "OPTIONS");
        label.x = -label.textWidth * 0.5f;
        label.y = 310;
        actors.add(label);

        // Creates an actor which allows to receive touch events
        label = new TextLabel(font, "CREDITS");
        // Each label starts 20 units right of its button, with y equal to the button's getY plus
        // getHeight.
        label.x = resumeButton.getX() + resumeButton.getWidth() + 20;
        label.y = resumeButton.getY() + resumeButton.getHeight();
        label.clickable = true;
        label.listener = creditsListener;
        actors.add(label);

        label = new TextLabel(font, "CLEAR DATA");
        label.x = clearDataButton.getX() + clearDataButton.getWidth() + 20;
        label.y = clearDataButton.getY() + clearDataButton.getHeight();
        label.clickable = true;
        label.listener = clearDataListener;
        actors.add(label);

        label = new TextLabel(font, "BACK");
        label.x = backButton.getX() + backButton.getWidth() + 20;
        label.y = backButton.getY() + backButton.getHeight();
        label.clickable = true;
        label.listener = backListener;
        actors.add(label);
    }

    @Override
    public void act(float delta) {
        // a_5 is reset and a() called before the backgrounds are drawn, so they get none of the
        // offset the switch below gives the actors when super.act calls a() again.
        viewport.a_5.a(0, 0, 0);
        viewport.a();
        batch.a(viewport.f);
        batch.k();
        background.draw(batch, delta);
        backgroundPart2.draw(batch, delta);
        batch.l();

        switch (state) {
            case ENTERING:
                if (stateTime < 1) {
                    // progress is 1 minus the factor the exit uses, so entry runs the same curve
                    // as the exit but backwards, and the offset is -k_3 times progress.
                    float progress = 1 - b.b.a.s.d.j.a(stateTime);
                    viewport.a_5.a(0, -viewport.k_3 * progress, 0);
                } else if (stateTime > 1) {
                    setState(ScreenState.IDLE);
                }
                break;
            case EXITING:
                if (stateTime < 1) {
                    float t = b.b.a.s.d.j.a(stateTime);
                    viewport.a_5.a(0, -viewport.k_3 * t, 0);
                } else {
                    if (pendingTransition != null) {
                        pendingTransition.fire();
                        // Returns before super.act, so the actors aren't drawn on this frame and
                        // stateTime stops advancing; with no pending transition the screen keeps
                        // drawing in EXITING with no offset.
                        return;
                    }
                }
                break;
        }

        super.act(delta);
    }
}
