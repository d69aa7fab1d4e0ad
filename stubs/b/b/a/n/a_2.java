// Stand-in for the framework's music: keeps its state in fields; no sound device.
package b.b.a.n;

public class a_2 {
    public String path;
    public boolean playing;
    public boolean looping;
    public float volume = 1;

    public a_2(String path) {
        this.path = path;
    }

    /** Play. */
    public void E() {
        playing = true;
    }

    /** Stop. */
    public void q() {
        playing = false;
    }

    /** Set volume. */
    public void a(float volume) {
        this.volume = volume;
    }

    /** Set looping. */
    public void a(boolean looping) {
        this.looping = looping;
    }
}
