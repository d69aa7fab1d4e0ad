// Stand-in for the framework's runtime exception.
package b.b.a.w;

public class g extends RuntimeException {
    public g(String message) {
        super(message);
    }

    public g(String message, Throwable cause) {
        super(message, cause);
    }
}
