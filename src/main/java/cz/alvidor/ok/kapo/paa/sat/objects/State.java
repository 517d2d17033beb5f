/*
 * Holds one true/false assignment for variables numbered from 1. Formula and Variable read it
 * through getValue, and clone gives an independent copy.
 */
package cz.alvidor.ok.kapo.paa.sat.objects;

public class State implements Cloneable {

    private boolean[] variables;

    public State(int varCount) {

        variables = new boolean[varCount];

        for (int i = 0; i < variables.length; i++) {
            variables[i] = false;
        }
    }

    /**
     * The array is cloned, so changing the copy leaves this state untouched.
     */
    public State clone() {

        State tmp = new State(variables.length);
        tmp.variables = variables.clone();

        return tmp;
    }

    /**
     * Variable numbers are 1-based, so number 1 reads index 0; 0 or a number above the count
     * throws ArrayIndexOutOfBoundsException.
     */
    public boolean getValue(int varNumber) {

        return variables[varNumber - 1];
    }

    public void setValue(int varNumber, boolean varValue) {

        variables[varNumber - 1] = varValue;
    }

    public int getVarsCount() {

        return variables.length;
    }

    /**
     * Values true, false, true print as "[101]".
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append("[");
        for (boolean var : variables) {
            sb.append(var ? 1 : 0);
        }
        sb.append("]");

        return sb.toString();
    }

}
