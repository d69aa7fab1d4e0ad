// Stand-in for the framework's input multiplexer: offers each event to its processors in order until one handles it.
package b.b.a;

public class h implements i {
    private final i[] processors;

    public h(i... processors) {
        this.processors = processors;
    }

    @Override
    public boolean a(int x, int y, int pointer, int button) {
        for (i p : processors) {
            if (p.a(x, y, pointer, button)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean a(int x, int y, int pointer) {
        for (i p : processors) {
            if (p.a(x, y, pointer)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean b(int x, int y, int pointer, int button) {
        for (i p : processors) {
            if (p.b(x, y, pointer, button)) {
                return true;
            }
        }
        return false;
    }
}
