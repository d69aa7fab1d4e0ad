// Stand-in for the framework's sound effect: keeps its state in fields; no sound device.
package b.b.a.n;

public class b_2 {
    public String path;
    public boolean playing;
    public boolean looping;
    public float volume = 1;

    public b_2(String path) {
        this.path = path;
    }

    /** Play; returns the sound id. */
    public long E() {
        playing = true;
        return 1;
    }

    /** Loop; returns the sound id. */
    public long j() {
        playing = true;
        looping = true;
        return 1;
    }

    /** Stop. */
    public void q() {
        playing = false;
        looping = false;
    }
}
