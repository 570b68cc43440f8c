package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreVector;

import java.util.Collection;

/**
 * Same as {@link ListImpl}, but with the ability to track modifications made.
 *
 * @param <E> the type of the elements in this list
 */
public abstract class ListImplWithObserver<E> extends ListImpl<E> {

    public ListImplWithObserver(CoreVector coreVector) {
        super(coreVector);
    }

    @Override
    public E set(int i, E t) {
        E ret = super.set(i, t);
        onModified();
        return ret;
    }

    @Override
    public void add(int i, E t) {
        super.add(i, t);
        onModified();
    }

    @Override
    public boolean add(E t) {
        boolean ret = super.add(t);
        onModified();
        return ret;
    }

    @Override
    public boolean addAll(Collection<? extends E> coll) {
        boolean ret = super.addAll(coll);
        onModified();
        return ret;
    }

    @Override
    public E remove(int i) {
        E ret = super.remove(i);
        onModified();
        return ret;
    }

    @Override
    public void clear() {
        super.clear();
        onModified();
    }

    /**
     * Runs once after each set, add, addAll, remove(int) or clear that returns normally, even when
     * nothing changed, such as clear on an empty list. It does not run if the super call throws.
     */
    public abstract void onModified();
}
