/*
 * Runs one level as a state machine that act advances every frame. ENTERING slides the camera down
 * from the hero banner. Level 1 then shows a TUTORIAL. READY plays the ready banner. RUNNING steps
 * physics, spawning and entities until no enemies are left or the cannon dies. GAME_OVER slides
 * back up and reports a LevelResult. Input alternates between gameInput (HUD plus tap-to-fire and
 * lightning) and levelInput (HUD plus the slicing weapon). Contacts, enemy attacks and slices all
 * act on the shared entities list, player and flash, and draw renders every layer for each state.
 */
package app.hud;

import app.assets.GameAssets;
import app.assets.SoundManager;
import app.progression.LevelSpawner;
import app.progression.LevelResult;
import app.progression.HeroStats;
import app.progression.UpgradeSave;
import app.screen.ScreenNavigator;
import app.ui.levelselect.ScreenId;
import app.game.trail.TrailEffect;
import app.game.trail.TrailDrawer;
import game.entity.BaseEnemy;
import game.entity.Actor;
import game.entity.DamageFlash;
import game.entity.FloatingText;
import game.entity.ResultBanner;
import game.entity.Lightning;
import game.entity.Cannon;
import game.entity.ReadySign;
import game.entity.Ground;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;

public class LevelScreen extends StageScreen {

    /**
     * Transitions in this class: ENTERING to TUTORIAL (level 1) or READY, TUTORIAL to READY, READY
     * to RUNNING, RUNNING to GAME_OVER. PAUSED is entered from RUNNING or READY and left back to
     * READY through the pause menu's RESUME.
     */
    public static enum State {
        ENTERING, READY, RUNNING, PAUSED, GAME_OVER, TUTORIAL
    }

    /**
     * Seconds in the current state; every state change in act resets it to zero, while RUNNING and
     * PAUSED never advance it.
     */
    public float stateTime;

    public b.b.a.q.q.m spriteBatch;
    public b.b.a.q.h camera;
    public b.b.a.q.q.c_2 textFont;

    public TrailEffect weapon;
    public b.b.a.q.q.l bgSprite, bgBaseSprite, fgLeftSprite, fgRightSprite;
    public b.b.a.q.q.l heroLevelSprite, heroLevelPart2Sprite;

    public World physicsWorld;
    public b.b.a.w.a_2<Actor> entities;
    public b.b.a.w.a_2<FloatingText> floatingTexts;

    public Cannon player;
    public LevelSpawner levelData;
    public int killCount;

    public HudPanel hudPanel;

    public b.b.a.h gameInput, levelInput;
    public PauseMenu pauseMenu;
    public ScreenNavigator navigator;

    public ReadySign readyBanner;
    public DamageFlash flashEffect;

    public TutorialScreen tutorial;

    public State state;

