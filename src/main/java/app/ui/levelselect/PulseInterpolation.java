package app.ui.levelselect;

/**
* Interpolation that allows to make a pulse effect: starting at 0, goes to 1 after half the duration, back to 0 at the end.
* Inputs above 1 give 0.
*/

public class PulseInterpolation extends b.b.a.s.d {

    public static final PulseInterpolation INSTANCE = new PulseInterpolation();

    @Override
    public float a(float input) {
        // 0.25 gives 0.5, 0.5 gives 1 and 0.75 gives 0.5. Negative input gives negative output.
        if (input <= 0.5f) {
            return 2 * input;
        }
        if (input <= 1) {
            return 2 - 2 * input;
        } else
            return 0;
    }
}
