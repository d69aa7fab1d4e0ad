/*
 * Builds a heads-up overlay of a level progress bar, a pause button, three cooldown action buttons
 * and health and stamina gauges, and adds each to the inherited actors list. Each frame, act
 * copies level progress from the LevelSpawner and health and stamina ratios from the Cannon into
 * those widgets, unless disabled is set. It then defers to the superclass. resize places every
 * widget from viewport fields, chaining the action buttons right to left. Clicks reach the owner
 * through one HudListener, and the action buttons' handlers keep at most one of the three pressed.
 */
package app.hud;

import app.progression.LevelSpawner;
import app.ui.levelselect.ClickListener;
import app.ui.levelselect.CooldownButton;
import app.ui.levelselect.HealthBar;
import app.ui.levelselect.ImageButton;
import app.ui.levelselect.LevelProgressBar;
import app.ui.levelselect.StaminaGauge;
import app.ui.levelselect.Widget;
import b.b.a.q.h;
import b.b.a.q.q.l;
import game.entity.Cannon;

public class HudPanel extends GameScreen {
  /**
   * May be null, in which case clicks still change button states but are reported to nobody.
   */
  public HudListener listener;
  /**
   * While true, act stops syncing the bar and gauges with game state. disableButtons and
   * enableButtons flip it together with the buttons' finished flags.
   */
  public boolean disabled = false;
  public Cannon player;
  public LevelSpawner timer;
  public LevelProgressBar bar;
  public ImageButton pauseButton;
  public CooldownButton lightningButton, knifeButton, bombButton;
  public HealthBar healthBar;
  public StaminaGauge staminaBar;

  public interface HudListener {
    void onAction(HudAction action);
  }

  public enum HudAction { PAUSE, BOMB, SLICE, LIGHTNING }

  public HudPanel(h hudViewport, LevelSpawner timer, Cannon player) {
    super(hudViewport);
    this.player = player;
    this.timer = timer;

    // selectedImage is first placed using pivotX, padY, spacing and checked as LevelProgressBar
    // starts them, before the lines below overwrite three of them. act and resize place it again
    // with the new values.
    bar = new LevelProgressBar("hud", "bar_bg", "bar_fg", "bar_pos");
    bar.pivotY = 45f;
    bar.padX = 15f;
    bar.upImage.b(bar.hitImage.g() + 45f, bar.hitImage.h() + 15f);
    // Unchecked, the marker offset is upImage f() times pivotX; checked, it is measured from the
    // far end. With f() of 200 and pivotX 0.25 that is 50 versus 150, less half of selectedImage's
    // f().
    if (!bar.checked)
      bar.selectedImage.b(bar.upImage.g() + bar.upImage.f() * bar.pivotX - bar.selectedImage.f() * 0.5f + bar.padY,
              bar.hitImage.h() + bar.spacing);
    else
      bar.selectedImage.b(bar.upImage.g() + bar.upImage.f() - (bar.upImage.f() * bar.pivotX) - bar.selectedImage.f() * 0.5f +
              bar.padY, bar.hitImage.h() + bar.spacing);
    bar.padY = 0f;
    bar.spacing = 5f;
    // From here on, every placement in act and resize takes the mirrored, checked branch.
    bar.checked = true;
    bar.hitImage.a(true, false);
    bar.upImage.a(true, false);
    bar.upImage.a(bar.upImage.f(), bar.upImage.b() * 0.5f);
    bar.selectedImage.a(true, false);

    actors.add(bar);


    pauseButton = new ImageButton("hud", "button_pause", "button_bg");
    pauseButton.setOffset(0, -5);
    pauseButton.listener = new ClickListener() {
      @Override
      public void onClick(Widget w) {
        // A null listener leaves the click unanswered.
        if (listener != null) listener.onAction(HudAction.PAUSE);
      }
    };

    actors.add(pauseButton);

    lightningButton = new CooldownButton("hud", "button_lightning", "button_lightning_checked", "button_bg");
    lightningButton.duration = 45f;
    lightningButton.barWidth = 110f;
    // Centres the 110-wide bar in the button: a button 150 wide gives (150 - 110) * 0.5 = 20.
    lightningButton.offsetX = (lightningButton.getWidth() - 110f) * 0.5f;
    lightningButton.offsetY = 25f;
    lightningButton.listener = new ClickListener() {
      @Override
      public void onClick(Widget w) {
        // Each action handler clears the other two buttons before pressing its own and only then
        // notifies the listener, so the listener sees the final state.
        bombButton.setPressed(false);
        knifeButton.setPressed(false);
        lightningButton.setPressed(true);
        if (listener != null) listener.onAction(HudAction.LIGHTNING);
      }
    };

    actors.add(lightningButton);

    knifeButton = new CooldownButton("hud", "button_knife", "button_knife_checked", "button_bg");
    knifeButton.duration = 45f;
    knifeButton.barWidth = 110f;
    knifeButton.offsetX = (knifeButton.getWidth() - 110f) * 0.5f;
    knifeButton.offsetY = 25f;
    knifeButton.listener = new ClickListener() {
      @Override
      public void onClick(Widget w) {
        bombButton.setPressed(false);
        knifeButton.setPressed(true);
        lightningButton.setPressed(false);
        if (listener != null) listener.onAction(HudAction.SLICE);
      }
    };

    actors.add(knifeButton);

    bombButton = new CooldownButton("hud", "button_bomb", "button_bomb_checked", "button_bg");
    // The bomb cooldown is 15, a third of the 45 given to lightning and knife.
    bombButton.duration = 15f;
    bombButton.barWidth = 110f;
    bombButton.offsetX = (bombButton.getWidth() - 110f) * 0.5f;
    bombButton.offsetY = 25f;
    bombButton.listener = new ClickListener() {
      @Override
      public void onClick(Widget w) {
        bombButton.setPressed(true);
        knifeButton.setPressed(false);
        lightningButton.setPressed(false);
        if (listener != null) listener.onAction(HudAction.BOMB);
      }
    };
    actors.add(bombButton);

    healthBar = new HealthBar(hudViewport, "hud", "health", "health_bg", "health_fg");
    healthBar.width = 17.5f;
    healthBar.height = 12.5f;
    healthBar.area.x = healthBar.x + 17.5f;
    healthBar.area.y = healthBar.y + 12.5f;
    healthBar.fill = 1f;
    actors.add(healthBar);

    staminaBar = new StaminaGauge(hudViewport, "hud", "stamina", "stamina_bg", "stamina_fg", "stamina_low");
    staminaBar.frameWidth = 29f;
    staminaBar.frameHeight = 11f;
    staminaBar.clipBounds.x = staminaBar.x + 29f;
    staminaBar.clipBounds.y = staminaBar.y + 11f;
    staminaBar.badgeWidth = 51f;
    staminaBar.badgeHeight = 3f + staminaBar.inactiveIcon.g * 0.5f;
    staminaBar.badgeOffsetX = -68f;
    staminaBar.badgeOffsetY = staminaBar.badge.g * 0.5f;
    staminaBar.scale = 1.0f;
    actors.add(staminaBar);


    setState(ScreenState.IDLE);
  }