    /**
     * playerStats is read once here and reused later by the lightning handler, so both damage
     * values come from the same stats.
     */
    public LevelScreen(int levelId) {
        final HeroStats playerStats = HeroStats.load().apply(UpgradeSave.load());

        this.spriteBatch = new b.b.a.q.q.m();

        b.b.a.o.a.l graphics = a.d.b.a_2.f;
        this.camera = new b.b.a.q.h(graphics.b_4, graphics.c);
        // 1280 divided by graphics.b_4; a value of 640 gives 2, and 2560 gives 0.5.
        float zoom = 1280.0F / graphics.b_4;
        camera.m = zoom;
        int screenHeight = graphics.c;
        // start with the camera above the level, on the hero banner
        b.b.a.s.k position = camera.a_5;
        float cameraY = position.b_4;
        // The height terms cancel, since (960 - H)/2 + (H - 720)/2 = 120, so y always lands on 720
        // and x and z are kept.
        position.a(position.a + 0.0F,
                cameraY + ((960.0F - screenHeight * zoom) * 0.5F + 600.0F + (screenHeight * zoom - 720.0F) * 0.5F - cameraY),
                position.c + 0.0F);
        this.camera.a();

        this.textFont = GameAssets.instance.fontLoader.getFont("damage");

        weapon = new TrailEffect(camera);
        // Triple the player's damage. The lightning strike uses the same rule.
        weapon.damage = playerStats.damage * 3;
        weapon.input.listener = new SliceListener(this);

        bgSprite = GameAssets.instance.textureLoader.getSprite("bg", "bg");
        bgSprite.b(-640, -360);

        bgBaseSprite = GameAssets.instance.textureLoader.getSprite("bg", "bg_base");
        bgBaseSprite.b(-640, -360);

        fgLeftSprite = GameAssets.instance.textureLoader.getSprite("bg", "fg_left");
        fgLeftSprite.b(-640, -360);

        fgRightSprite = GameAssets.instance.textureLoader.getSprite("bg", "fg_right");
        fgRightSprite.b(640 - fgRightSprite.f(), -360);

        heroLevelSprite = GameAssets.instance.textureLoader.getSprite("common", "part2/bg_hero_level");
        // The hero banner is placed relative to bgSprite and part 2 follows it; RUNNING repeats
        // this placement at the end because ENTERING drops both sprites.
        heroLevelSprite.b(bgSprite.g(), bgSprite.b() + bgSprite.h() - 360);

        heroLevelPart2Sprite = GameAssets.instance.textureLoader.getSprite("common", "bg_hero_level_part2");
        heroLevelPart2Sprite.b(heroLevelSprite.g() + heroLevelSprite.f(), heroLevelSprite.h());

        // Gravity of 20 along -y with sleeping bodies allowed, which is why the lightning handler
        // wakes every enemy before striking.
        this.physicsWorld = new World(new b.b.a.s.j(0, -20), true);
        physicsWorld.h = new b.b.a.u.a.c_2() {
            @Override
            public void a(com.badlogic.gdx.physics.box2d.Contact contact) {
                // Every body carries its Actor in f, and both sides of a contact are told of the hit.
                Actor actorA = (Actor) contact.a().a.f;
                Actor actorB = (Actor) contact.b().a.f;
                // A null f makes this onHit call throw, and a body holding anything but an Actor
                // fails on the cast above.
                actorA.onHit(actorB);
                actorB.onHit(actorA);
            }
        };

        entities = new b.b.a.w.a_2<Actor>();
        floatingTexts = new b.b.a.w.a_2<FloatingText>();

        new Ground(physicsWorld);
        player = new Cannon(physicsWorld, playerStats);
        player.host = new CannonHost(this);

        this.levelData = new LevelSpawner();
        // Spawning stays off through ENTERING, TUTORIAL and the first banner; act calls
        // levelData.update only in RUNNING anyway.
        levelData.setEnabled(false);
        levelData.setLevel(levelId);
        levelData.loadData();
        levelData.setListener(new LevelListener(this));

        hudPanel = new HudPanel(this.camera, levelData, player);
        // Re-enabled only when the READY banner finishes.
        hudPanel.disableButtons();
        hudPanel.listener = new HudPanel.HudListener() {
            @Override
            public void onAction(HudPanel.HudAction action) {
                // PAUSE pauses. The power-ups pick levelInput while SLICE is active, and
                // gameInput otherwise.
                switch (action) {
                    case PAUSE:
                        // Same steps as pause(), plus disabling the HUD buttons, which READY turns
                        // back on after a resume.
                        if (state == State.RUNNING || state == State.READY) {
                            hudPanel.disableButtons();
                            state = State.PAUSED;
                            hide();
                            pauseMenu.show();
                            if (navigator != null) {
                                navigator.onScreenChanged(ScreenNavigator.ScreenId.PAUSE, null);
                            }
                        }
                        break;
                    case BOMB:
                    case SLICE:
                    case LIGHTNING:
                        // Outside RUNNING these presses change nothing here; because SLICE is
                        // checked on every power-up action, pressing BOMB or LIGHTNING while SLICE
                        // is still pressed keeps levelInput.
                        if (state == State.RUNNING) {
                            if (hudPanel.isActionPressed(HudPanel.HudAction.SLICE)) {
                                a.d.b.a_2.h_2.a(levelInput);
                            } else {
                                a.d.b.a_2.h_2.a(gameInput);
                            }
                        }
                        break;
                }
            }
        };

        // The HUD's handler is listed first; the tap handler after it returns false outside
        // RUNNING, leaving those events unhandled.
        gameInput = new b.b.a.h(new b.b.a.i[]{
                new b.b.a.r.a_2(hudPanel),
                new b.b.a.r.a_2(new b.b.a.r.a_2.b_2() {
                    @Override
                    public boolean a(float x, float y, int pointer) {
                        if (state != State.RUNNING) {
                            return false;
                        }
                        // With lightning armed, a tap must not fire; method c below places the
                        // strike instead.
                        if (hudPanel.isActionPressed(HudPanel.HudAction.LIGHTNING)) {
                            return false;
                        }
                        // An armed bomb is spent by a single shot.
                        if (hudPanel.isActionPressed(HudPanel.HudAction.BOMB)) {
                            player.shotType = Cannon.ShotType.BOMB;
                            hudPanel.setActionPressed(HudPanel.HudAction.BOMB, false);
                        }
                        // A non-zero (x, y) is turned into a direction built from x and -y, then
                        // sorted by dirDegree. Strictly between 78 and 180 it goes through c(90).
                        // Strictly between 180 and 270 it is replaced by the constant j.c, also
                        // used for a zero tap. Anything else, such as exactly 180, 78 or below, or
                        // 270 and up, goes through a(0.20943952F).
                        if (x != 0 || y != 0) {
                            b.b.a.s.j moveDir = new b.b.a.s.j(x, -y);
                            float dirDegree = moveDir.a();
                            if (dirDegree > 78 && dirDegree < 180) {
                                moveDir.c(90);
                            } else if (dirDegree < 270 && dirDegree > 180) {
                                moveDir = b.b.a.s.j.c;
                            } else {
                                moveDir.a(0.20943952F);
                            }
                            player.fireAt(moveDir);
                        } else {
                            player.fireAt(b.b.a.s.j.c);
                        }
                        return true;
                    }

                    @Override
                    public boolean c(float x, float y, int pointer, int button) {
                        if (state != State.RUNNING) {
                            return false;
                        }
                        if (hudPanel.isActionPressed(HudPanel.HudAction.LIGHTNING)) {
                            b.b.a.s.k mouse = new b.b.a.s.k(x, y, 0);
                            camera.a(mouse);
                            // Every enemy body is woken first because the world lets bodies sleep.
                            for (Actor e : entities) {
                                if (e instanceof BaseEnemy) {
                                    Body enemyBody = ((BaseEnemy) e).body;
                                    enemyBody.jniSetAwake(enemyBody.a, true); //wake enemies up for sure
                                }
                            }
                            Lightning lightning = new Lightning(physicsWorld, mouse.a);
                            lightning.damage = playerStats.damage * 3;
                            entities.add(lightning);
                            // Clearing LIGHTNING limits each press to one strike; the next tap
                            // fires a normal shot.
                            hudPanel.setActionPressed(HudPanel.HudAction.LIGHTNING, false);
                            GameAssets.instance.soundManager.playSound(SoundManager.SoundEffect.LIGHTNING);

                            return true;
                        } else {
                            // Any other tap fires with no direction, at the cannon's aimOrigin.
                            a(0, 0, 0);
                            return true;
                        }
                    }
                })
        });

        // While SLICE is pressed, taps go to the weapon instead of firing; the HUD stays first so
        // its buttons keep working.
        levelInput = new b.b.a.h(new b.b.a.i[]{
                new b.b.a.r.a_2(hudPanel),
                weapon.input
        });

        pauseMenu = new PauseMenu(this.camera);
        pauseMenu.nextScreen = new ScreenTransition() {
            @Override
            public void perform(ScreenId state, int levelNr, Object levelData) {
                // The parameters state and levelData shadow the fields of the same names, hence
                // the LevelScreen.this qualifiers below.
                if (state == ScreenId.RESUME) {
                    if (navigator != null) {
                        navigator.onScreenChanged(ScreenNavigator.ScreenId.GAME, null);
                    }
                    pauseMenu.hide();
                    a.d.b.a_2.h_2.a(gameInput);
                    // Resuming goes to READY, not RUNNING, so the ready banner plays again before
                    // play continues.
                    LevelScreen.this.state = State.READY;
                    stateTime = 0;
                    readyBanner.reset();
                }
                // Reached for every ScreenId, RESUME included; RESTART replaces levelNr with this
                // screen's own level.
                if (nextScreen != null) {
                    int nextLevelNr = state == ScreenId.RESTART ? LevelScreen.this.levelData.getLevel() : levelNr;
                    nextScreen.start(state, nextLevelNr);
                }
            }
        };

        readyBanner = new ReadySign();
        flashEffect = new DamageFlash();
        // the flash covers the whole viewport
        flashEffect.damageRegion.d(camera.j * camera.m, camera.k_3 * camera.m);
        // resize repeats this sizing and placement after every size change.
        flashEffect.damageRegion.b(-flashEffect.damageRegion.f() * 0.5f, camera.a_5.b_4 - flashEffect.damageRegion.b() * 0.5f);

        // Only level 1 gets a tutorial; otherwise tutorial stays null, which resize checks and
        // ENTERING avoids by testing the level again.
        if (levelData.getLevel() == 1) {
            tutorial = new TutorialScreen(camera);
            tutorial.host = new TutorialScreen.Host() {
                @Override
                public void finishTutorial() {
                    // Repeat calls are ignored once TUTORIAL is left. Like RESUME, it goes through
                    // READY with the game input back and the banner reset.
                    if (state == State.TUTORIAL) {
                        tutorial.hide();
                        a.d.b.a_2.h_2.a(gameInput);
                        state = State.READY;
                        stateTime = 0;
                        readyBanner.reset();
                    }
                }
            };
        }

        this.state = State.ENTERING;
    }

