package app.platform;

/**
 * Marks the platform services that the game reaches through Game.platform (AdManager on Android).
 */
public interface Platform
{
}
