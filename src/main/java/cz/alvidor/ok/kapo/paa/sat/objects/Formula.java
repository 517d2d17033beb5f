/*
 * Models a weighted formula as a conjunction of clauses and scores a State against it. Its counts,
 * weights and truth value feed getCost, which combines them into one number.
 */
package cz.alvidor.ok.kapo.paa.sat.objects;

import java.util.Vector;

public class Formula {

    /**
     * Clause vector of the formula
     */
    private Vector<Clausule> clausules = new Vector<Clausule>();

    /**
     * For getMaxFormulaWeight() optimization
     */
    private int maxValue = 0;

    public void addClausule(Clausule cls) {

        clausules.add(cls);
        maxValue += cls.getMaxWeight();
    }

    public int getFormulaWeight(State state) {

        int value = 0;

        for (Clausule cls : clausules) {
            value += cls.getWeight(state);
        }

        return value;
    }

    public boolean getFormulaValue(State state) {

        boolean value = true;

        for (Clausule cls : clausules) {
            value = value && cls.getValue(state);
        }

        return value;
    }

    /**
     * Ratio of clause count to variable count, e.g. 10 clauses over 4 variables gives 2.5; it does
     * not depend on the values set in the state.
     */
    public double getFormulaFraction(State state) {

        return ((double) clausules.size() / (double) state.getVarsCount());
    }

    public int getMaxFormulaWeight() {

        return maxValue;
    }

    public int getClausulesCount() {

        return clausules.size();
    }

    public int getRightClausulesCount(State state) {

        int count = 0;

        for (Clausule cls : clausules) {
            if (cls.getValue(state))
                count++;
        }

        return count;
    }

    /**
     * A null state scores a fixed 0.5. Otherwise, with 8 of 10 clauses true and weight 30 of 60,
     * the cost is 100 * (0.3 * 0.5 + e^0.8), about 237.6. The exponential makes the clause ratio
     * dominate, and with no clauses both ratios are 0/0, giving NaN.
     */
    public double getCost(State state) {

        if (state == null) {
            return 0.5;
        }

        double clauseRatio = (double) getRightClausulesCount(state) / (double) getClausulesCount();
        double weight = (double) getFormulaWeight(state) / (double) getMaxFormulaWeight();

        return 100 * (0.3 * weight + Math.exp(clauseRatio));
    }
}
