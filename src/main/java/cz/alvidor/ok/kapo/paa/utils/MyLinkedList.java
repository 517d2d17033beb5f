/*
 * A LinkedList that counts calls to add, offer, poll and remove(Object) in two counters. Through
 * MyQueue it can stand in for MyPriorityQueue wherever those counts are read.
 */
package cz.alvidor.ok.kapo.paa.utils;

import java.util.Collection;
import java.util.LinkedList;

public class MyLinkedList<E> extends LinkedList<E> implements MyQueue<E> {

    private static final long serialVersionUID = 2570141694954513670L;
    /**
     * Counts calls, not elements, and clear() does not reset either counter.
     */
    private int inserts = 0;
    private int removes = 0;

    public MyLinkedList() {
        super();

    }

    public MyLinkedList(Collection<E> collection) {
        super(collection);
    }

    public int getInserts() {
        return inserts;
    }

    public int getRemoves() {
        return removes;
    }

    @Override
    public boolean add(E e) {
        inserts++;
        return super.add(e);
    }

    @Override
    public boolean offer(E e) {
        inserts++;
        return super.offer(e);
    }

    @Override
    public E poll() {
        // The counter rises even when poll finds the list empty and returns null.
        removes++;
        return super.poll();
    }

    @Override
    public boolean remove(Object other) {
        removes++;
        return super.remove(other);
    }

}
