// Stand-in for the framework's object pool: hands out objects made by the subclass's factory.
package b.b.a.w;

public abstract class u<T> {
    /** Makes a new object for the pool. */
    protected abstract T newObject();

    /** Obtains an object. */
    public T b() {
        return newObject();
    }
}
