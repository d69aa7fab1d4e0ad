package app.ui.levelselect;

/**
 * Contract for screen actors: hit test, per-frame draw, press handling and the widget's data.
 */
public interface Widget {
    public boolean hit(float x, float y);

    public void draw(b.b.a.q.q.m batch, float parentAlpha);

    public void touchDown(float x, float y);

    public <T> T findActor(Class<T> type);
}
