// Stand-in for the framework's file access interface: file types and internal (asset) files.
package b.b.a;

public interface c_2 {
    b.b.a.o.a.h a(String path);

    enum a_2 { Internal }
}
