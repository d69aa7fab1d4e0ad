/*
 * Builds the end-of-level screen from one LevelResult. The constructor works out the money earned
 * and the star count, and lays out the backgrounds, star slots, buttons and score labels. It also
 * updates and saves the level record and the hero's money, and sends two analytics events. act
 * then drives the screen: ENTERING starts the score count and moves straight to IDLE, IDLE reveals
 * up to three gold stars by elapsed time, and EXITING stops the count sound and fires the
 * transition that a button stored. The button listeners, the Countdown listener and act share the
 * state, stateTime, pendingTransition and scoreSound fields.
 */
package app.hud;

import app.ads.Analytics;
import app.assets.GameAssets;
import app.assets.SoundManager;
import app.game.Game;
import app.progression.HeroStats;
import app.progression.LevelRecord;
import app.progression.LevelResult;
import app.progression.LevelSpawner;
import app.ui.levelselect.Button;
import app.ui.levelselect.ClickListener;
import app.ui.levelselect.FrameImage;
import app.ui.levelselect.ParticleEffectActor;
import app.ui.levelselect.ScoreLabel;
import app.ui.levelselect.ScreenId;
import app.ui.levelselect.Sprite;
import app.ui.levelselect.TextLabel;
import app.ui.levelselect.Widget;
import b.b.a.w.u;

public class LevelEndScreen extends GameScreen {
    public ScoreLabel scoreLabel;
    /**
     * Set once in the constructor from the life percentage, from 0 to 3, and left at 0 below the
     * lowest band. act reads it to decide how many stars appear.
     */
    public int starCount;
    /**
     * Gold stars that cover the empty slots. act makes them visible one by one.
     */
    public Sprite star1, star2, star3;
    /**
     * Particle actors centred on the empty star slots. act starts each one at the moment its gold
     * star appears.
     */
    public ParticleEffectActor star1Pop, star2Pop, star3Pop;
    public b.b.a.q.q.g particles;
    /**
     * Kept on the screen so the EXITING branch can stop the score count sound. It stays null when
     * the level was lost or sound is disabled.
     */
    public b.b.a.n.b_2 scoreSound;

