package app.engine;

/**
 * Application listener the Android backend drives: it forwards every call to the current screen.
 */
public abstract class BaseGame implements b.b.a.d {
    public b.b.a.l screen;

    /**
     * Hides the current screen, then shows the new one and sizes it to the display.
     */
    public void setScreen(b.b.a.l screen) {
        if (screen != null) {
            screen.hide();
        }
        this.screen = screen;
        if (screen != null) {
            screen.show();
            b.b.a.o.a.l graphics = a.d.b.a_2.f;
            screen.resize(graphics.b_4, graphics.c);
        }
    }

    @Override
    public void resize(int width, int height) {
        if (screen != null) {
            screen.resize(width, height);
        }
    }

    @Override
    public void render(float delta) {
        if (screen != null) {
            screen.act(delta);
        }
    }

    @Override
    public void pause() {
        if (screen != null) {
            screen.pause();
        }
    }

    @Override
    public void resume() {
        if (screen != null) {
            screen.resume();
        }
    }

    @Override
    public void dispose() {
        if (screen != null) {
            screen.hide();
        }
    }
}
