// Stand-in for the Android backend's audio: no sound device here, the music and sound stand-ins keep their own state.
package b.b.a.o.a;

import android.content.Context;

public class f {
    public f(Context context, d config) {
    }
}
