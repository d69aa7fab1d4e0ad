// Stand-in for the Android backend's networking: nothing in the game uses it.
package b.b.a.o.a;

import android.app.Activity;

public class r {
    public r(Activity activity, d config) {
    }
}
