// Stand-in for the framework's input processor: touch down, dragged and up in screen pixels, y down.
package b.b.a;

public interface i {
    boolean a(int x, int y, int pointer, int button);

    boolean a(int x, int y, int pointer);

    boolean b(int x, int y, int pointer, int button);
}
