/*
 * Builds and runs the hero upgrade shop shown between levels. The constructor loads HeroStats,
 * UpgradeSave and the Upgrade table, lays out widgets around the origin and wires their listeners.
 * Choosing one of eight toggles shows that upgrade's name, description, cost and tier. The buy
 * button then takes the price for the current tier from heroStats.money and raises the matching
 * UpgradeSave counter, which getLevel reads back as the index into the price array. Progress is
 * written to storage only when the next button is pressed, which also starts the exit slide toward
 * the game screen for the level given to the constructor.
 */
package app.hud;

import app.game.Game;
import app.ads.AdManager;
import app.ads.RewardedAdLoader;
import app.assets.GameAssets;
import app.assets.SoundManager.SoundEffect;
import app.progression.HeroStats;
import app.progression.Upgrade;
import app.progression.Upgrade.UpgradeType;
import app.progression.UpgradeSave;
import app.ui.levelselect.Button;
import app.ui.levelselect.ClickListener;
import app.ui.levelselect.ColoredLabel;
import app.ui.levelselect.FrameImage;
import app.ui.levelselect.ScreenId;
import app.ui.levelselect.Sprite;
import app.ui.levelselect.TextLabel;
import app.ui.levelselect.ToggleButton;
import app.ui.levelselect.WobbleImage;
import app.ui.levelselect.Widget;
import app.game.FittedCamera;
import app.game.VirtualSize;

import java.util.EnumMap;

public class UpgradeScreen extends GameScreen {

  /**
   * Indexed by the number of tiers already bought, so with none bought the label reads "I". The
   * toggle listener indexes it only while that count is below the upgrade's price array length.
   */
  public static final String[] ROMAN_NUMERALS = new String[] {
      "I", "II", "III", "IV", "V"
  };

  /**
   * Falls back to the default stats for 1 when no saved stats load; holds the money that purchases
   * spend.
   */
  public HeroStats            heroStats;
  /**
   * Per-type counters of tiers bought; getLevel maps each UpgradeType to its field here.
   */
  public UpgradeSave          upgradeSave;
  /**
   * Upgrade definitions keyed by type, loaded using heroStats.order, each with one price per tier.
   */
  public EnumMap<UpgradeType, Upgrade> upgrades;

  public Sprite               background;
  public Sprite               backgroundPart2;
  
  public Button resumeButton;
  
  public FrameImage moneyBg;
  /**
   * selectedItemBg, powerButton and levelLabel are hidden together by refreshUi and shown together
   * by the toggle listener when an upgrade is selected.
   */
  public Sprite     selectedItemBg;
  public Sprite     powerButton;
  /**
   * Stays disabled until a toggle selection finds a further tier the player can afford.
   */
  public WobbleImage     buyUpgradeButton;

  public ToggleButton      damageToggle;
  public ToggleButton      throwDistanceToggle;
  public ToggleButton      staminaToggle;
  public ToggleButton      staminaRecoveryToggle;
  public ToggleButton      healthToggle;
  public ToggleButton      healthRecoveryToggle;
  public ToggleButton      critChanceToggle;
  public ToggleButton      critDamageToggle;
  
  public TextLabel         promptLabel;
  public TextLabel         levelLabel;
  public TextLabel         nameLabel;
  public TextLabel         descriptionLabel;
  public TextLabel         costLabel;
  public TextLabel         moneyLabel;

