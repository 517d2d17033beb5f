/*
 * Holds the capacities of five containers plus the start and target fill levels, each as a State.
 * Start and end stay null until their setters are called.
 */
package cz.alvidor.ok.kapo.paa.kybl;

public class Configuration {
	private State start; 
	private State end; 
	private State capacities; 
	
	public Configuration(int k1, int k2, int k3, int k4, int k5){
		capacities = new State(k1, k2, k3, k4, k5);
		
		end = null;
		start = null;
	}
	
	public void setEndState(int k1, int k2, int k3, int k4, int k5){
		this.end = new State(k1, k2, k3, k4, k5);
	}
	
	public void setStartState(int k1, int k2, int k3, int k4, int k5){
		this.start = new State(k1, k2, k3, k4, k5);
	}
	
	public State getEndState(){
		return this.end;
	}
	
	public State getStartState(){
		return this.start;
	}
	
	public State getCapacities(){
		return this.capacities;
	}
}
