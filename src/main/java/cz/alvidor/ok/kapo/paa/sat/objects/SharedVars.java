/*
 * Holds program-wide statistics and solution lists in public static fields, with a common lock
 * object. The clone methods return new collections holding the same elements, so callers can read
 * a copy while others keep adding; the State objects themselves are not copied.
 */
package cz.alvidor.ok.kapo.paa.sat.objects;

import java.util.LinkedList;
import java.util.Vector;

public class SharedVars {

    /**
     * Shared lock object
     */
    public static Integer lock = new Integer(0);

    public static Vector<Integer> bestSolutionsStat = new Vector<Integer>();
    public static Vector<Integer> bestWorkingsStat = new Vector<Integer>();
    public static Vector<Integer> workingsStat = new Vector<Integer>();

    public static LinkedList<State> solutions = new LinkedList<State>();
    public static LinkedList<State> bestWorkings = new LinkedList<State>();

    /**
     * Copies through the Vector copy constructor; elements are shared, not duplicated.
     */
    public static Vector<Integer> cloneSolutionsStat() {
        return new Vector<Integer>(bestSolutionsStat);
    }

    public static Vector<Integer> cloneBestWorkingsStat() {
        return new Vector<Integer>(bestWorkingsStat);
    }

    public static Vector<Integer> cloneWorkingsStat() {
        return new Vector<Integer>(workingsStat);
    }

    public static LinkedList<State> cloneBestWorkings() {
        return new LinkedList<State>(bestWorkings);
    }

    /**
     * Copies the solutions list, not a separate best list.
     */
    public static LinkedList<State> cloneBestSolutions() {
        return new LinkedList<State>(solutions);
    }

}
