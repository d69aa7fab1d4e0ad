// Stand-in for the Android backend's application activity: holds the backend parts and forwards the lifecycle to the game.
package b.b.a.o.a;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;

public class b_2 extends Activity implements c_2 {
    public e n_2;
    public l a_5;
    public m b_4;
    public f c_4;
    public i d;
    public r e;
    public b.b.a.d f_2;
    public Handler g_2;
    /** Use immersive mode. */
    public boolean o;
    /** Hide the status bar. */
    public boolean p;
    public final ArrayList<a_2> lifecycleListeners = new ArrayList<>();

    public void a(a_2 listener) {
        lifecycleListeners.add(listener);
    }

    /** Hides the status bar. */
    public void a(boolean hide) {
        if (hide) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Immersive mode: the system bars stay hidden. */
    public void b(boolean use) {
        if (use) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    public void b(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    @Override
    public b.b.a.k a(String name) {
        return new s(getSharedPreferences(name, MODE_PRIVATE));
    }

    @Override
    public void exit() {
        finish();
    }

    // The graphics forward pause, resume and destroy to f_2 once the game is created, and stop or restart its frames.
    @Override
    protected void onPause() {
        if (a_5 != null) {
            a_5.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (a_5 != null) {
            a_5.resume();
        }
    }

    @Override
    protected void onDestroy() {
        if (a_5 != null) {
            a_5.destroy();
        }
        super.onDestroy();
    }
}
