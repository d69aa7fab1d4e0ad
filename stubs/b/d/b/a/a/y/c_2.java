// Stand-in for the ads SDK's rewarded video listener.
package b.d.b.a.a.y;

import b.d.b.a.g.a.rf;

public interface c_2 {
    void C();

    void D();

    void V();

    void X();

    void Y();

    /** The video loaded. */
    void d0();

    /** The user earned the reward. */
    void a(rf item);

    /** The video failed to load, with an error code. */
    void c(int errorCode);
}
