// Stand-in for the Android backend's configuration: plain flags read by the activity.
package b.b.a.o.a;

public class d {
    /** Sensors (accelerometer, gyroscope, compass); nothing reads them here. */
    public boolean h, i, j;
    /** Keep the screen on. */
    public boolean n;
    /** Hide the status bar. */
    public boolean o;
    /** Use immersive mode. */
    public boolean s;
    /** Resolution strategy; null means fill the view. */
    public b.b.a.o.a.x.e r;
}
