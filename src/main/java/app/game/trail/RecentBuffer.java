package app.game.trail;

public class RecentBuffer<T> extends b.b.a.w.a_2<T>
{
    public RecentBuffer(final int capacity, final Class<T> clazz) {
        super(false, capacity, clazz);
    }
    
    // Inserts at the front; once full, the oldest item is dropped.
    public void pushFront(final T t) {
        final T[] items = this.a;
        // b_4 grows by one but never exceeds items.length; once equal, the last item is shifted
        // out.
        this.b_4 = Math.min(this.b_4 + 1, items.length);
        // Shifting runs back to front so each item moves before its slot is overwritten.
        for (int i = this.b_4 - 1; i > 0; --i) {
            items[i] = items[i - 1];
        }
        items[0] = t;
    }
}