  /**
   * level is kept only to pass on to the game screen when the next button is pressed.
   */
  public UpgradeScreen(final int level) {
    heroStats = HeroStats.load();
    if (heroStats == null) {
      heroStats = HeroStats.loadDefault(1);
    }
    upgradeSave = UpgradeSave.load();
    upgrades = Upgrade.load(heroStats.order);
        
    background = new Sprite("common", "part2/bg_hero_level");
    backgroundPart2 = new Sprite("common", "bg_hero_level_part2");    
    
    // Half the combined width of the two background pieces lies to the left of zero, so the pair
    // laid side by side is centred; for widths 1024 and 512, minX is -768.
    final float minX = -(background.getWidth() + backgroundPart2.getWidth()) * 0.5f;
    final float minY = -background.getHeight() * 0.5f;
    background.image.b(minX, minY);
    // The second piece starts at the right edge of the first, at the same y.
    backgroundPart2.image.b(background.getX() + background.getWidth(), background.getY());

    resumeButton = new Button("common", "button_resume");
    // Mirrored horizontally; the next button uses the same texture unmirrored.
    resumeButton.flip(true, false);
    resumeButton.listener = new ClickListener() {
      @Override
      public void onClick(final Widget widget) {
        GameAssets.instance.soundManager.playSound(SoundEffect.BUTTON);
        // Leaves at once, without the exit slide and without saving heroStats or upgradeSave.
        nextScreen.perform(ScreenId.SCREEN_SELECT_LEVEL_LOAD, 0, null);
      }
    };    
    actors.add(resumeButton);
        
    final FrameImage bgInner = new FrameImage("common", "level_bg_inner");
    bgInner.width  = 807;
    bgInner.height = 637;
    // Centred on the origin: 807 by 637 gives x -403.5 and y -318.5.
    bgInner.x      = -bgInner.width  * 0.5f;
    bgInner.y      = -bgInner.height * 0.5f;
    actors.add(bgInner);
        
    final FrameImage semiBg = new FrameImage("common", "semitransparent_bg");
    semiBg.width  = bgInner.width - 40;
    semiBg.height = 210;
    semiBg.x = -semiBg.width * 0.5f;
    // 767 units wide, 20 in from each side of the inner frame, spanning y -65 to 145.
    semiBg.y = -65;
    actors.add(semiBg);
        
    moneyBg = new FrameImage("common", "money_bg");
    moneyBg.width  = 125;
    moneyBg.height = 70;
    moneyBg.x = bgInner.x + 20;
    // Near the inner frame's top-left, 100 below its top: -318.5 + 637 - 70 - 100 gives y 148.5.
    moneyBg.y = bgInner.y + bgInner.height - moneyBg.height - 100;
    actors.add(moneyBg);
        
    selectedItemBg = new Sprite("common", "upgrade_item_bg_selected");
    selectedItemBg.visible = false;
    selectedItemBg.image.b(semiBg.x + 8, semiBg.y + 8);
    actors.add(selectedItemBg);
    
    powerButton = new Sprite("common", "button_power");
    powerButton.visible = false;
    // Reads selectedItemBg's getX and getY, so the selection background must be placed first; the
    // icon sits 8 in from its left and 10 below its top.
    powerButton.image.b(
        selectedItemBg.getX() + 8, 
        selectedItemBg.getY() + selectedItemBg.getHeight() - powerButton.getHeight() - 10);
    actors.add(powerButton);
    
    buyUpgradeButton = new WobbleImage("common", "button_buyupgrade");
    buyUpgradeButton.enabled = false;
    buyUpgradeButton.active = false;
    buyUpgradeButton.image.b(238, -69.5f);
    buyUpgradeButton.listener = new ClickListener() {
      @Override
      public void onClick(final Widget widget) {
        Game.analytics.trackEvent("Upgrade Buy Upgrade", null);
        GameAssets.instance.soundManager.playSound(SoundEffect.BUY);
        Upgrade upgrade;
        // At most one toggle is checked, because the toggle listener unchecks all of them through
        // refreshUi before checking the one clicked; the chain tests them in this fixed order.
        if (damageToggle.checked) {
          // The value sent is the tier count after this purchase, for example 1 for the first
          // damage tier.
          Game.analytics.trackEvent("Upgrade Power", upgradeSave.damage + 1L);
          upgrade = upgrades.get(UpgradeType.DAMAGE);
          // The price is read at the current count before it is incremented, so buying from 0
          // costs price[0] and the next purchase costs price[1].
          heroStats.money -= upgrade.price[getLevel(UpgradeType.DAMAGE)];
          upgradeSave.damage++;
        } else if (staminaToggle.checked) {
          Game.analytics.trackEvent("Upgrade Stamina", upgradeSave.maxStamina + 1L);
          upgrade = upgrades.get(UpgradeType.MAX_STAMINA);
          heroStats.money  -= upgrade.price[getLevel(UpgradeType.MAX_STAMINA)];
          upgradeSave.maxStamina++;
        } else if (healthToggle.checked) {
          Game.analytics.trackEvent("Upgrade Health", upgradeSave.health + 1L);
          upgrade = upgrades.get(UpgradeType.HEALTH);
          heroStats.money -= upgrade.price[getLevel(UpgradeType.HEALTH)];
          upgradeSave.health++;
        } else if (healthRecoveryToggle.checked) {
          Game.analytics.trackEvent("Upgrade Health Recovery", upgradeSave.healthRecoverySpeed + 1L);
          upgrade = upgrades.get(UpgradeType.HEALTH_RECOVERY_SPEED);
          heroStats.money -= upgrade.price[getLevel(UpgradeType.HEALTH_RECOVERY_SPEED)];
          upgradeSave.healthRecoverySpeed++;
        } else if (staminaRecoveryToggle.checked) {
          Game.analytics.trackEvent("Upgrade Stamina Recovery", upgradeSave.staminaRecoverySpeed + 1L);
          upgrade = upgrades.get(UpgradeType.STAMINA_RECOVERY_SPEED);
          heroStats.money -= upgrade.price[getLevel(UpgradeType.STAMINA_RECOVERY_SPEED)];
          upgradeSave.staminaRecoverySpeed++;
        } else if (throwDistanceToggle.checked) {
          Game.analytics.trackEvent("Upgrade Throw Distance", upgradeSave.throwDistance + 1L);
          upgrade = upgrades.get(UpgradeType.THROW_DISTANCE);
          heroStats.money -= upgrade.price[getLevel(UpgradeType.THROW_DISTANCE)];
          upgradeSave.throwDistance++;
        } else if (critChanceToggle.checked) {
          Game.analytics.trackEvent("Upgrade Crit Chance", upgradeSave.critChance + 1L);
          upgrade = upgrades.get(UpgradeType.CRIT_CHANCE);
          heroStats.money -= upgrade.price[getLevel(UpgradeType.CRIT_CHANCE)];
          upgradeSave.critChance++;
        } else if (critDamageToggle.checked) {
          Game.analytics.trackEvent("Upgrade Crit Damage", upgradeSave.critDamage + 1L);
          upgrade = upgrades.get(UpgradeType.CRIT_DAMAGE);
          heroStats.money -= upgrade.price[getLevel(UpgradeType.CRIT_DAMAGE)];
          upgradeSave.critDamage++;
        }
        moneyLabel.setText(Integer.toString(heroStats.money));
        // Widens the money frame to 85 units beyond the new label width, the same rule the
        // constructor uses.
        moneyBg.width = moneyLabel.textWidth + 85;
        // Clears the selection, so the player must select again before another purchase, and that
        // selection recomputes whether the buy button is enabled.
        refreshUi();
        System.out.println(upgradeSave);
      }
    };
    actors.add(buyUpgradeButton);
    
    final ClickListener toggleListener = new ClickListener() {
      @Override
      public void onClick(final Widget widget) {
        GameAssets.instance.soundManager.playSound(SoundEffect.BUTTON_SELECT);
        // Runs first to uncheck every toggle and clear the detail labels; the clicked toggle is
        // checked again below, which keeps at most one selected.
        refreshUi();
        Upgrade upgrade;
        // Each toggle's userData holds its UpgradeType, set where the toggles are created.
        final UpgradeType type = widget.findActor(UpgradeType.class);
        upgrade = upgrades.get(type);
        final int level = getLevel(type);
        ((ToggleButton)widget).setChecked(true);
        promptLabel.visible = false;
        // Enabled only if a further tier exists and money covers it; with a three-entry price
        // array and level 3, the first test fails and the button stays disabled.
        buyUpgradeButton.enabled = (upgrade.price.length > level && heroStats.money >= upgrade.price[level]);
        nameLabel.setText(upgrade.name);        
        descriptionLabel.setText(upgrade.description);
        powerButton.image.a(GameAssets.instance.textureLoader.getRegion("common", type.getTextureName()));
        // When every tier is bought, the level shows MAX and costLabel stays empty, having been
        // cleared by refreshUi.
        if (upgrade.price.length > level) {
          costLabel.setText("COST: " + upgrade.price[level]);
          levelLabel.setText(ROMAN_NUMERALS[level]);
        } else {
          levelLabel.setText("MAX");
        }
        // Recentred because the text width changes, for example between "I" and "MAX".
        levelLabel.x = 
            selectedItemBg.getX() + selectedItemBg.getWidth() * 0.5f - levelLabel.textWidth * 0.5f;
        buyUpgradeButton.active = true;
        selectedItemBg.visible = true;
        powerButton.visible = true;
        levelLabel.visible = true;
      }
    };

    damageToggle = new ToggleButton("common", "button_power", "button_power_checked");
    // The eight toggles form two rows, at y -300 and -190, in four columns 140 apart from x -385
    // to 35; userData ties each one to the UpgradeType the listeners act on.
    damageToggle.image.b(-385, -300);
    damageToggle.userData = UpgradeType.DAMAGE;
    damageToggle.listener = toggleListener;
    actors.add(damageToggle);

    throwDistanceToggle = new ToggleButton("common", "button_throw_distance", "button_throw_distance_checked");
    throwDistanceToggle.image.b(-385, -190);
    throwDistanceToggle.userData = UpgradeType.THROW_DISTANCE;
    throwDistanceToggle.listener = toggleListener;
    actors.add(throwDistanceToggle);
    
    staminaToggle = new ToggleButton("common", "button_stamina", "button_stamina_checked");
    staminaToggle.image.b(-245, -300);
    staminaToggle.userData = UpgradeType.MAX_STAMINA;
    staminaToggle.listener = toggleListener;
    actors.add(staminaToggle);

    staminaRecoveryToggle = new ToggleButton("common", "button_stamina_recovery", "button_stamina_recovery_checked");
    staminaRecoveryToggle.image.b(-245, -190);
    staminaRecoveryToggle.userData = UpgradeType.STAMINA_RECOVERY_SPEED;
    staminaRecoveryToggle.listener = toggleListener;
    actors.add(staminaRecoveryToggle);
    
    healthToggle = new ToggleButton("common", "button_base", "button_base_checked");
    healthToggle.image.b(-105, -300);
    healthToggle.userData = UpgradeType.HEALTH;
    healthToggle.listener = toggleListener;
    actors.add(healthToggle);
    
    healthRecoveryToggle = new ToggleButton("common", "button_base_recovery", "button_base_recovery_checked");
    healthRecoveryToggle.image.b(-105, -190);
    healthRecoveryToggle.userData = UpgradeType.HEALTH_RECOVERY_SPEED;
    healthRecoveryToggle.listener = toggleListener;
    actors.add(healthRecoveryToggle);
    
    critChanceToggle = new ToggleButton("common", "button_crit_chance", "button_crit_chance_checked");
    critChanceToggle.image.b(35, -300);
    critChanceToggle.userData = UpgradeType.CRIT_CHANCE;
    critChanceToggle.listener = toggleListener;
    actors.add(critChanceToggle);
    
    critDamageToggle = new ToggleButton("common", "button_crit_damage", "button_crit_damage_checked");
    critDamageToggle.image.b(35, -190);
    critDamageToggle.userData = UpgradeType.CRIT_DAMAGE;
    critDamageToggle.listener = toggleListener;
    actors.add(critDamageToggle);

    final Button nextButton = new Button("common", "button_resume");
    nextButton.image.b(250, -300);
    nextButton.listener = new ClickListener() {
      @Override
      public void onClick(final Widget widget) {
        Game.analytics.trackEvent("Upgrade Next", null);
        GameAssets.instance.soundManager.playSound(SoundEffect.BUTTON);
        // The only place in this screen where heroStats and upgradeSave are saved, so purchases
        // made here persist only through this button.
        heroStats.save();
        upgradeSave.save();
        // Carries the level given to the constructor; act fires it once the exit slide passes
        // stateTime 1.
        pendingTransition = new ScreenTransition(ScreenId.SCREEN_GAME, level);
        state             = ScreenState.EXITING;
        // Resetting stateTime makes the exit slide start from its beginning.
        stateTime         = 0;
      }      
    };
    actors.add(nextButton);

    final b.b.a.q.q.c_2 defaultFont = GameAssets.instance.fontLoader.getFont("default");
    final b.b.a.q.q.c_2 detailFont = GameAssets.instance.fontLoader.getFont("upgradedetail");
    final b.b.a.q.q.c_2 levelFont = GameAssets.instance.fontLoader.getFont("upgradelevel");
    final b.b.a.q.q.c_2 numbersFont = GameAssets.instance.fontLoader.getFont("numbers");
    
    TextLabel label;
    label = new TextLabel(defaultFont, "UPGRADE");
    label.x = -label.textWidth * 0.5f;
    label.y = 310;
    actors.add(label);

    promptLabel = new TextLabel(defaultFont, "SELECT AN UPGRADE");
    promptLabel.x = semiBg.x + semiBg.width * 0.5f - promptLabel.textWidth * 0.5f;
    promptLabel.y = semiBg.y + semiBg.height * 0.5f + promptLabel.textHeight * 0.5f;
    actors.add(promptLabel);
    
    levelLabel = new TextLabel(levelFont, ROMAN_NUMERALS[0]);
    levelLabel.visible = false;
    levelLabel.x = selectedItemBg.getX() + selectedItemBg.getWidth() * 0.5f - levelLabel.textWidth * 0.5f;
    levelLabel.y = selectedItemBg.getY() + levelLabel.textHeight + 30;
    actors.add(levelLabel);
    
    nameLabel = new TextLabel(detailFont, null);
    // Name, description and cost share this left edge, 10 units right of the selection background.
    nameLabel.x = selectedItemBg.getX() + selectedItemBg.getWidth() + 10;
    nameLabel.y = 130;
    actors.add(nameLabel);
    
    descriptionLabel = new TextLabel(detailFont, null);
    descriptionLabel.wrap = true;
    // Limits wrapped description text to the gap between the name column and the buy button, minus
    // 10. This reads buyUpgradeButton.getX(), so the buy button must be placed first.
    descriptionLabel.textWidth = buyUpgradeButton.getX() - nameLabel.x - 10;
    descriptionLabel.x = nameLabel.x;
    descriptionLabel.y = 90;
    actors.add(descriptionLabel);
    
    costLabel = new TextLabel(detailFont, null);
    costLabel.x = nameLabel.x;
    costLabel.y = -15;
    actors.add(costLabel);

    moneyLabel = new TextLabel(numbersFont, Integer.toString(heroStats.money));
    moneyLabel.x = moneyBg.x + 65;
    // Centred vertically on the money frame, then raised 12 more.
    moneyLabel.y = moneyBg.y + moneyBg.height * 0.5f + moneyLabel.textHeight * 0.5f + 12;
    actors.add(moneyLabel);
    // The frame width follows the text, 85 units beyond the label width; the buy listener repeats
    // this after money changes.
    moneyBg.width = moneyLabel.textWidth + 85;
    
    label = new ColoredLabel(defaultFont, "GET FREE COINS");
    // Right-aligned 25 units in from the inner frame's right edge, on the same line as the money
    // label.
    label.x = bgInner.x + bgInner.width - label.textWidth - 25;
    label.y = moneyLabel.y;
    label.setColor(0.8f, 0.4f, 0.2f);
    label.clickable = true;
    label.listener = new ClickListener() {
      @Override
      public void onClick(final Widget widget) {
        final AdManager adManager = (AdManager)Game.platform;
        // Game.platform must be an AdManager, or the cast throws. The loader is run on the
        // Android activity's UI thread.
        adManager.activity.runOnUiThread(new RewardedAdLoader(adManager));          
      }
    };
    actors.add(label);
  }
  
