/*
 * Pause overlay shown over a given viewport: a black backdrop, a panel, three navigation buttons
 * and sound and music toggles. Each navigation button stores a ScreenTransition, enters EXITING
 * and zeroes stateTime; act() then drives layoutButtons through animateTransition for one unit of
 * stateTime and fires the transition. layoutButtons(f) places everything from a progress value,
 * where f = 0 is the resting layout and f = 1 has the panel and buttons slid fully away and the
 * backdrop transparent. show() lowers music volume to 0.25 and hide() restores it to 1.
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
import app.ui.levelselect.ToggleButton;
import app.ui.levelselect.Widget;

	public class PauseMenu extends GameScreen
	{
		public Sprite background;
		public FrameImage dimmer;
		public Button resumeButton;
		public Button restartButton;
		public Button menuButton;
		public ToggleButton soundButton;
		public ToggleButton musicButton;

		public PauseMenu(b.b.a.q.h viewport)
		{
			super(viewport);

			background = new Sprite("common", "pixel");
			background.image.c(0, 0, 0, 1);
			background.image.d(1280, 960);
			// A 1280 by 960 black pixel, centered in x with its bottom at -360; its alpha is set
			// in layoutButtons.
			background.image.b(-background.getWidth() * 0.5f, -360);
			actors.add(background);

			dimmer = new FrameImage("common", "semitransparent_bg");
			dimmer.width = 748;
			dimmer.height = 170;
			actors.add(dimmer);

			resumeButton = new Button("common", "button_resume");
			resumeButton.listener = new ClickListener() {
				@Override
				public void onClick(Widget widget)
				{
					Game.analytics.trackEvent("Pause Resume", null);
					GameAssets.instance.soundManager.playSound(SoundManager.SoundEffect.BUTTON);
					pendingTransition = new ScreenTransition(ScreenId.RESUME, 0);
					state = ScreenState.EXITING;
					// Zeroing stateTime makes act() run the full exit animation from the start.
					stateTime = 0;
				}
			};
			actors.add(resumeButton);

			restartButton = new Button("hud", "button_restart");
			restartButton.listener = new ClickListener() {
				@Override
				public void onClick(Widget widget)
				{
					Game.analytics.trackEvent("Pause Restart", null);
					GameAssets.instance.soundManager.playSound(SoundManager.SoundEffect.BUTTON);
					pendingTransition = new ScreenTransition(ScreenId.RESTART, 0);
					state = ScreenState.EXITING;
					stateTime = 0;
				}
			};
			actors.add(restartButton);

			menuButton = new Button("hud", "button_menu");
			menuButton.listener = new ClickListener() {
				@Override
				public void onClick(Widget widget)
				{
					Game.analytics.trackEvent("Pause Main Menu", null);
					GameAssets.instance.soundManager.playSound(SoundManager.SoundEffect.BUTTON);
					pendingTransition = new ScreenTransition(ScreenId.SCREEN_MAIN_MENU_LOAD, 0);
					state = ScreenState.EXITING;
					stateTime = 0;
				}
			};
			actors.add(menuButton);

			soundButton = new ToggleButton("hud", "button_sound_off", "button_sound_on");
			// The toggle starts out matching the sound manager's current flag.
			soundButton.setChecked(GameAssets.instance.soundManager.soundEnabled);
			soundButton.listener = new ClickListener() {
				@Override
				public void onClick(Widget w)
				{
					Game.analytics.trackEvent(
							"Pause Sound",
							Long.valueOf(GameAssets.instance.soundManager.soundEnabled ? 1L : 0L));
					GameAssets.instance.soundManager.playSound(SoundManager.SoundEffect.BUTTON);
					// toggleSound()'s return value sets the button, so it shows the new state.
					soundButton.setChecked(GameAssets.instance.soundManager.toggleSound());
				}
			};
			actors.add(soundButton);

			musicButton = new ToggleButton("hud", "button_music_off", "button_music_on");
			musicButton.setChecked(GameAssets.instance.soundManager.musicEnabled);
			musicButton.listener = new ClickListener() {
				@Override
				public void onClick(Widget w)
				{
					Game.analytics.trackEvent(
							"Pause Music",
							Long.valueOf(GameAssets.instance.soundManager.musicEnabled ? 1L : 0L));
					GameAssets.instance.soundManager.playSound(SoundManager.SoundEffect.BUTTON);
					musicButton.setChecked(GameAssets.instance.soundManager.toggleMusic());
				}
			};
			actors.add(musicButton);
		}

		/**
		 * ENTERING uses 1 minus the curve and EXITING the curve itself, so the two animations run
		 * in opposite directions over stateTime; any other state leaves the layout untouched.
		 */
		public final void animateTransition()
		{
			float f;
			switch (state)
			{
				case ENTERING:
					f = 1 - b.b.a.s.d.d.a(stateTime);
					break;
				case EXITING:
					f = b.b.a.s.d.d.a(stateTime);
					break;
				default:
					return;
			}

			layoutButtons(f);
		}

		@Override
		public void act(float delta)
		{
			switch (state)
			{
				case ENTERING:
					if (stateTime < 1)
					{
						animateTransition();
					}
					else
					{
						// Entering ends once stateTime reaches 1.
						setState(ScreenState.IDLE);
					}
					break;
				case EXITING:
					if (stateTime < 1)
					{
						animateTransition();
					}
					else if (pendingTransition != null)
					{
						// There is no return here, so super.act still runs in the frame the
						// transition fires; with no pending transition the screen stays in EXITING
						// past 1 with no further animation.
						pendingTransition.fire();
					}
					break;
			}

			super.act(delta);
		}

		public void onReset()
		{
			setState(ScreenState.IDLE);
			// Snaps straight to the resting layout, with no animation.
			layoutButtons(0);
		}

		public final void layoutButtons(float f)
		{
			// Alpha is 0.3 at f = 0 and falls to 0 at f = 1; for example, f = 0.5 gives 0.15.
			background.alpha = 0.3f - f * 0.3f;

			// Half of the resume button's width shifts all five buttons.
			float buttonWidth = resumeButton.getWidth() * 0.5f;
			float offset;

			// Slides the panel vertically by up to 480, half of 960, at f = 1.
			offset = 0.5f * 960 * f;
			dimmer.x = -dimmer.width * 0.5f;
			dimmer.y = -dimmer.height * 0.5f + offset;

			// Up to 640 sideways: the three navigation buttons subtract it and the two toggles add
			// it, so the groups move apart; f = 0.5 moves each by 320.
			offset = 0.5f * 1280 * f;
			resumeButton.setPosition(
					-300 - buttonWidth - offset, -resumeButton.getHeight() * 0.5f - 5);
			restartButton.setPosition(
					-180 - buttonWidth - offset, -restartButton.getHeight() * 0.5f - 5);
			menuButton.setPosition(
					-50 - buttonWidth - offset, -menuButton.getHeight() * 0.5f - 5);
			soundButton.image.b(
					180 - buttonWidth + offset, -soundButton.getHeight() * 0.5f - 5);
			musicButton.image.b(
					300 - buttonWidth + offset, -musicButton.getHeight() * 0.5f - 5);
		}

		@Override
		public void show()
		{
			// Music stays at a quarter volume while the menu is shown.
			GameAssets.instance.soundManager.setMusicVolume(0.25f);
			super.show();
		}

		@Override
		public void hide()
		{
			super.hide();
			GameAssets.instance.soundManager.setMusicVolume(1);
		}
	}
