// Stand-in for the Android support library's ArraySet (android.support.v4.util): own code written
// from the app's calls. A Set kept in the framework's android.util.ArraySet.
package android.support.v4.util;

import java.util.AbstractSet;
import java.util.Iterator;

public final class ArraySet<E> extends AbstractSet<E> {
    private final android.util.ArraySet<E> mSet = new android.util.ArraySet<>();

    public ArraySet() {
    }

    @Override
    public boolean add(E e) {
        return mSet.add(e);
    }

    @Override
    public Iterator<E> iterator() {
        return mSet.iterator();
    }

    @Override
    public int size() {
        return mSet.size();
    }
}
