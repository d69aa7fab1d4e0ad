// Stand-in for the Android backend's preferences: real storage over Android SharedPreferences.
package b.b.a.o.a;

import android.content.SharedPreferences;

public class s implements b.b.a.k {
    public SharedPreferences a;
    /** Pending edits; null until a() opens them, back to null after b() writes them. */
    public SharedPreferences.Editor b;

    public s(SharedPreferences preferences) {
        a = preferences;
    }

    /** Opens the editor unless it is already open. */
    public void a() {
        if (b == null) {
            b = a.edit();
        }
    }

    /** Writes the pending edits. */
    public void b() {
        if (b != null) {
            b.commit();
            b = null;
        }
    }

    public int a(String key) {
        return a.getInt(key, 0);
    }

    public b.b.a.k a(String key, boolean value) {
        a();
        b.putBoolean(key, value);
        return this;
    }

    public b.b.a.k a(String key, int value) {
        a();
        b.putInt(key, value);
        return this;
    }
}
