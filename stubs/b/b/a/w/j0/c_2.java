// Stand-in for the framework's reflection exception.
package b.b.a.w.j0;

public class c_2 extends Exception {
    public c_2(String message, Throwable cause) {
        super(message, cause);
    }
}