    public LevelEndScreen(LevelResult result) {
        // Calculate added money.
        int addedMoney = (int)(((float)(result.succeeded ? 30 : 0) * result.lifePercent) + result.kill);

        // Check if there is next level.
        boolean hasNext = false;
        // A next level exists only after a win on a level below the total count. With 20 levels,
        // winning level 20 leaves hasNext false and drops the third button.
        if (result.succeeded && LevelSpawner.getTotalLevelCount() > result.level) {
            hasNext = true;
        }

        // Create particles.
        particles = new b.b.a.q.q.g();
        particles.a(
                new b.b.a.o.a.h(((b.b.a.o.a.i) a.d.b.a_2.i_3).c, "data/particle/stars", b.b.a.c_2.a_2.Internal),
                GameAssets.instance.textureLoader.assets.a("data/image/levelend.pack", b.b.a.q.q.n.class),
                null);
        u<b.b.a.q.q.h.a_2> pool = new b.b.a.q.q.h(particles, 0, 200);

        Sprite sprite;

        // BG texture 1
        Sprite bg1 = new Sprite("common", "part2/bg_hero_level");

        // BG texture 2
        Sprite bg2 = new Sprite("common", "bg_hero_level_part2");

        // The first half starts at minus half the combined width, and the second half starts at
        // the first half's right edge, so the pair is centred on 0 horizontally.
        bg1.image.b(-(bg2.getWidth() + bg1.getWidth()) * 0.5f, -bg1.getHeight() * 0.5f);
        bg2.image.b(bg1.getX() + bg1.getWidth(), bg1.getY());
        actors.add(bg1);
        actors.add(bg2);

        // Frame
        FrameImage frameImage = new FrameImage("levelend", "level_end_bg_inner");
        frameImage.width = 807f;
        frameImage.height = 637f;
        // The 807 by 637 frame is centred on the origin, with x at -403.5 and y at -318.5.
        frameImage.x = -frameImage.width * 0.5f;
        frameImage.y = -frameImage.height * 0.5f;
        actors.add(frameImage);

        // Inscription.
        sprite = new Sprite("levelend", (result.succeeded ? "victory_bg" : "defeat_bg"));
        // The banner sits 11 in from the frame's left edge, with its top 2 below the frame's top.
        sprite.image.b(frameImage.x + 11f, frameImage.y + frameImage.height - sprite.getHeight() - 2f);
        actors.add(sprite);

        Sprite inscription = sprite;

        // Victory/Defeat.
        sprite = new Sprite("hud", (result.succeeded ? "victory" : "defeat"));
        sprite.image.b(inscription.getX() - 30f, inscription.getY());
        actors.add(sprite);

        // Empty stars.
        Sprite emptyStar1 = new Sprite("levelend", "star_empty");
        emptyStar1.image.b(-emptyStar1.getWidth() * 0.5f, 40f);
        actors.add(emptyStar1);

        Sprite emptyStar2 = new Sprite("levelend", "star_empty");
        // The side slots overlap the middle slot by 20 on each side and sit lower, at 15 against
        // 40. They are scaled to 0.9 and rotated 10 degrees in opposite directions.
        emptyStar2.image.b(emptyStar1.getX() - emptyStar2.getWidth() + 20f, 15f);
        emptyStar2.setScale(0.9f);
        emptyStar2.setRotation(10f);
        actors.add(emptyStar2);

        Sprite emptyStar3 = new Sprite("levelend", "star_empty");
        emptyStar3.image.b(emptyStar1.getX() + emptyStar1.getWidth() - 20f, 15f);
        emptyStar3.setScale(0.9f);
        emptyStar3.setRotation(-10f);
        actors.add(emptyStar3);

        // Star pop.
        star1Pop = new ParticleEffectActor(pool.b());
        // Each pop is centred on its empty slot, so the burst appears where the gold star shows
        // up.
        star1Pop.setPosition(emptyStar1.getX() + emptyStar1.getWidth() * 0.5f,
                     emptyStar1.getY() + emptyStar1.getHeight() * 0.5f);
        actors.add(star1Pop);

        star2Pop = new ParticleEffectActor(pool.b());
        star2Pop.setPosition(emptyStar2.getX() + emptyStar2.getWidth() * 0.5f,
                     emptyStar2.getY() + emptyStar2.getHeight() * 0.5f);
        actors.add(star2Pop);

        star3Pop = new ParticleEffectActor(pool.b());
        star3Pop.setPosition(emptyStar3.getX() + emptyStar3.getWidth() * 0.5f,
                     emptyStar3.getY() + emptyStar3.getHeight() * 0.5f);
        actors.add(star3Pop);

        // Gold star.
        star1 = new Sprite("levelend", "star");
        // The gold stars use the same offsets, scale and rotation as the empty slots, so each one
        // lands on its slot.
        star1.image.b(-star1.getWidth() * 0.5f, 40f);
        // act pops each star only while it is hidden, so every star starts hidden.
        star1.visible = false;
        actors.add(star1);

        star2 = new Sprite("levelend", "star");
        star2.image.b(star1.getX() - star2.getWidth() + 20f, 15f);
        star2.setScale(0.9f);
        star2.setRotation(10f);
        star2.visible = false;
        actors.add(star2);

        star3 = new Sprite("levelend", "star");
        star3.image.b(star1.getX() + star1.getWidth() - 20f, 15f);
        star3.setScale(0.9f);
        star3.setRotation(-10f);
        star3.visible = false;
        actors.add(star3);

        // Score background.
        sprite = new Sprite("levelend", "level_end_bg_score");
        sprite.image.b(0f, -80f);
        actors.add(sprite);

        Sprite scoreBg1 = sprite;

        // Best score background.
        sprite = new Sprite("levelend", "level_end_bg_score");
        // The best-score background sits 60 below the score background, at the same x.
        sprite.image.b(0f, -80f - 60f);
        actors.add(sprite);

        Sprite scoreBg2 = sprite;

        // Buttons.
        int buttonCount = (hasNext ? 3 : 2);

        Button button;

        button = new Button("hud", "button_menu");
        // The first button's x centres the row. With n buttons of width w and 60 between them, the
        // row spans n*w + (n-1)*60, and it starts at minus half of that. For w = 100 and three
        // buttons, the row runs from -210 to 210.
        button.image.b(-button.getWidth() * buttonCount * 0.5f - (buttonCount - 1) * 30f, -305f);
        button.listener = new ClickListener() {
            @Override
            public void onClick(Widget widget) {
                Game.analytics.trackEvent("Level End Main Menu", null);
                GameAssets.instance.soundManager.playSound(SoundManager.SoundEffect.BUTTON);
                ScreenTransition transition = new ScreenTransition(ScreenId.SCREEN_MAIN_MENU_LOAD, 0);
                // Each handler only stores its transition, switches to EXITING and resets
                // stateTime. act then stops the count sound and fires the transition.
                LevelEndScreen.this.pendingTransition = transition;
                LevelEndScreen.this.state = ScreenState.EXITING;
                LevelEndScreen.this.stateTime = 0f;
            }
        };
        actors.add(button);

        Button button1 = button;

        button = new Button("hud", "button_restart");
        button.image.b(button1.getX() + button1.getWidth() + 60f, -305f);
        button.listener = new ClickListener() {
            @Override
            public void onClick(Widget widget) {
                Game.analytics.trackEvent("Level End Restart", null);
                GameAssets.instance.soundManager.playSound(SoundManager.SoundEffect.BUTTON);
                // Restart passes the current level number, while the main-menu button passes 0.
                ScreenTransition transition = new ScreenTransition(ScreenId.RESTART, result.level);
                LevelEndScreen.this.pendingTransition = transition;
                LevelEndScreen.this.state = ScreenState.EXITING;
                LevelEndScreen.this.stateTime = 0f;
            }
        };
        actors.add(button);

        if (hasNext) {
            button1 = button;

            // hasNext is assigned after its declaration, so it is not effectively final and the
            // anonymous listener cannot capture it; this copy can be captured. Inside this block
            // it is always true, so nextLevel is always level + 1.
            boolean next = hasNext;
            button = new Button("hud", "button_resume");
            button.image.b(button1.getX() + button1.getWidth() + 60f, -305f);
            button.listener = new ClickListener() {
                @Override
                public void onClick(Widget widget) {
                    // Level upgrade. Go next level.
                    int nextLevel = result.level + (next ? 1 : 0);
                    Game.analytics.trackEvent("Level End Upgrade", Long.valueOf(nextLevel));
                    GameAssets.instance.soundManager.playSound(SoundManager.SoundEffect.BUTTON);
                    // Only the upgrade path sets the music volume to 0 before its transition.
                    GameAssets.instance.soundManager.setMusicVolume(0f);
                    ScreenTransition transition = new ScreenTransition(ScreenId.SCREEN_UPGRADE, nextLevel, true);
                    LevelEndScreen.this.pendingTransition = transition;
                    LevelEndScreen.this.state = ScreenState.EXITING;
                    LevelEndScreen.this.stateTime = 0f;
                }
            };
            actors.a(actors.b_4 - 3, button);
        }

        // Create labels.
        b.b.a.q.q.c_2 defaultFont = GameAssets.instance.fontLoader.getFont("default");
        b.b.a.q.q.c_2 numbersFont = GameAssets.instance.fontLoader.getFont("numbers");
        String bestScoreString;

        // Load level record.
        LevelRecord record = LevelRecord.load(result.level - 1);
        bestScoreString = Integer.toString(record.bestScore);
        boolean previousComplete = record.accomplished;

        if (result.succeeded) {
            record.accomplished = true;
        }
        // The best score and the star count are only ever raised, so a weaker replay keeps the
        // saved values.
        if (record.bestScore < addedMoney) {
            record.bestScore = addedMoney;
        }

        // Calculate stars.
        float lifePercent = result.lifePercent;
        // The bands are strict: lifePercent 1.0 gives 3 stars, 0.8 gives 2, 0.6 gives 1, and 0.5
        // or less leaves starCount at 0. The bands do not check succeeded.
        if (lifePercent > 0.99f) {
            starCount = 3;
        } else if (lifePercent > 0.75f) {
            starCount = 2;
        } else if (lifePercent > 0.50f) {
            starCount = 1;
        }
        if (record.star < starCount) {
            record.star = starCount;
        }

        // Save record.
        record.save();

        TextLabel label;

        label = new TextLabel(defaultFont, "SCORE");
        // The title label is centred horizontally at y 310.
        label.x = -label.textWidth * 0.5f;
        label.y = 310f;
        actors.add(label);

        label = new TextLabel(defaultFont, "SCORE");
        // Each row caption ends at x 0, because its x is minus its width. This puts it left of its
        // score background, which starts at x 0.
        label.x = -label.textWidth;
        label.y = scoreBg1.getY() + label.textHeight + 10f;
        actors.add(label);

        label = new TextLabel(defaultFont, "BEST");
        label.x = -label.textWidth;
        label.y = scoreBg2.getY() + label.textHeight + 10f;
        actors.add(label);

        label = new TextLabel(numbersFont, bestScoreString);
        // The earlier best score is centred horizontally on its background.
        label.x = scoreBg2.getX() + scoreBg2.getWidth() * 0.5f - label.textWidth * 0.5f;
        label.y = b.a.a.a.a_2.a(label.textHeight, 0.5f, scoreBg2.getY()
                         + scoreBg2.getHeight() * 0.5f, 8f);
        actors.add(label);

        scoreLabel = new ScoreLabel(numbersFont);
        scoreLabel.listener = new Countdown(this) {

            @Override
            public void onConfigure() {
                // act runs onConfigure only when the total is above zero. Only a won level then
                // fetches and starts the count sound.
                if (result.succeeded) {
                    SoundManager soundManager = GameAssets.instance.soundManager;
                    SoundManager.SoundEffect effect = SoundManager.SoundEffect.SCORE_COUNT;
                    scoreSound = soundManager.soundEnabled
                            ? soundManager.assets.a(effect.path, b.b.a.n.b_2.class)
                            : null;
                    if (scoreSound != null) {
                        scoreSound.j();
                    }
                }
            }
        };
        ScoreLabel scoreLabel = this.scoreLabel;
        scoreLabel.total = addedMoney;
        // The layout is measured with the final total, so the centring below uses the width of the
        // number the count ends on.
        scoreLabel.layout.a(scoreLabel.font, Integer.toString(scoreLabel.total));
        scoreLabel.textWidth = scoreLabel.layout.b_4;

        scoreLabel.x = scoreBg1.getX() + scoreBg1.getWidth() * 0.5f - scoreLabel.textWidth * 0.5f;
        scoreLabel.y = b.a.a.a.a_2.a(
                                  scoreLabel.textHeight, 0.5f, scoreBg1.getY() + scoreBg1.getHeight() * 0.5f, 8f);
        actors.add(scoreLabel);

        // Add money to user.
        HeroStats heroStats = HeroStats.load();
        // A replayed level that was already completed pays the kills alone, without the life
        // bonus. For example, 36 shown for 6 kills adds 6.
        heroStats.money += (previousComplete && result.succeeded ? result.kill : addedMoney);
        heroStats.save();

        // Send tracker.
        Analytics analytics = Game.analytics;
        int level = result.level;
        boolean succeeded = result.succeeded;
        // This local copy shadows the field and holds the same value.
        int starCount = this.starCount;

        b.d.b.a.b.f tracker = analytics.tracker;
        // Both events carry "Level End" and the level number. The first sends Succeeded or Failed
        // under "&el", and the second sends the star count.
        b.d.b.a.b.d<b.d.b.a.b.c_2> builder = new b.d.b.a.b.c_2("Level End", Integer.toString(level));
        builder.a("&el", (succeeded ? "Succeeded" : "Failed"));
        tracker.a(builder.a());

        builder = new b.d.b.a.b.c_2("Level End", Integer.toString(level));
        builder.a("&el", Integer.toString(starCount));
        tracker.a(builder.a());
    }

