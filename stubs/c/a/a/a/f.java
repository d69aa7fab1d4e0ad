// Stand-in for the crash-reporting kit's starter: nothing is reported, starting prints one line.
package c.a.a.a;

import android.content.Context;

public class f {
    public static void a(Context context, l... kits) {
        System.out.println("crash: kit started");
    }
}
