// Stand-in for the framework's application listener: the lifecycle calls the backend makes.
package b.b.a;

public interface d {
    void create();

    void resize(int width, int height);

    void render(float delta);

    void pause();

    void resume();

    void dispose();
}
