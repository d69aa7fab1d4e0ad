// Stand-in for the framework's static holder of the running backend (application, graphics, audio, input, files).
package a.d.b;

public class a_2 {
    public static b.b.a.a_2 e_3;
    public static b.b.a.o.a.l f;
    public static b.b.a.o.a.f g;
    public static b.b.a.o.a.m h_2;
    public static b.b.a.c_2 i_3;

    /** Logs an error from the ads SDK. */
    public static void e(String msg, Throwable t) {
        android.util.Log.e("Ads", msg, t);
    }
}
