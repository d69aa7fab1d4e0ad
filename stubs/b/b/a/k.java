// Stand-in for the framework's preferences interface (the Android backend implements it).
package b.b.a;

public interface k {
}