  @Override
  public void act(final float delta) {
    viewport.a_5.a(0, 0, 0);
    viewport.a();
    batch.a(viewport.f);
    
    batch.k();
    // The two background pieces are drawn first in every state, before the switch decides how the
    // widgets act.
    background.draw(batch, delta);
    backgroundPart2.draw(batch, delta);
    batch.l();
    
    // the screen slides in vertically while entering and out while exiting
    switch (state) {
      case ENTERING:
        // While stateTime is below 1 the slide offset is set; once it passes 1 the state becomes
        // IDLE and stateTime is reset. At exactly 1 neither branch runs.
        if (stateTime < 1) {
          final float offset = 1 - b.b.a.s.d.j.a(stateTime);
          viewport.a_5.a(0, -viewport.k_3 * offset, 0);
        } else if (stateTime > 1) {
          state     = ScreenState.IDLE;
          stateTime = 0;
        }
        super.act(delta);
        break;
      case EXITING:
        // Widgets act only while the slide runs; once stateTime passes 1, only the pending
        // transition fires and super.act is no longer called.
        if (stateTime < 1) {
          final float offset = b.b.a.s.d.j.a(stateTime);
          viewport.a_5.a(0, -viewport.k_3 * offset, 0);
          super.act(delta);
        } else if (stateTime > 1) {
          if (pendingTransition != null) {
            pendingTransition.fire();
          }
        }
        break;
      default:
        super.act(delta);
        break;
    }         
  }
  
