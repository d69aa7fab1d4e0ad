/*
 * Builds a credits screen centred on x = 0. It has a two-part background drawn by hand in act, a
 * panel, a CREDITS header, four title-and-name pairs and a resume button. Every widget except the
 * background parts goes into actors. A click on resume records a pending transition and switches
 * to EXITING. act then passes a vertical offset scaled by viewport.k_3 to viewport.a_5.a each
 * frame, fires the transition once stateTime reaches 1, and runs the mirrored offset while
 * ENTERING before settling into IDLE.
 */
package app.hud;

import app.game.Game;
import app.assets.GameAssets;
import app.assets.SoundManager;
import app.ui.levelselect.Button;
import app.ui.levelselect.ClickListener;
import app.ui.levelselect.FrameImage;
import app.ui.levelselect.ScreenId;
import app.ui.levelselect.Sprite;
import app.ui.levelselect.TextLabel;
import app.ui.levelselect.Widget;

public class CreditsScreen extends GameScreen {
    public Sprite bgPart1;
    public Sprite bgPart2;

    public FrameImage innerPanel;


    public Button resumeButton;

    public CreditsScreen() {
        // The two background parts are never added to actors, so act draws them itself every
        // frame.
        bgPart1 = new Sprite("common", "part2/bg_hero_level");
        bgPart2 = new Sprite("common", "bg_hero_level_part2");
        // bgW is the combined width. The first part gets x = -bgW/2 and y = -height/2, and the
        // second starts at the first part's right edge with the same y. For example, widths 640
        // and 640 give x values of -640 and 0, so the pair spans symmetrically around 0.
        float bgW = bgPart1.getWidth() + bgPart2.getWidth();
        float bgY = -bgPart1.getHeight() * 0.5f;
        bgPart1.image.b(-bgW * 0.5f, bgY);
        bgPart2.image.b(bgPart1.getX() + bgPart1.getWidth(), bgPart1.getY());

        innerPanel = new FrameImage("common", "level_bg_inner");
        // Fixed 807 by 637 size, with x and y set to minus half of each (-403.5 and -318.5), so
        // the panel is centred on the origin.
        innerPanel.width = 807;
        innerPanel.height = 637;
        innerPanel.x = -807 * 0.5f;
        innerPanel.y = -637 * 0.5f;
        actors.add(innerPanel);

        resumeButton = new Button("common", "button_resume");
        resumeButton.setPosition(260, -300);
        resumeButton.listener = new ClickListener() {
            @Override
            public void onClick(Widget actor) {
                Game.analytics.trackEvent("Credits Back", null);

                GameAssets.instance.soundManager.playSound(SoundManager.SoundEffect.BUTTON);
                pendingTransition = new ScreenTransition(ScreenId.SCREEN_SETTINGS, 0);
                // The screen change is deferred: act plays one time unit of slide-out before
                // firing pendingTransition.
                state = ScreenState.EXITING;
                stateTime = 0f;
            }
        };
        actors.add(resumeButton);

        // One font instance is shared by every label on this screen, which is why TextLabel.draw
        // puts the font's settings back after each label.
        b.b.a.q.q.c_2 font = GameAssets.instance.fontLoader.getFont("default");
        TextLabel headerLabel = new TextLabel(font, "CREDITS");
        // Every label here is centred horizontally by setting x to minus half its measured
        // textWidth.
        headerLabel.x = -headerLabel.textWidth * 0.5f;
        headerLabel.y = 310;
        actors.add(headerLabel);

        // row heights are shuffled, so the credit entries appear in a random order
        b.b.a.w.a_2<Float> positions = new b.b.a.w.a_2<>(true, 4);
        positions.a(new Float[]{
                215.0f,
                110.0f,
                5.0f,
                -100.0f
        });
        positions.g();
        // The developer and level designer rows take their y from two successive d() calls, while
        // the artist and composer rows read indices 0 and 1 directly. Every name sits 30 units
        // below its title.
        float y = positions.d();
        TextLabel devLabel = new TextLabel(font, "DEVELOPER");
        // All four titles share the tint 1, 0.8, 0.25 but get alpha 0.5, 0.6, 0.6 and 0.4.
        // TextLabel.draw honours alpha because fadeEnabled stays true.
        devLabel.setColor(1, 0.8f, 0.25f);
        devLabel.alpha = 0.5f;
        devLabel.x = -devLabel.textWidth * 0.5f;
        devLabel.y = y;
        actors.add(devLabel);
        TextLabel dev = new TextLabel(font, "ALEX MORGAN");
        dev.x = -dev.textWidth * 0.5f;
        dev.y = y - 30;
        actors.add(dev);
        y = positions.d();
        TextLabel levelLabel = new TextLabel(font, "LEVEL DESINGER");
        levelLabel.setColor(1, 0.8f, 0.25f);
        levelLabel.alpha = 0.6f;
        levelLabel.x = -levelLabel.textWidth * 0.5f;
        levelLabel.y = y;
        actors.add(levelLabel);
        TextLabel level = new TextLabel(font, "JAMIE RIVERS");
        level.x = -level.textWidth * 0.5f;
        level.y = y - 30;
        actors.add(level);
        TextLabel artistLabel = new TextLabel(font, "ARTIST");
        artistLabel.setColor(1, 0.8f, 0.25f);
        artistLabel.alpha = 0.6f;
        artistLabel.x = -artistLabel.textWidth * 0.5f;
        artistLabel.y = positions.get(0);
        actors.add(artistLabel);
        TextLabel artist = new TextLabel(font, "SAM TAYLOR");
        artist.x = -artist.textWidth * 0.5f;
        artist.y = positions.get(0) - 30;
        actors.add(artist);
        TextLabel musicLevel = new TextLabel(font, "COMPOSER");
        musicLevel.setColor(1, 0.8f, 0.25f);
        musicLevel.alpha = 0.4f;
        musicLevel.x = -musicLevel.textWidth * 0.5f;
        musicLevel.y = positions.get(1);
        actors.add(musicLevel);
        TextLabel music = new TextLabel(font, "CHRIS LANE");
        music.x = -music.textWidth * 0.5f;
        music.y = positions.get(1) - 30;
        actors.add(music);
    }

