// Stand-in for the physics collision filter: category bits, mask bits and group index.
package b.b.a.u.a;

public class d {
    public short a = 1;
    public short b = -1;
    public short c;
}
