// Stand-in for the framework's asset loading parameters: the common base of the loaders' parameter classes.
package b.b.a.m;

public class LoaderParameters {
}
