// Stand-in for the framework's application interface: preferences by name and exit.
package b.b.a;

public interface a_2 {
    k a(String name);

    void exit();
}
