// Stand-in for the Android backend's logger; the activity logs through android.util.Log directly.
package b.b.a.o.a;

public class e {
}
