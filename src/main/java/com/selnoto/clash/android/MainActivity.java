package com.selnoto.clash.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import b.b.a.l;
import b.b.a.o.a.b_2;
import b.b.a.o.a.e;
import b.b.a.o.a.i;
import b.b.a.o.a.m;
import b.b.a.o.a.r;
import b.b.a.w.g;
import b.c.a.d.c0;
import b.d.b.a.g.a.nb2;
import b.d.b.a.g.a.uf;
import app.game.Game;
import app.ads.AdManager;
import app.ads.Analytics;
import app.ads.FeedbackNoClickListener;
import app.ads.FeedbackYesClickListener;
import app.ads.RatingNoClickListener;
import app.ads.RatingYesClickListener;
import app.progression.HeroStats;
import app.progression.LevelResult;
import app.screen.ScreenNavigator;
import app.ui.levelselect.FrameImage;
import app.hud.UpgradeScreen;

import c.a.a.a.f;

import com.selnoto.clash.R;

/**
 * This activity is game's entry point. It is responsible for initializing crash reporting,
 * ads and Libgdx, and for forwarding Android lifecycle events to the ad manager.
 * MainActivity also implements ScreenNavigator interface so the game can report screen
 * changes, and receives ad rewards as an AdManager.RewardListener.
 */

public class MainActivity extends b_2 implements ScreenNavigator, AdManager.RewardListener
{
    public AdManager platformHelper;
    public Game gameController;

    /**
     * Initializes Libgdx and creates UI elements.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        c0 core = new c0(1.0F, null, null, false);
        f.a(this, new c.a.a.a.l[] { new b.c.a.a_2(new b.c.a.b.b_2(), new b.c.a.c.a_2(), core) });

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        setContentView(R.layout.main);

        nb2.a().a(getApplicationContext(), getString(R.string.admob_app_id), null);

        b.b.a.o.a.d config = createConfig();

        platformHelper = new AdManager(this, this);

        gameController = new Game(platformHelper,
                                  new Analytics(this));
        // Lets the game report screen changes back to this activity.
        gameController.listener = this;

        ViewGroup layout = (ViewGroup) findViewById(R.id.game_layout);

        // Libgdx initialization with the game as application listener
        if (Build.VERSION.SDK_INT < 9)
        {
            throw new g("LibGDX requires Android API Level 9 or later.");
        }
        n_2 = new e();
        b.b.a.o.a.x.e resolutionStrategy = config.r;
        // A null resolution strategy in the config falls back to a default one.
        a_5 = new b.b.a.o.a.l(this, config,
                resolutionStrategy == null ? new b.b.a.o.a.x.a_2() : resolutionStrategy);
        View gameView = a_5.a_5;
        m input;
        try
        {
            input = (m) Class.forName("b.b.a.o.a.n")
                    .getConstructor(b.b.a.a_2.class, Context.class, Object.class, b.b.a.o.a.d.class)
                    .newInstance(this, this, gameView, config);
        }
        catch (Exception ex)
        {
            // A failure here cannot be recovered, so onCreate aborts.
            throw new RuntimeException("Couldn't construct AndroidInput, this should never happen", ex);
        }
        b_4 = input;
        c_4 = new b.b.a.o.a.f(this, config);
        getFilesDir();
        d = new i(getAssets(), getFilesDir().getAbsolutePath());
        e = new r(this, config);
        f_2 = gameController;
        g_2 = new Handler();
        o = config.s;
        p = config.o;
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService("clipboard");
        a(new b.b.a.o.a.a_2(this));
        a.d.b.a_2.e_3 = this;
        a.d.b.a_2.h_2 = b_4;
        a.d.b.a_2.g = c_4;
        a.d.b.a_2.i_3 = d;
        a.d.b.a_2.f = a_5;
        if (config.n)
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        a(p);
        b(o);
        // The listener is only attempted when o is set and the API level is at least 19; a failure
        // is logged and startup continues.
        if (o && Build.VERSION.SDK_INT >= 19)
        {
            try
            {
                Class<?> listenerClass = Class.forName("b.b.a.o.a.v");
                Object listener = listenerClass.newInstance();
                listenerClass.getDeclaredMethod("createListener", b.b.a.o.a.c_2.class).invoke(listener, this);
            }
            catch (Exception ex)
            {
                b("AndroidApplication", "Failed to create AndroidVisibilityListener", ex);
            }
        }
        // Only devices reporting a hardware keyboard set this input flag.
        if (getResources().getConfiguration().keyboard != Configuration.KEYBOARD_NOKEYS)
        {
            b_4.D = true;
        }

        // The game view is attached last, after input, graphics and the rest are in place.
        layout.addView(a_5.a_5);
    }

    /**
     * The back key opens the quit dialog, unless it is already open or the game has not yet built it.
     */
    @Override
    public void onBackPressed()
    {
        if (gameController.screenController != null && gameController.quitDialog != null && !gameController.quitDialogOpen)
        {
            gameController.screenController.perform(app.ui.levelselect.ScreenId.SCREEN_EXIT, 0, null);
        }
    }