    @Override
    public void act(float delta) {
        switch (this.state) {
            case ENTERING: {
                stateTime += delta;
                // Once stateTime passes 1, progress is forced to 0, so the slide ends exactly at
                // levelY.
                float progress = stateTime > 1 ? 0 : 1 - b.b.a.s.d.e_3.a(stateTime);
                // slide the camera from the hero banner down to the level
                b.b.a.s.k position = camera.a_5;
                // With H = k_3 times m, levelY is (H - 720)/2; for example, H 720 gives 0 and H
                // 960 gives 120.
                float levelY = (camera.k_3 * camera.m - 720) * 0.5f;
                float bannerOffset = bgSprite.b() - 360;
                // At progress 1 the H terms cancel as in the constructor, giving 120 +
                // bannerOffset; at progress 0 it is just levelY.
                position.a(0, ((960 - camera.k_3 * camera.m) * 0.5f + bannerOffset) * progress + levelY, 0);
                camera.a();
                draw(delta);

                if (stateTime > 1) {
                    // draw skips the hero sprites while they are null, and RUNNING reloads them
                    // for the slide back up.
                    heroLevelSprite = null;
                    heroLevelPart2Sprite = null;
                    if (levelData.getLevel() == 1) {
                        tutorial.show();
                        state = State.TUTORIAL;
                    } else {
                        state = State.READY;
                    }
                    stateTime = 0;
                    // Every entry into READY resets the banner first, because READY times its
                    // animation by banner.timer, not stateTime.
                    readyBanner.reset();
                }
                break;
            }
            case READY: {
                stateTime += delta;
                draw(delta);

                ReadySign banner = this.readyBanner;
                b.b.a.q.q.m batch = spriteBatch;
                banner.timer += delta;
                batch.k();
                float bannerTime = banner.timer;
                // For the first 0.5 s the banner uses d.a(bannerTime * 2), whose argument runs
                // from 0 to 1. From 0.5 to 1.5 s it is offset by 50 times rise and drawn with 1 -
                // rise. After 1.5 s nothing is drawn.
                if (bannerTime < 0.5f) {
                    float scale = b.b.a.s.d.d.a(bannerTime * 2);
                    banner.sprite.c(2 * scale);
                    banner.sprite.a(batch, scale);
                } else if (bannerTime < 1.5f) {
                    float rise = b.b.a.s.d.h.a(bannerTime - 0.5f);
                    banner.sprite.b(-banner.sprite.f() * 0.5f, 50 * rise + -banner.sprite.b() * 0.5f);
                    banner.sprite.c(2);
                    banner.sprite.a(batch, 1 - rise);
                }
                batch.l();
                // Once banner.timer reaches 1.5, play starts, with HUD buttons and spawning
                // switched on in the same frame.
                if (!(banner.timer < 1.5f)) {
                    hudPanel.enableButtons();
                    levelData.setEnabled(true);
                    state = State.RUNNING;
                    stateTime = 0;
                }
                break;
            }
            case RUNNING: {
                camera.a();
                // A zero delta only redraws: no physics step, spawning, entity update or end
                // check.
                if (delta == 0) {
                    draw(delta);
                    break;
                }

                // The step is capped at 1/60 s with 8 velocity and 3 position iterations. A 0.1 s
                // frame therefore advances physics and spawning by only 1/60 s, while entities and
                // the cannon below still receive the full delta.
                physicsWorld.jniStep(physicsWorld.c, Math.min(1 / 60f, delta), 8, 3);

                levelData.update(physicsWorld, Math.min(1 / 60f, delta));
                draw(delta);
                weapon.draw(spriteBatch, delta);

                int enemyCount = 0;
                // The loop walks backwards, so removing index i leaves the lower, unvisited
                // indices in place. When update returns true the actor is removed and disposed.
                // Only surviving BaseEnemy entries are counted.
                for (int i = entities.b_4 - 1; i >= 0; i--) {
                    Actor e = entities.get(i);
                    if (e.update(delta)) {
                        entities.f(i);
                        e.dispose();
                    } else {
                        if (e instanceof BaseEnemy) {
                            enemyCount++;
                        }
                    }
                }

                player.update(delta);

                // Ends when no enemy survives and the spawner has none left, or when health
                // reaches zero or below; if both hold at once, health decides the banner.
                if ((enemyCount == 0 && levelData.getRemaining() == 0) || player.health <= 0) {
                    flashEffect.setFlashing(false);
                    heroLevelSprite = GameAssets.instance.textureLoader.getSprite("common", "part2/bg_hero_level");
                    heroLevelSprite.b(bgSprite.g(), bgSprite.b() + bgSprite.h() - 360);
                    heroLevelPart2Sprite = GameAssets.instance.textureLoader.getSprite("common", "bg_hero_level_part2");
                    heroLevelPart2Sprite.b(heroLevelSprite.g() + heroLevelSprite.f(), heroLevelSprite.h());

                    entities.add(new ResultBanner(player.health > 0));
                    state = State.GAME_OVER;
                    stateTime = 0;
                }
                break;
            }
            case PAUSED:
                // Redraws with a zero delta, so floating texts, the flash and the HUD hold still
                // while only the pause menu advances.
                draw(0);
                pauseMenu.act(delta);
                break;
            case GAME_OVER: {
                stateTime += delta;
                // Waits half a second, slides up for one second, then reports on every later frame
                // while nextScreen is set.
                if (stateTime > 0.5f && stateTime < 1.5f) {
                    // Here progress runs the opposite way from ENTERING, moving the camera from
                    // levelY back towards the banner position.
                    float progress = b.b.a.s.d.e_3.a(stateTime - 0.5f);
                    // slide the camera back up to the hero banner
                    b.b.a.s.k position = camera.a_5;
                    float levelY = (camera.k_3 * camera.m - 720) * 0.5f;
                    float bannerOffset = bgSprite.b() - 360;
                    position.a(0, ((960 - camera.k_3 * camera.m) * 0.5f + bannerOffset) * progress + levelY, 0);
                    camera.a();
                } else if (stateTime > 1.5f && nextScreen != null) {
                    LevelResult levelResult = new LevelResult();
                    levelResult.level = levelData.getLevel();
                    levelResult.kill = killCount;
                    // lifePercent is current health over the stats' health, and success is read
                    // from it rather than from the check in RUNNING.
                    levelResult.lifePercent = player.health / player.stats.health;
                    levelResult.succeeded = levelResult.lifePercent > 0;
                    nextScreen.perform(ScreenId.SCREEN_LEVEL_END, 0, levelResult);
                }
                draw(0);
                break;
            }
            case TUTORIAL:
                // No physics or spawning runs here, and the only exit shown is finishTutorial.
                stateTime += delta;
                draw(delta);
                tutorial.act(delta);
                break;
        }
    }

