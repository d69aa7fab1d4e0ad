// Stand-in for the ads SDK's rewarded video ad type (the object is a b.d.b.a.g.a.uf).
package b.d.b.a.a.y;

public interface b_2 {
}