    @Override
    public void act(float delta) {
        // The zero call and viewport.a() come before the background parts are drawn, and the
        // switch below only calls a_5.a afterwards, so the background is always drawn with the
        // zeroed values.
        viewport.a_5.a(0, 0, 0);
        viewport.a();
        batch.a(viewport.f);
        batch.k();
        bgPart1.draw(batch, delta);
        bgPart2.draw(batch, delta);
        batch.l();
        switch (state) {
            case EXITING:
                // Below stateTime 1 the offset is -k_3 × progress, with progress taken from
                // j.a(stateTime). From 1 on, the pending transition fires and return skips
                // super.act for that frame; with no pending transition the screen simply stays in
                // EXITING.
                if (stateTime < 1f) {
                    float progress = b.b.a.s.d.j.a(stateTime);
                    viewport.a_5.a(0, -viewport.k_3 * progress, 0);
                } else {
                    if (pendingTransition != null) {
                        pendingTransition.fire();
                        return;
                    }
                }
                break;
            case ENTERING:
                if (stateTime < 1f) {
                    // Entering uses 1 minus the same curve, so its offsets run through the exit's
                    // values in reverse.
                    float progress = 1 - b.b.a.s.d.j.a(stateTime);
                    viewport.a_5.a(0, -viewport.k_3 * progress, 0);
                } else {
                    // At exactly 1 nothing changes; the switch to IDLE and the stateTime reset
                    // happen only once stateTime exceeds 1.
                    if (stateTime > 1f) {
                        state = ScreenState.IDLE;
                        stateTime = 0f;
                    }
                }
                break;
        }
        super.act(delta);
    }

    @Override
    public void show() {
        super.show();
    }
}
