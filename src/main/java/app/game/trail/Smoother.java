package app.game.trail;

/**
 * Declares no methods; TrailDrawer casts its smoother to ChaikinSmoother, so any other
 * implementation throws there.
 */
public interface Smoother
{
}
