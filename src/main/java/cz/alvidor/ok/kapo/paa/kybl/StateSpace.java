/*
 * Maps each combination of fill levels to at most one Node through a five-dimensional array sized
 * capacity plus one per container, so levels 0 to capacity are valid indices. Entries start null,
 * so getNode returns null for a state with no node set.
 */
package cz.alvidor.ok.kapo.paa.kybl;

public class StateSpace {
	private Node stateSpace[][][][][];
	private Configuration configuration;
	
	public StateSpace(Configuration conf){
		configuration = conf;
		
		State cap = conf.getCapacities();
		// For example, capacities 5,4,7,4,3 allocate 6*5*8*5*4 = 4800 slots.
		this.stateSpace = new Node[cap.getK1() + 1][cap.getK2() + 1][cap.getK3() + 1][cap.getK4() + 1][cap.getK5() + 1];
	}
	
	public Node[][][][][] getStateSpace(){
		return this.stateSpace;
	}
	
	public State getEndState(){
		return this.configuration.getEndState();
	}
	
	public State getStartState(){
		return this.configuration.getStartState();
	}
	
	public Node getEndNode(){
		State endState = this.configuration.getEndState(); 
		// Throws NullPointerException if no end state was set in the configuration.
		return this.stateSpace[endState.getK1()][endState.getK2()][endState.getK3()][endState.getK4()][endState.getK5()];
	}
	
	public Node getStartNode(){
		State startState = this.configuration.getStartState(); 
		return this.stateSpace[startState.getK1()][startState.getK2()][startState.getK3()][startState.getK4()][startState.getK5()];
	}
	
	public Node getNode(State state){
		return this.stateSpace[state.getK1()][state.getK2()][state.getK3()][state.getK4()][state.getK5()];
	}
	
	public void setNode(State state, Node node){
		this.stateSpace[state.getK1()][state.getK2()][state.getK3()][state.getK4()][state.getK5()] = node;
	}
}