  @Override
  public void act(float delta) {
    if (!disabled) {
      // Progress is clamped only from above, so a negative value passes through unchanged.
      float p = timer.getProgress();
      if (p > 1.0f) p = 1.0f;

      // pivotX holds the progress so that resize can redraw the marker without asking the timer.
      bar.pivotX = p;

      l upImage = bar.upImage;
      upImage.c(p, upImage.r);

      l sImage = bar.selectedImage;
      if (sImage != null) {
        if (!bar.checked)
          sImage.b(upImage.g() + bar.upImage.f() * p - bar.selectedImage.f() * 0.5f + bar.padY,
                  bar.hitImage.h() + bar.spacing);
        else
          sImage.b(upImage.g() + bar.upImage.f() - (bar.upImage.f() * p) - bar.selectedImage.f() * 0.5f +
                  bar.padY, bar.hitImage.h() + bar.spacing);
      }

      // Ratio of current to stats health, e.g. 30 of 120 gives 0.25.
      healthBar.fill = player.health / player.stats.health;

      staminaBar.scale = player.stamina / (player.stats.maxStamina);
      // active follows exhausted each frame, independently of the scale ratio.
      staminaBar.active = player.exhausted;
    }

    super.act(delta);
  }

  /**
   * Pressed state and elapsed time are left as they are; only finished and the sync flag change.
   */
  public void disableButtons() {
    disabled = true;
    knifeButton.finished = true;
    bombButton.finished = true;
    lightningButton.finished = true;
  }

  public void enableButtons() {
    disabled = false;
    knifeButton.finished = false;
    bombButton.finished = false;
    lightningButton.finished = false;
  }