  /**
   * Returns the screen to its nothing-selected state: all toggles unchecked, detail labels
   * cleared, prompt shown, buy button off and selection visuals hidden. Called after each purchase
   * and at the start of each selection.
   */
  public final void refreshUi() {
    nameLabel.setText(null);
    descriptionLabel.setText(null);
    costLabel.setText(null);
    promptLabel.visible = true;
    damageToggle.setChecked(false);
    staminaToggle.setChecked(false);
    healthToggle.setChecked(false);
    throwDistanceToggle.setChecked(false);
    staminaRecoveryToggle.setChecked(false);
    healthRecoveryToggle.setChecked(false);
    critChanceToggle.setChecked(false);
    critDamageToggle.setChecked(false);
    buyUpgradeButton.enabled = false;
    buyUpgradeButton.active = false;
    selectedItemBg.visible = false;
    powerButton.visible = false;
    levelLabel.visible = false;    
  }
  
  /**
   * Reads the tier count for a type from upgradeSave; the result is also the index of the next
   * price, and any type not listed gives 0.
   */
  public final int getLevel(final UpgradeType type) {
    switch (type) {
      case DAMAGE:
        return upgradeSave.damage;
      case MAX_STAMINA:
        return upgradeSave.maxStamina;
      case HEALTH:
        return upgradeSave.health;
      case STAMINA_RECOVERY_SPEED:
        return upgradeSave.staminaRecoverySpeed;
      case HEALTH_RECOVERY_SPEED:
        return upgradeSave.healthRecoverySpeed;
      case THROW_DISTANCE:
        return upgradeSave.throwDistance;
      case CRIT_CHANCE:
        return upgradeSave.critChance;
      case CRIT_DAMAGE:
        return upgradeSave.critDamage;
    }
    return 0;
  }
  
  @Override
  public void resize(final int width, final int height) {
    super.resize(width, height);
    // The viewport must be a FittedCamera for this cast.
    final VirtualSize size = ((FittedCamera)viewport).size;
    // Recomputed on each resize to stay 30 units in from the top-left corner of the virtual size;
    // for 1280 by 720, x is -610 and y is 330 minus the button height.
    resumeButton.setPosition(
        -size.width * 0.5f + 30,
        size.height * 0.5f - resumeButton.getHeight() - 30);        
  }  
}
