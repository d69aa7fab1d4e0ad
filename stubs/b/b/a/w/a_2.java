// Stand-in for the framework's dynamic array: public items array and size, ordered removal.
package b.b.a.w;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Random;

/**
 * Keeps items in order whatever the ordered argument of the constructors says: removal and
 * insertion always shift later items, where the framework's unordered array moves a single item
 * instead.
 */
public class a_2<T> implements Iterable<T> {
    private static final Random random = new Random();

    public T[] a;
    public int b_4;

    public a_2() {
        this(true, 16);
    }

    @SuppressWarnings("unchecked")
    public a_2(boolean ordered, int capacity) {
        a = (T[]) new Object[capacity];
    }

    @SuppressWarnings("unchecked")
    public a_2(boolean ordered, int capacity, Class<T> type) {
        a = (T[]) java.lang.reflect.Array.newInstance(type, capacity);
    }

    public a_2(a_2<? extends T> copy) {
        a = Arrays.copyOf(copy.a, Math.max(copy.b_4, 1));
        b_4 = copy.b_4;
    }

    public void add(T value) {
        e(1);
        a[b_4++] = value;
    }

    public T get(int index) {
        if (index >= b_4) {
            throw new IndexOutOfBoundsException("index " + index + " >= size " + b_4);
        }
        return a[index];
    }

    public void clear() {
        Arrays.fill(a, 0, b_4, null);
        b_4 = 0;
    }

    public void sort(Comparator<? super T> comparator) {
        Arrays.sort(a, 0, b_4, comparator);
    }

    /** Adds all items of the array. */
    public void a(T[] items) {
        e(items.length);
        System.arraycopy(items, 0, a, b_4, items.length);
        b_4 += items.length;
    }

    /** Adds all items of the other array. */
    public void a(a_2<? extends T> other) {
        e(other.b_4);
        System.arraycopy(other.a, 0, a, b_4, other.b_4);
        b_4 += other.b_4;
    }

    /** Inserts at the index, shifting later items up. */
    public void a(int index, T value) {
        if (index > b_4) {
            throw new IndexOutOfBoundsException("index " + index + " > size " + b_4);
        }
        e(1);
        System.arraycopy(a, index, a, index + 1, b_4 - index);
        a[index] = value;
        b_4++;
    }

    /** Removes the item at the index, shifting later items down. */
    public T f(int index) {
        T value = get(index);
        System.arraycopy(a, index + 1, a, index, b_4 - index - 1);
        a[--b_4] = null;
        return value;
    }

    /** Removes and returns the last item. */
    public T d() {
        return f(b_4 - 1);
    }

    /** The first item. */
    public T c() {
        if (b_4 == 0) {
            throw new IllegalStateException("Array is empty.");
        }
        return a[0];
    }

    public void g() {
        for (int i = b_4 - 1; i > 0; i--) {
            int other = random.nextInt(i + 1);
            T temp = a[i];
            a[i] = a[other];
            a[other] = temp;
        }
    }

    /** Makes room for that many more items; returns the items array. */
    public T[] e(int additional) {
        int needed = b_4 + additional;
        if (needed > a.length) {
            a = Arrays.copyOf(a, Math.max(8, Math.max(needed, a.length * 7 / 4)));
        }
        return a;
    }

    @Override
    public Iterator<T> iterator() {
        // Makes a fresh iterator on every call; its remove throws UnsupportedOperationException,
        // unlike the framework's array iterator, which removes the current item.
        return new Iterator<T>() {
            int next;

            @Override
            public boolean hasNext() {
                return next < b_4;
            }

            @Override
            public T next() {
                if (next >= b_4) {
                    throw new NoSuchElementException();
                }
                return a[next++];
            }
        };
    }
}
