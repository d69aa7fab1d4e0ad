// Stand-in for the Android backend's visibility listener: there are no system bars to re-hide under the test host.
package b.b.a.o.a;

public class v {
    public void createListener(c_2 app) {
    }
}
