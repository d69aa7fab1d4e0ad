/*
 * Builds the level-selection screen: a two-part background drawn by hand each frame, a back button
 * to the main menu, a framed level pager with left and right arrows, page dots and a title. Arrow
 * clicks and horizontal flings both page the carousel, and each keeps the two arrows' active flags
 * in step with what previousPage() or nextPage() returns. Picking a level stores a pending
 * transition to the upgrade screen and enters EXITING; act() then animates for one unit of
 * stateTime and fires it. A press that lands on the carousel arms swipePending, the fling handler
 * uses it up, and the other gesture callbacks clear it.
 */
package app.hud;

import app.game.Game;
import app.assets.GameAssets;
import app.assets.SoundManager;
import app.ui.levelselect.Button;
import app.ui.levelselect.ClickListener;
import app.ui.levelselect.FrameImage;
import app.ui.levelselect.LevelPager;
import app.ui.levelselect.RepeatedImage;
import app.ui.levelselect.ScreenId;
import app.ui.levelselect.Sprite;
import app.ui.levelselect.TextLabel;
import app.ui.levelselect.Widget;
import app.game.FittedCamera;

	public class LevelSelectScreen extends GameScreen
	{
		public Sprite background;
		public Sprite backgroundPart2;
		public Button backButton;
		public FrameImage levelFrame;
		public LevelPager levelCarousel;
		public Button leftArrow;
		public Button rightArrow;
		/**
		 * Set only when a press hits the carousel, so a fling pages only if it began there; every
		 * other gesture callback resets it.
		 */
		public boolean swipePending = false;

		public LevelSelectScreen()
		{
			// both background halves are drawn directly in act(), not as actors
			background = new Sprite("common", "part2/bg_hero_level");
			backgroundPart2 = new Sprite("common", "bg_hero_level_part2");
			// The combined width centers the pair: the first half starts at -totalWidth/2 and the
			// second follows at its right edge with the same y. For example, widths 600 and 400
			// give 1000, so the first starts at x -500 and the second at x 100.
			float totalWidth = backgroundPart2.getWidth() + background.getWidth();
			background.image.b(-totalWidth * 0.5f, -background.getHeight() * 0.5f);
			backgroundPart2.image.b(background.getX() + background.getWidth(), background.getY());

			backButton = new Button("common", "button_resume");
			backButton.image.a(true, false);
			backButton.listener = new ClickListener() {
				@Override
				public void onClick(Widget widget)
				{
					GameAssets.instance.soundManager.playSound(SoundManager.SoundEffect.BUTTON);
					// Leaves at once through nextScreen, with none of the EXITING animation that
					// level selection goes through.
					nextScreen.perform(ScreenId.SCREEN_MAIN_MENU, 0, null);
				}
			};
			actors.add(backButton);

			levelFrame = new FrameImage("common", "level_bg_inner");
			levelFrame.width = 807;
			levelFrame.height = 637;
			// Minus half the width and height centers the frame on the origin: 807 / 2 = 403.5 and
			// 637 / 2 = 318.5.
			levelFrame.x = -403.5f;
			levelFrame.y = -318.5f;
			actors.add(levelFrame);

			b.b.a.q.q.c_2 font = GameAssets.instance.fontLoader.getFont("default");

			levelCarousel = new LevelPager(font);
			// Scrolls left by half the width of five tiles, measured from the first level, so that
			// a row of five is centered, at y 70.
			levelCarousel.scrollTo(-0.5f * 5 * levelCarousel.levels.get(0).getWidth(), 70);
			levelCarousel.listener = new LevelPager.LevelSelectListener() {
				@Override
				public void onLevelSelected(int level)
				{
					GameAssets.instance.soundManager.playSound(SoundManager.SoundEffect.BUTTON);
					// Only stored here; act() fires it once the exit animation reaches stateTime
					// 1.
					pendingTransition = new ScreenTransition(ScreenId.SCREEN_UPGRADE, level);
					setState(ScreenState.EXITING);
				}
			};
			actors.add(levelCarousel);

			leftArrow = new Button("menu", "level_arrow_right");
			// Starts disabled, while the right arrow is enabled only when the pager has more than
			// one page.
			leftArrow.active = false;
			leftArrow.image.a(true, false);
			// Sits 30 units left of the frame's left edge and is centered vertically.
			leftArrow.setPosition(
					-levelFrame.width * 0.5f - leftArrow.getWidth() - 30,
					-leftArrow.getHeight() * 0.5f);
			leftArrow.listener = new ClickListener() {
				@Override
				public void onClick(Widget widget)
				{
					Game.analytics.trackEvent("Select Level Left", null);
					GameAssets.instance.soundManager.playSound(SoundManager.SoundEffect.BUTTON);
					rightArrow.active = true;
					// Stepping back always leaves a page ahead, so right is re-enabled, and
					// previousPage()'s result decides whether left stays enabled.
					leftArrow.active = levelCarousel.previousPage();
				}
			};
			actors.add(leftArrow);

			rightArrow = new Button("menu", "level_arrow_right");
			rightArrow.active = levelCarousel.getPageCount() > 1;
			// Mirrors the left arrow about x = 0: its right edge lands at -leftArrow.getX().
			rightArrow.setPosition(
					-leftArrow.getX() - rightArrow.getWidth(), leftArrow.getY());
			rightArrow.listener = new ClickListener() {
				@Override
				public void onClick(Widget widget)
				{
					Game.analytics.trackEvent("Select Level Right", null);
					GameAssets.instance.soundManager.playSound(SoundManager.SoundEffect.BUTTON);
					leftArrow.active = true;
					rightArrow.active = levelCarousel.nextPage();
				}
			};
			actors.add(rightArrow);

			RepeatedImage pageIndicator = new RepeatedImage("menu", "level_page_indicator", "level_page_indicator_selected");
			levelCarousel.pageIndicator = pageIndicator;
			// Taken from the pager, so the number of dots matches the number of pages.
			int pageCount = pageIndicator.count = levelCarousel.getPageCount();
			pageIndicator.offsetX = -4;
			pageIndicator.offsetY = -13;
			// Centers the dots. For example, 4 pages with a spacing of 20 give an x of -40.
			pageIndicator.x = -(pageIndicator.spacing * pageCount) * 0.5f;
			pageIndicator.y = -275;
			actors.add(pageIndicator);

			TextLabel title = new TextLabel(font, "SELECT LEVEL");
			// Centers the title horizontally on its measured text width.
			title.x = -0.5f * title.textWidth;
			title.y = 310;
			actors.add(title);
		}

		@Override
		public void act(float f)
		{
			viewport.a_5.a(0, 0, 0);
			viewport.a();

			// The backgrounds are drawn before the state switch, so this frame's drawing cannot
			// depend on the offset chosen below.
			batch.a(viewport.f);
			batch.k();
			background.draw(batch, f);
			backgroundPart2.draw(batch, f);
			batch.l();

			switch (state)
			{
				case ENTERING:
					// The offset is recomputed each frame while stateTime < 1; at exactly 1
					// nothing changes, and only past 1 does the screen become IDLE with stateTime
					// zeroed.
					if (stateTime < 1)
					{
						float offset = viewport.k_3 * (1 - b.b.a.s.d.j.a(stateTime));
						viewport.a_5.a(0, -offset, 0);
					}
					else if (stateTime > 1)
					{
						state = ScreenState.IDLE;
						stateTime = 0;
					}
					break;
				case EXITING:
					if (stateTime < 1)
					{
						float offset = viewport.k_3 * b.b.a.s.d.j.a(stateTime);
						viewport.a_5.a(0, -offset, 0);
					}
					else if (pendingTransition != null)
					{
						pendingTransition.fire();
						// Returning skips super.act, so no actors are updated in the frame the
						// transition fires.
						return;
					}
					break;
			}

			super.act(f);
		}

		@Override
		public void resize(int width, int height)
		{
			super.resize(width, height);

			// The cast requires the viewport to be a FittedCamera, or a ClassCastException is
			// thrown; the back button is then pinned 30 units in from the top-left corner of the
			// visible size.
			FittedCamera w = (FittedCamera) viewport;
			Button back = backButton;
			back.setPosition(-w.size.width * 0.5f + 30, w.size.height * 0.5f - back.getHeight() - 30);
		}

		@Override
		public boolean a(float x, float y, int pointer, int button)
		{
			b.b.a.s.k hitPoint = new b.b.a.s.k(x, y, 0);
			viewport.a(hitPoint);
			if (levelCarousel.hit(hitPoint.a, hitPoint.b_4))
			{
				swipePending = true;
			}
			return false;
		}

		@Override
		public boolean a(float x, float y)
		{
			swipePending = false;
			return false;
		}

		@Override
		public boolean a(float velocityX, float velocityY, int button)
		{
			if (swipePending)
			{
				// Positive velocity pages back and negative pages forward; zero pages nothing but
				// still clears the flag.
				if (velocityX > 0)
				{
					rightArrow.active = true;
					leftArrow.active = levelCarousel.previousPage();
				}
				else if (velocityX < 0)
				{
					leftArrow.active = true;
					rightArrow.active = levelCarousel.nextPage();
				}
				swipePending = false;
			}

			return false;
		}

		@Override
		public boolean a(b.b.a.s.j initialPointerA, b.b.a.s.j initialPointerB, b.b.a.s.j pointerA, b.b.a.s.j pointerB)
		{
			// Clearing the flag here and in the handlers below stops a later fling from paging
			// after some other gesture has intervened.
			swipePending = false;
			return false;
		}

		@Override
		public boolean c(float x, float y, int pointer, int button)
		{
			swipePending = false;
			// Still delegates to the base handler after clearing the flag.
			return super.c(x, y, pointer, button);
		}

		@Override
		public boolean b(float x, float y)
		{
			swipePending = false;
			return false;
		}
	}
