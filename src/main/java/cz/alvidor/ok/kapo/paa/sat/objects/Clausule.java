/*
 * Holds one clause as an ordered list of weighted variables, each with a negation flag, and
 * evaluates it against a State. getValue ORs the literal values and getWeight sums weights, while
 * Formula combines these per clause.
 */
package cz.alvidor.ok.kapo.paa.sat.objects;

import java.util.Vector;

public class Clausule {

    /**
     * Insertion order is kept, so getVariable(idx) returns literals in the order they were added.
     */
    private Vector<Variable> variables = new Vector<Variable>();

    /**
     * The sign of value carries the negation, so (3, -5) adds variable 3 with weight 5, negated; a
     * value of 0 gives weight 0, not negated.
     */
    public void addVariable(int varNum, int value) {

        addVariable(varNum, Math.abs(value), value < 0);
    }

    public void addVariable(int num, int weight, boolean neg) {

        Variable tmp = new Variable();
        tmp.setVarNum(num);
        tmp.setVarNeg(neg);
        tmp.setVarWeight(weight);

        variables.add(tmp);
    }

    /**
     * Only the first literal with a matching number is removed; the break ends iteration right
     * after the removal.
     */
    public void removeVariable(int varNum) {

        for (Variable item : variables) {
            if (item.getVarNum() == varNum) {
                variables.remove(item);
                break;
            }

        }
    }

    public Variable getVariable(int idx) {
        return variables.get(idx);
    }

    /**
     * Disjunction of the literals' real values, so an empty clause is false.
     */
    public boolean getValue(State state) {

        boolean value = false;

        for (Variable var : variables) {
            value = value || var.getRealValue(state);
        }

        return value;
    }

    /**
     * Adds a literal's weight when the raw state value of its variable is true; the negation flag
     * is not consulted here.
     */
    public int getWeight(State state) {

        int value = 0;

        for (Variable var : variables) {
            if (state.getValue(var.getVarNum())) {
                value += var.getVarWeight();
            }
        }

        return value;
    }

    public int getMaxWeight() {

        int value = 0;

        for (Variable var : variables) {
            value += var.getVarWeight();
        }

        return value;
    }

    public int getVariablesCount() {
        return variables.size();
    }

    /**
     * Two literals, 5x3 negated and 2x1, print as "(  5x3' 2x1 )", since each literal starts with
     * its own space.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append("( ");
        for (Variable var : variables) {
            sb.append(var.toString());
        }
        sb.append(" )");

        return sb.toString();
    }
}