    /**
     * Draws one frame from bottom to top: hero banner and background, entities, cannon,
     * foregrounds, floating texts and flash, then ends the batch and lets the HUD act. It also
     * advances the text and flash timers by delta, so draw(0) freezes them.
     */
    public final void draw(float delta) {
        spriteBatch.a(camera.f);
        spriteBatch.k();

        // the background layers are drawn without blending
        if (!spriteBatch.i) {
            spriteBatch.m();
            spriteBatch.i = true;
        }
        if (heroLevelSprite != null) {
            heroLevelSprite.a(spriteBatch);
            heroLevelPart2Sprite.a(spriteBatch);
        }
        bgSprite.a(spriteBatch);
        // i is flipped on every m() call, so the check above stays correct on the next frame.
        if (spriteBatch.i) {
            spriteBatch.m();
            spriteBatch.i = false;
        }
        bgBaseSprite.a(spriteBatch);

        for (int i = 0; i < entities.b_4; i++) {
            entities.get(i).draw(spriteBatch, delta);
        }

        // The cannon is drawn after the entities and the foreground sprites after it, so the
        // foreground covers both.
        player.draw(spriteBatch, delta);
        fgLeftSprite.a(spriteBatch);

        fgRightSprite.a(spriteBatch);

        b.b.a.q.q.c_2 font = this.textFont;
        b.b.a.q.q.m batch = spriteBatch;

        // Walks backwards for the same in-place removal as RUNNING; each text lives just over one
        // second.
        for (int i = floatingTexts.b_4 - 1; i >= 0; i--) {
            FloatingText text = floatingTexts.get(i);
            boolean remove = false;

            text.timer += delta;
            if (text.timer > 1) {
                remove = true;
            } else {
                // Alpha falls from 1 at timer 0 to 0 at timer 1, and y rises by up to 50 through
                // f.a(timer). Colour and scale are then set back, so later text drawn with this
                // font starts from those values.
                font.a_5.a(text.scale, text.scale);
                font.a(1, 1, 1, 1 - text.timer);
                font.a(batch, text.text, text.x, b.b.a.s.d.f.a(text.timer) * 50 + text.y);
                font.a(b.b.a.q.a_2.e);
                font.a_5.a(1, 1);
            }
            if (remove) {
                floatingTexts.f(i);
            }
        }

        // flash phases: 1 fades in, 2 holds, 3 fades out
        DamageFlash flash = this.flashEffect;
        int phase = flash.state;
        // Each phase ends once its own timer passes 0.2 s, so one flash takes about 0.6 s; the
        // fades use min(1, flashTime * 5), so 0.1 s gives 0.5.
        if (phase != 0) {
            float flashTime = flash.flashTime + delta;
            flash.flashTime = flashTime;
            if (phase == 1) {
                flash.damageRegion.a(batch, b.b.a.s.d.d.a(Math.min(1, flashTime * 5)));
                if (flash.flashTime > 0.2f) {
                    flash.state = 2;
                    flash.flashTime = 0;
                }
            } else if (phase == 2) {
                flash.damageRegion.a(batch);
                if (flash.flashTime > 0.2f) {
                    flash.state = 3;
                    flash.flashTime = 0;
                }
            } else if (phase == 3) {
                // Fading out mirrors phase 1 as 1 minus the same curve.
                flash.damageRegion.a(batch, 1 - b.b.a.s.d.d.a(Math.min(1, flashTime * 5)));
                if (flash.flashTime > 0.2f) {
                    flash.state = 0;
                    flash.flashTime = 0;
                }
            }
        }

        spriteBatch.l();
        // The HUD is not acted on in GAME_OVER or ENTERING, and in PAUSED it runs with a zero
        // delta.
        if (state != State.GAME_OVER && state != State.ENTERING) {
            hudPanel.act(delta);
        }
    }

