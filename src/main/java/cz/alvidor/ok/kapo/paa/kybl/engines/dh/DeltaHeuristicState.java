/*
 * Bucket state that carries an integer rank. compareTo orders states by rank alone, so equal ranks
 * compare as equal, and clone copies the rank along with the five bucket values.
 */
package cz.alvidor.ok.kapo.paa.kybl.engines.dh;

import cz.alvidor.ok.kapo.paa.kybl.State;

public class DeltaHeuristicState extends State implements Comparable {
	// Rank of state from heuristic function
	private int rank;
	
	public DeltaHeuristicState(int k1, int k2, int k3, int k4, int k5){
		super(k1, k2, k3, k4, k5);
		rank = 0;
	}
	
	public DeltaHeuristicState(State orig, int rank){
		super(orig.getK1(), orig.getK2(), orig.getK3(), orig.getK4(), orig.getK5());
		this.rank = rank;
	}
	
	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public int compareTo(Object arg0) {
		// The argument must be a DeltaHeuristicState, otherwise the cast throws
		// ClassCastException.
		return new Integer(getRank()).compareTo(new Integer(((DeltaHeuristicState)arg0).getRank()));
	}
	
	@Override
	public DeltaHeuristicState clone(){
		DeltaHeuristicState st = new DeltaHeuristicState(getK1(), getK2(), getK3(), getK4(), getK5());
		st.setRank(getRank());
		return st;
	}
}
