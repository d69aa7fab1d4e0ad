// Stand-in for the Android backend's touch input: the game view's touch listener, handing touches to the current processor.
package b.b.a.o.a;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class n extends m implements View.OnTouchListener {
    public n(b.b.a.a_2 app, Context context, Object view, d config) {
        ((View) view).setOnTouchListener(this);
    }

    /** Touch down, dragged and up in view pixels (y down), by pointer id, button 0. */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (processor == null) {
            return true;
        }
        int index = event.getActionIndex();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                processor.a((int) event.getX(index), (int) event.getY(index), event.getPointerId(index), 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                processor.b((int) event.getX(index), (int) event.getY(index), event.getPointerId(index), 0);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    processor.a((int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
                }
                break;
        }
        return true;
    }
}
