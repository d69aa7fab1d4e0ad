package app.engine;

/**
 * Application listener the Android backend drives: it forwards every call to the current screen.
 */
public abstract class BaseGame implements b.b.a.d {
    public b.b.a.l a_5;

    /**
     * Hides the current screen, then shows the new one and sizes it to the display.
     */
    public void setScreen(b.b.a.l screen) {
        if (a_5 != null) {
            a_5.hide();
        }
        a_5 = screen;
        if (a_5 != null) {
            a_5.show();
            b.b.a.o.a.l graphics = (b.b.a.o.a.l) a.d.b.a_2.f;
            a_5.resize(graphics.b_4, graphics.c);
        }
    }

    @Override
    public void resize(int width, int height) {
        if (a_5 != null) {
            a_5.resize(width, height);
        }
    }

    @Override
    public void render(float delta) {
        if (a_5 != null) {
            a_5.act(delta);
        }
    }

    @Override
    public void pause() {
        if (a_5 != null) {
            a_5.pause();
        }
    }

    @Override
    public void resume() {
        if (a_5 != null) {
            a_5.resume();
        }
    }

    @Override
    public void dispose() {
        if (a_5 != null) {
            a_5.hide();
        }
    }
}
