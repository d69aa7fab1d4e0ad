/*
 * Abstract base holding a nextScreen transition, with getStage() left to subclasses.
 */
package app.hud;

	public abstract class StageScreen extends b.b.a.l
	{
		public ScreenTransition nextScreen;

		public abstract b.b.a.q.h getStage();
	}
