/*
 * Shows a quit confirmation made of a dimming pixel sprite, a panel, two stacked labels, and yes
 * and no buttons. Either button plays the button sound, records a pending transition to QUIT_YES
 * or QUIT_NO, and switches to EXITING with stateTime reset. act calls animateIn while stateTime is
 * below 1 in ENTERING or EXITING, then either goes to IDLE or fires the transition. In this class
 * the panel, buttons and labels get positions only in animateIn, and the dimmer only in show.
 */
package app.hud;

import app.assets.GameAssets;
import app.assets.SoundManager;
import app.ui.levelselect.Button;
import app.ui.levelselect.ClickListener;
import app.ui.levelselect.FrameImage;
import app.ui.levelselect.ScreenId;
import app.ui.levelselect.Sprite;
import app.ui.levelselect.TextLabel;
import app.ui.levelselect.Widget;

public class QuitDialog extends GameScreen {
    public Sprite dimmer;
    public FrameImage panel;

    public Button yesButton;
    public Button noButton;
    public TextLabel questionLabel;
    public TextLabel subLabel;

    public QuitDialog() {
        super(null);
        dimmer = new Sprite("common", "pixel");
        dimmer.image.c(0, 0, 0, 1);
        dimmer.image.d(1280.0f, 960.0f);
        actors.add(dimmer);

        panel = new FrameImage("common", "semitransparent_bg");
        panel.width = 518;
        panel.height = 267;
        actors.add(panel);

        yesButton = new Button("common", "button_yes");
        yesButton.listener = new ClickListener() {
            @Override
            public void onClick(Widget actor) {
                GameAssets.instance.soundManager.playSound(SoundManager.SoundEffect.BUTTON);
                pendingTransition = new ScreenTransition(ScreenId.QUIT_YES, 0);
                state = ScreenState.EXITING;
                stateTime = 0f;
            }
        };
        actors.add(yesButton);

        noButton = new Button("common", "button_no");
        noButton.listener = new ClickListener() {
            @Override
            public void onClick(Widget actor) {
                GameAssets.instance.soundManager.playSound(SoundManager.SoundEffect.BUTTON);
                pendingTransition = new ScreenTransition(ScreenId.QUIT_NO, 0);
                state = ScreenState.EXITING;
                stateTime = 0f;
            }
        };
        actors.add(noButton);

        b.b.a.q.q.c_2 font = GameAssets.instance.fontLoader.getFont("default");
        questionLabel = new TextLabel(font, "WANT TO QUIT?");
        actors.add(questionLabel);
        subLabel = new TextLabel(font, "DO YOU REALLY");
        actors.add(subLabel);
    }

    @Override
    public void act(float delta) {
        switch (state) {
            case EXITING:
                if (stateTime < 1f) {
                    animateIn();
                } else {
                    // Unlike CreditsScreen, firing does not return here, so super.act still runs
                    // in that frame.
                    if (pendingTransition != null) {
                        pendingTransition.fire();
                    }
                }
                break;
            case ENTERING:
                if (stateTime < 1f) {
                    animateIn();
                } else {
                    // Once IDLE is set, animateIn returns early, and the widgets keep the
                    // positions from the last entering frame.
                    setState(ScreenState.IDLE);
                }
                break;
        }
        super.act(delta);
    }

    @Override
    public void show() {
        // The values handed to image.b are half the dimmer's width and height back from the point
        // (0, a_5.b_4), which is the same vertical reference animateIn adds to every other widget.
        dimmer.image.b(-dimmer.getWidth() * 0.5f, -dimmer.getHeight() * 0.5f + viewport.a_5.b_4);
        super.show();
    }

    /**
     * Lays out all dialog widgets for the current point of the animation. It uses d.a(stateTime)
     * while exiting and 1 minus that while entering; in any other state it returns without moving
     * anything.
     */
    public final void animateIn() {
        float factor;
        switch (state) {
            case EXITING:
                factor = b.b.a.s.d.d.a(stateTime);
                break;
            case ENTERING:
                factor = 1 - b.b.a.s.d.d.a(stateTime);
                break;
            default:
                return;
        }
        // Dimmer alpha falls from 0.5 at factor 0 to 0 at factor 1; for example, factor 0.5 gives
        // alpha 0.25 and an offset of 480.
        dimmer.alpha = 0.5f - factor * 0.5f;
        // the dialog slides vertically by up to one screen height
        float offset = factor * 960.0f;
        // Every widget adds viewport.a_5.b_4 to its y, so the whole dialog shares the dimmer's
        // vertical reference.
        panel.x = -panel.width * 0.5f;
        panel.y = -panel.height * 0.5f + offset + viewport.a_5.b_4;
        // Buttons sit 120 below the reference. A 100-wide yes button gets x = -140 and a 100-wide
        // no button gets x = 40, so equal-width buttons mirror each other about 0.
        yesButton.setPosition(-yesButton.getWidth() * 1.4f, offset - 120 + viewport.a_5.b_4);
        noButton.setPosition(noButton.getWidth() * 0.4f, offset - 120 + viewport.a_5.b_4);
        questionLabel.x = -questionLabel.textWidth * 0.5f;
        questionLabel.y = offset + 60 + viewport.a_5.b_4;
        subLabel.x = -subLabel.textWidth * 0.5f;
        // subLabel sits questionLabel.textHeight + 10 higher, so it reads above the question;
        // TextLabel.hit likewise treats y as the top edge.
        subLabel.y = offset + 60 + viewport.a_5.b_4 + questionLabel.textHeight + 10;
    }
}
