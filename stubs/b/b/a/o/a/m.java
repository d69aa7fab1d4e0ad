// Stand-in for the Android backend's input: holds the input processor that touches are handed to.
package b.b.a.o.a;

public class m {
    /** A hardware keyboard is present. */
    public boolean D;
    /** The current input processor; null drops events. */
    public b.b.a.i processor;

    public b.b.a.i a() {
        return processor;
    }

    public void a(b.b.a.i processor) {
        this.processor = processor;
    }
}