    @Override
    public void act(float delta) {
        switch (state) {
            case ENTERING:
                // Count score.
                if (scoreLabel.total > 0) {
                    scoreLabel.easing = b.b.a.s.d.h;
                    scoreLabel.elapsed = 0f;
                    scoreLabel.counting = true;
                    if (scoreLabel.listener != null) {
                        scoreLabel.listener.onConfigure();
                    }
                }
                state = ScreenState.IDLE;
                // Resetting stateTime here makes the star timings below count from the first IDLE
                // frame.
                stateTime = 0f;
                break;
            case IDLE:
                // Add stars.
                if (starCount > 0) {
                    // The stars pop 0.5 s apart. The visible flags keep each pop and its sound to
                    // once, and the nesting means only the first starCount stars pop.
                    if (stateTime > 0.5f && !star1.visible) {
                        star1Pop.start();
                        star1.visible = true;
                        GameAssets.instance.soundManager.playSound(SoundManager.SoundEffect.STAR_POP);
                    }
                    if (starCount > 1) {
                        if (stateTime > 1f && !star2.visible) {
                            star2Pop.start();
                            star2.visible = true;
                            GameAssets.instance.soundManager.playSound(SoundManager.SoundEffect.STAR_POP);
                        }
                        if (starCount > 2) {
                            if (stateTime > 1.5f && !star3.visible) {
                                star3Pop.start();
                                star3.visible = true;
                                GameAssets.instance.soundManager.playSound(SoundManager.SoundEffect.STAR_POP);
                            }
                        }
                    }
                }

                viewport.a_5.a(0f, 0f, 0f);
                break;
            case EXITING:
                // Nulling scoreSound after stopping it means the stop happens only once, even
                // though EXITING runs every frame.
                if (scoreSound != null) {
                    scoreSound.q();
                    scoreSound = null;
                }

                // The transition stored by the pressed button fires here, and fire is called on
                // each act while the state stays EXITING.
                if (pendingTransition != null) {
                    pendingTransition.fire();
                }
                break;
            default:
                viewport.a_5.a(0f, 0f, 0f);
                break;
        }

        // super.act runs after the switch in every state, so the state changes and star reveals
        // apply before the base class acts.
        super.act(delta);
    }

    @Override
    public void dispose() {
        batch.a();
        particles.a();
    }

    /**
     * The score count's listener. The constructor supplies onConfigure, which starts the count
     * sound; ScoreLabel stops outer.scoreSound when the count ends.
     */
    public abstract static class Countdown implements ScoreLabel.CountdownListener {
        public final LevelEndScreen outer;

        public Countdown(LevelEndScreen outer) {
            this.outer = outer;
        }
    }
}
