// Stand-in for the framework's particle effect pool: hands out copies of a template effect.
package b.b.a.q.q;

public class h extends b.b.a.w.u<h.a_2> {
    /** An effect obtained from the pool. */
    public static class a_2 extends g {
        public a_2(g template) {
            super(template);
        }
    }

    private final g template;

    public h(g template, int initialCapacity, int max) {
        this.template = template;
    }

    @Override
    protected a_2 newObject() {
        return new a_2(template);
    }
}
