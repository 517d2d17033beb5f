/*
 * Applies single container operations in place to a State, using the configuration's capacities as
 * limits. Each operation returns false and leaves the state unchanged when it would have no
 * effect.
 */
package cz.alvidor.ok.kapo.paa.kybl;

public class StateManipulator {
	private Configuration configuration;
	
	public StateManipulator(Configuration conf){
		this.configuration = conf;
	}
	
	public boolean fill(State state, int kybl){
		if ( state.getKybl(kybl) == configuration.getCapacities().getKybl(kybl) ) return false;

		state.setKybl(kybl, configuration.getCapacities().getKybl(kybl));
		return true;
	}
	
	public boolean empty(State state, int kybl){
		if ( state.getKybl(kybl) == 0 ) return false;
		
		state.setKybl(kybl, 0);
		return true;
	}
	
	public boolean pour(State state, int src, int dst){
		// The amount moved is the smaller of the room left in dst and what src holds; e.g.
		// capacity 4 with dst 2 and src 1 moves 1.
		int tmp = configuration.getCapacities().getKybl(dst) - state.getKybl(dst);
		if ( tmp > state.getKybl(src) ) tmp = state.getKybl(src);
		
		if ( tmp == 0 ) return false;
		else{
			state.setKybl(dst, state.getKybl(dst) + tmp);
			state.setKybl(src, state.getKybl(src) - tmp);
		}
		return true;
	}
	
	public boolean applyOperation(State state, Node operation){
		switch ( operation.getOpcode() ){
			case OpCodes.OC_FILL:
				return this.fill(state, operation.getSrcKybl());
			case OpCodes.OC_EMPTY:
				return this.empty(state, operation.getSrcKybl());
			case OpCodes.OC_POUR:
				return this.pour(state, operation.getSrcKybl(), operation.getDstKybl());
		}
		
		// NONE and any unrecognised opcode report success without changing the state.
		return true;
	}
}