  @Override
  public void resize(int width, int height) {
    super.resize(width, height);

    /* Health bar */
    final float HEALTH_PAD_X = 10f;
    final float HEALTH_PAD_Y = 10f;
    final float BAR_PAD_Y = 15f;
    final float STAMINA_OFFSET_X = 95f;
    final float STAMINA_OFFSET_Y = 25f;

    // Left edge of the view plus padding: with j 800 and m 1 this is -400 + 10 = -390.
    float healthX = -viewport.j * viewport.m * 0.5f + HEALTH_PAD_X;
    // The top edge, a_5.b_4 plus half of k_3 times m, is dropped by the stamina inactiveIcon's g
    // and the padding. The area corner below is then the origin plus the fixed 17.5 by 12.5 size.
    float healthY = viewport.a_5.b_4 + viewport.k_3 * viewport.m * 0.5f - staminaBar.inactiveIcon.g - HEALTH_PAD_Y;
    healthBar.x = healthX;
    healthBar.y = healthY;
    healthBar.area.x = healthX + healthBar.width;
    healthBar.area.y = healthY + healthBar.height;

    // The health coordinates are reused for the stamina gauge, 95 to the right and 25 lower.
    healthX += STAMINA_OFFSET_X;
    healthY -= STAMINA_OFFSET_Y;
    staminaBar.x = healthX;
    staminaBar.y = healthY;
    staminaBar.clipBounds.x = healthX + staminaBar.frameWidth;
    staminaBar.clipBounds.y = healthY + staminaBar.frameHeight;

    // Centres the bar by subtracting half of hitImage's f() and hangs it 15 below the same top
    // edge.
    float barX = -bar.hitImage.f() * 0.5f;
    float barY = viewport.a_5.b_4 + viewport.k_3 * viewport.m * 0.5f -
            bar.hitImage.b() - BAR_PAD_Y;
    bar.hitImage.b(barX, barY);
    // pivotY and padX are reused here as upImage's fixed 45 and 15 offsets from hitImage, set in
    // the constructor.
    bar.upImage.b(barX + bar.pivotY, barY + bar.padX);

    // The marker is recomputed because upImage has just moved.
    l sImage = bar.selectedImage;
    if (sImage != null) {
      if (!bar.checked)
        sImage.b(bar.upImage.g() + bar.upImage.f() * bar.pivotX - bar.selectedImage.f() * 0.5f + bar.padY,
                bar.hitImage.h() + bar.spacing);
      else
        sImage.b(bar.upImage.g() + bar.upImage.f() - (bar.upImage.f() * bar.pivotX) - bar.selectedImage.f() * 0.5f +
                bar.padY, bar.hitImage.h() + bar.spacing);
    }

    /* Pause button (top right) and action buttons (bottom right) */
    final float BUTTONS_PAD_Y = 15f;
    // The pad is added after subtracting the button height, raising the pause button 15 above that
    // spot at the right edge.
    pauseButton.setPosition(viewport.j * viewport.m * 0.5f - pauseButton.getWidth(), viewport.a_5.b_4 + viewport.k_3 * viewport.m * 0.5f -
            pauseButton.getHeight() + BUTTONS_PAD_Y);

    // The rightmost action slot goes to the knife; its y is the bottom edge less a tenth of its
    // own height.
    knifeButton.setPosition(viewport.j * viewport.m * 0.5f - bombButton.getWidth(),
            viewport.a_5.b_4 - viewport.k_3 * viewport.m * 0.5f -
                    knifeButton.getHeight() * 0.1f);

    // Order matters: lightning reads the knife's new position and bomb reads lightning's, so all
    // three share one row.
    lightningButton.setPosition(
            knifeButton.getX() - lightningButton.getWidth(),
            knifeButton.getY()
    );
    bombButton.setPosition(
            lightningButton.getX() - bombButton.getWidth(),
            lightningButton.getY()
    );
  }

  public boolean isActionPressed(HudAction action) {
    switch (action)
    {
      // The pause button is never reported as pressed.
      case PAUSE: return false;
      case LIGHTNING: return lightningButton.pressed;
      case SLICE: return knifeButton.pressed;
      case BOMB: return bombButton.pressed;
    }
    // Reached only if an enum value has no case above.
    return false;
  }

  public void setActionPressed(HudAction action, boolean is)
  {
    switch (action)
    {
      // PAUSE has no pressed state here, so the call does nothing.
      case PAUSE:
        break;
      case LIGHTNING:
        lightningButton.setPressed(is);
        // Releasing a button restarts its cooldown from zero; pressing leaves elapsed untouched.
        if (!is) lightningButton.elapsed = 0;
        break;
      case SLICE:
        knifeButton.setPressed(is);
        if (!is) knifeButton.elapsed = 0;
        break;
      case BOMB:
        bombButton.setPressed(is);
        if (!is) bombButton.elapsed = 0;
        break;
    }
  }
}
