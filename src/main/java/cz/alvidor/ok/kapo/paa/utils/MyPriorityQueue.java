/*
 * A PriorityQueue that counts inserts and removals for the MyQueue counters. The constructors pass
 * straight to PriorityQueue, so ordering follows natural order or the given comparator.
 */
package cz.alvidor.ok.kapo.paa.utils;

import java.util.Collection;
import java.util.Comparator;
import java.util.PriorityQueue;
import java.util.SortedSet;

public class MyPriorityQueue<E> extends PriorityQueue<E> implements MyQueue<E> {

    private int inserts = 0;
    private int removes = 0;
    private static final long serialVersionUID = 173141136131288018L;

    public MyPriorityQueue() {
        super();
    }

    public MyPriorityQueue(int initialCapacity) {
        super(initialCapacity);
    }

    public MyPriorityQueue(int initialCapacity, Comparator<E> comparator) {
        super(initialCapacity, comparator);
    }

    public MyPriorityQueue(Collection<E> c) {
        super(c);
    }

    public MyPriorityQueue(PriorityQueue<E> c) {
        super(c);
    }

    public MyPriorityQueue(SortedSet<E> c) {
        super(c);
    }

    public int getInserts() {
        return inserts;
    }

    public int getRemoves() {
        return removes;
    }

    /**
     * Only offer increments the insert counter; add just delegates.
     */
    @Override
    public boolean add(E e) {
        return super.add(e);
    }

    @Override
    public boolean offer(E e) {
        inserts++;
        return super.offer(e);
    }

    @Override
    public E poll() {
        // Counted even when the queue is empty and poll returns null.
        removes++;
        return super.poll();
    }

    @Override
    public boolean remove(Object o) {
        // Counted whether or not the object was found and removed.
        removes++;
        return super.remove(o);
    }

}
