// Stand-in for the framework's screen: lifecycle hooks and the per-frame act, all no-ops by default.
package b.b.a;

public abstract class l {
    public void show() {
    }

    public void hide() {
    }

    public void dispose() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void resize(int width, int height) {
    }

    public void act(float delta) {
    }
}
