/*
 * A Stack that counts push and pop calls.
 */
package cz.alvidor.ok.kapo.paa.utils;

import java.util.Stack;

public class MyStack<E> extends Stack<E> {

    private static final long serialVersionUID = 3257284721212667190L;
    private int pushes = 0;
    private int pops = 0;

    public int getPushes() {
        return pushes;
    }

    public int getPops() {
        return pops;
    }

    public E push(E item) {
        pushes++;
        return super.push(item);
    }

    /**
     * The counter rises before super.pop, so popping an empty stack still counts one pop before
     * EmptyStackException is thrown.
     */
    public E pop() {
        pops++;
        return super.pop();
    }

}
