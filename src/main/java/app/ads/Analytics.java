package app.ads;

import android.content.Context;

/**
 * Manage Analytics tracking of application
 */
public class Analytics {
    public b.d.b.a.b.f tracker;

    public Analytics(Context context) {
        // get the Tracker
        if (tracker == null) {
            b.d.b.a.b.b_2 googleAnalytics = b.d.b.a.b.b_2.a(context);
            tracker = googleAnalytics.a("UA-00000000-0");
            tracker.c = true;
            googleAnalytics.g = false;
        }
    }

    /**
     * Track visit to a screen
     * @param screenName The name of the screen
     */
    public void trackScreen(String screenName) {
        tracker.a("&cd", screenName);
        tracker.a(new b.d.b.a.b.e().a());
    }

    /**
     * Track a button press
     * @param source the event label
     * @param value the event value, may be null
     */
    public void trackEvent(String source, Long value) {
        // Category and action are fixed; only the label and the optional value change per call.
        b.d.b.a.b.d<b.d.b.a.b.c_2> builder = new b.d.b.a.b.c_2("UI Action", "Button Pressed");

        builder.a("&el", source);

        // A null value leaves &ev out of the hit entirely rather than sending zero.
        if (value != null) {
            builder.a("&ev", Long.toString(value.longValue()));
        }

        tracker.a(builder.a());
    }
}