    /**
     * Creates a Libgdx configuration.
     *
     * @return A new Libgdx configuration
     */
    private b.b.a.o.a.d createConfig()
    {
        b.b.a.o.a.d config = new b.b.a.o.a.d();
        config.h = false;
        config.i = false;
        config.j = false;
        // s is copied to o in onCreate and gates the visibility listener there.
        config.s = true;
        // n makes onCreate add FLAG_KEEP_SCREEN_ON.
        config.n = true;
        return config;
    }

    /** @see Activity#onDestroy() */
    @Override
    public void onDestroy()
    {
        // Ads are destroyed before the activity is.
        platformHelper.adView.a();
        ((uf) platformHelper.rewardedAd).a(platformHelper.activity);
        super.onDestroy();
    }

    /** @see Activity#onPause() */
    @Override
    public void onPause()
    {
        // Ads pause before the activity does.
        platformHelper.adView.b();
        ((uf) platformHelper.rewardedAd).b(platformHelper.activity);
        super.onPause();
    }

    /** @see Activity#onResume() */
    @Override
    public void onResume()
    {
        // Ads resume before the activity does.
        platformHelper.adView.c();
        ((uf) platformHelper.rewardedAd).c(platformHelper.activity);
        super.onResume();
    }

    /**
     * Called from the game logic when the active screen changes. Updates the ads
     * on the UI thread.
     *
     * @param screenId      Identifier of the new screen
     * @param args          Arguments passed along with the screen change
     */
    @Override
    public void onScreenChanged(final ScreenNavigator.ScreenId screenId, final Object args)
    {
        // Game code may call this off the UI thread, and Android views may only be touched on the
        // UI thread.
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                MainActivity.applyScreenChange(MainActivity.this, screenId, args);
            }
        });
    }

    public static void applyScreenChange(MainActivity activity, ScreenNavigator.ScreenId screenId, Object args)
    {
        switch (screenId)
        {
            // These screens hide the banner and return before the bottom-left banner at the end.
            case SPLASH:
            case UPGRADE:
            case GAME:
            {
                activity.platformHelper.adView.setVisibility(View.GONE);
                return;
            }
            case MAIN:
            case PAUSE:
            {
                activity.platformHelper.setAdGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                return;
            }
            // These screens and LEVEL_END fall through to the bottom-left banner.
            case SETTINGS:
            case CREDITS:
            case LEVEL:
            {
                break;
            }
            case LEVEL_END:
            {
                // Only a won fourth level shows the feedback dialog instead of an interstitial;
                // the banner is still shown afterwards.
                if ((args instanceof LevelResult) &&
                    ((LevelResult) args).succeeded &&
                    ((LevelResult) args).level == 4)
                {
                    // Ask for feedback once the fourth level has been won
                    new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.DialogTheme))
                            .setTitle("Enjoying Clash: Wrath of the Clans?")
                            .setPositiveButton("Yes!", new FeedbackYesClickListener(activity))
                            .setNegativeButton("Not really", new FeedbackNoClickListener(activity))
                            .show();
                }
                else
                {
                    activity.platformHelper.showInterstitial();
                }
                break;
            }
            // Any other id leaves the ads exactly as they were.
            default:
            {
                return;
            }
        }
        activity.platformHelper.setAdGravity(Gravity.BOTTOM | Gravity.LEFT);
    }

    public static void showRatingPrompt(MainActivity activity)
    {
        new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.DialogTheme))
                .setTitle("How about giving us 5 stars on Google Play?")
                .setPositiveButton("Ok, sure", new RatingYesClickListener(activity))
                .setNegativeButton("No, thanks", new RatingNoClickListener(activity))
                .show();
    }

    /**
     * Adds the rewarded money to the saved stats and, if the upgrade screen is open,
     * to the money shown there.
     */
    @Override
    public void onReward(int amount)
    {
        HeroStats stats = HeroStats.load();
        if (stats == null)
        {
            // With no saved stats, the reward goes onto default stats for level 1 so it is never
            // lost.
            stats = HeroStats.loadDefault(1);
        }
        stats.money += amount;
        stats.save();
        l screen = gameController.screen;
        if (screen instanceof UpgradeScreen)
        {
            UpgradeScreen upgradeScreen = (UpgradeScreen) screen;
            // The screen keeps its own HeroStats copy, so the reward is added there as well;
            // otherwise the label would show the old balance until the stats are reloaded.
            int money = upgradeScreen.heroStats.money += amount;
            upgradeScreen.moneyLabel.setText(Integer.toString(money));
            FrameImage coinIcon = upgradeScreen.moneyBg;
            // The money box widens with the label, as UpgradeScreen does: with a label width of 40
            // it becomes 125 wide, and its y stays the same.
            float x = upgradeScreen.moneyLabel.textWidth + 85.0F;
            float y = coinIcon.y;
            coinIcon.width = x;
            coinIcon.y = y;
            upgradeScreen.refreshUi();
        }
    }
}
