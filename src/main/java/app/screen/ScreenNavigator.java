/*
 * Screen identifiers plus the callback that receives a switch request and params.
 */
package app.screen;

public interface ScreenNavigator 
{
	public void onScreenChanged(ScreenId id, final Object params);

	public enum ScreenId
	{
		SPLASH,
		MAIN,
		SETTINGS,
		CREDITS,
		LEVEL,
		UPGRADE,
		GAME,
		PAUSE,
		LEVEL_END
	}
}
