package app.screen;

/**
 * Declares no methods, so any class can implement it without further obligations.
 */
public interface Screen 
{
}
