/*
 * A literal: a variable number, a weight and a negation flag, evaluated against a State. Clausule
 * creates these and reads them back.
 */
package cz.alvidor.ok.kapo.paa.sat.objects;

public class Variable implements Cloneable {

    private int varNum;
    private int varWeight;
    private boolean varNeg;

    public boolean getVarNeg() {
        return varNeg;
    }

    public void setVarNeg(boolean varNeg) {
        this.varNeg = varNeg;
    }

    public int getVarNum() {
        return varNum;
    }

    public void setVarNum(int varNum) {
        this.varNum = varNum;
    }

    public int getVarWeight() {
        return varWeight;
    }

    public void setVarWeight(int varWeight) {
        this.varWeight = varWeight;
    }

    /**
     * XOR with the negation flag: a true variable with the flag set yields false, and a false
     * variable with the flag set yields true.
     */
    public boolean getRealValue(State state) {
        return (state.getValue(getVarNum()) ^ getVarNeg());
    }

    /**
     * Copies all three fields, so the copy does not share state with this literal.
     */
    public Variable clone() {
        Variable tmp = new Variable();
        tmp.varNeg = varNeg;
        tmp.varNum = varNum;
        tmp.varWeight = varWeight;
        return tmp;
    }

    /**
     * Weight 5 on variable 3, negated, prints as " 5x3'", with a leading space.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append(" " + getVarWeight());
        sb.append("x" + getVarNum());
        if (getVarNeg())
            sb.append("'");

        return sb.toString();
    }

}