    @Override
    public void dispose() {
        // Releases the batch, the native physics world and both overlay screens, so nothing may be
        // stepped or drawn afterwards.
        spriteBatch.a();
        physicsWorld.jniDispose(physicsWorld.c);
        hudPanel.dispose();
        pauseMenu.dispose();
    }

    @Override
    public void hide() {
        // Passes null where show passes gameInput; both pause paths call it before pauseMenu.show.
        a.d.b.a_2.h_2.a(null);
    }

    @Override
    public void pause() {
        // Same path as the PAUSE button, except that the HUD buttons are not disabled; in any
        // other state, TUTORIAL included, nothing changes.
        if (state == State.RUNNING || state == State.READY) {
            state = State.PAUSED;
            hide();
            pauseMenu.show();
            if (navigator != null) {
                navigator.onScreenChanged(ScreenNavigator.ScreenId.PAUSE, null);
            }
        }
    }

    @Override
    public void resume() {
        // Only while PAUSED; the state stays PAUSED until the menu reports RESUME.
        if (state == State.PAUSED) {
            pauseMenu.onReset();
        }
    }

    @Override
    public void show() {
        a.d.b.a_2.h_2.a(gameInput);
    }

    @Override
    public b.b.a.q.h getStage() {
        return camera;
    }

    @Override
    public void resize(int width, int height) {
        camera.j = width;
        camera.k_3 = height;
        camera.m = 1280.0F / a.d.b.a_2.f.b_4;
        float levelY = (camera.k_3 * camera.m - 720) * 0.5f;
        b.b.a.s.k position = camera.a_5;
        float cameraY = position.b_4;
        // cameraY + (levelY - cameraY) is just levelY, whatever the state; ENTERING and GAME_OVER
        // overwrite it on their next slide frame.
        position.a(position.a + 0.0F, cameraY + (levelY - cameraY), position.c + 0.0F);
        camera.a();

        flashEffect.damageRegion.d(camera.j * camera.m, camera.k_3 * camera.m);
        flashEffect.damageRegion.b(-flashEffect.damageRegion.f() * 0.5f, camera.a_5.b_4 - flashEffect.damageRegion.b() * 0.5f);
        hudPanel.resize(width, height);
        pauseMenu.resize(width, height);
        // tutorial exists only on level 1.
        if (tutorial != null) {
            tutorial.resize(width, height);
        }
    }

    /**
     * The weapon's slice listener. After a slice, TrailDrawer hits the enemies among outer.entities
     * with outer.weapon, releases SLICE on outer.hudPanel and hands input back to
     * outer.gameInput.
     */
    public static class SliceListener implements TrailDrawer.Listener {
        public final LevelScreen outer;

        public SliceListener(LevelScreen outer) {
            this.outer = outer;
        }
    }

}
