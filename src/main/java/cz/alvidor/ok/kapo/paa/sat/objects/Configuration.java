/*
 * Holds the inputs of one SAT run as plain fields behind getters and setters: the parsed formula
 * with its variable count, and the cooling factor alpha with the starting and stopping
 * temperatures. In SATAppTest, readFormula fills in the formula and the variable count, and the
 * caller sets the three cooling values before the engine is initialized.
 */
package cz.alvidor.ok.kapo.paa.sat.objects;

/**
 * Settings of one SAT run: the formula with its variable count, and the cooling parameters.
 */
public class Configuration {

    private Formula formula;
    private int numVars;
    private double alpha;
    private double maxTemp;
    private double minTemp;

    public Formula getFormula() {
        return formula;
    }

    public void setFormula(Formula formula) {
        this.formula = formula;
    }

    public int getNumVars() {
        return numVars;
    }

    public void setNumVars(int numVars) {
        this.numVars = numVars;
    }

    public double getAlpha() {
        return alpha;
    }

    public void setAlpha(double alpha) {
        this.alpha = alpha;
    }

    public double getMaxTemp() {
        return maxTemp;
    }

    public void setMaxTemp(double maxTemp) {
        this.maxTemp = maxTemp;
    }

    public double getMinTemp() {
        return minTemp;
    }

    public void setMinTemp(double minTemp) {
        this.minTemp = minTemp;
    }
}
