// Stand-in for the Android backend's lifecycle listener of the application: it only remembers its application.
package b.b.a.o.a;

public class a_2 {
    public final b_2 app;

    public a_2(b_2 app) {
        this.app = app;
    }
}
