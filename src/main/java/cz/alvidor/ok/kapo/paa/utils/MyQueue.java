/*
 * Common queue operations plus insert and remove counters, so either counting queue can be used
 * through one type.
 */
package cz.alvidor.ok.kapo.paa.utils;

public interface MyQueue<E> {

    public int getInserts();

    public int getRemoves();

    public boolean add(E e);

    public boolean offer(E e);

    public E poll();

    public boolean remove(Object o);

    public void clear();

}
