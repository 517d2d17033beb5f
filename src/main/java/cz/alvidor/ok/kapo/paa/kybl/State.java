/*
 * Fill levels of five containers held in a six-slot array indexed 1 to 5, so getKybl and setKybl
 * take the container number directly. Slot 0 is not set by the constructor and is not copied or
 * compared.
 */
package cz.alvidor.ok.kapo.paa.kybl;

public class State implements Cloneable {
	private int [] kyble;
	
	public State(int k1, int k2, int k3, int k4, int k5){
		this.kyble = new int[6];
		
		this.kyble[1] = k1;
		this.kyble[2] = k2;
		this.kyble[3] = k3;
		this.kyble[4] = k4;
		this.kyble[5] = k5;
	}
	
	public int getK1(){
		return this.kyble[1];
	}
	
	public int getK2(){
		return this.kyble[2];
	}
	
	public int getK3(){
		return this.kyble[3];
	}
	
	public int getK4(){
		return this.kyble[4];
	}
	
	public int getK5(){
		return this.kyble[5];
	}
	
	public void setK1(int amount){
		this.kyble[1] = amount;
	}
	
	public void setK2(int amount){
		this.kyble[2] = amount;
	}
	
	public void setK3(int amount){
		this.kyble[3] = amount;
	}
	
	public void setK4(int amount){
		this.kyble[4] = amount;
	}
	
	public void setK5(int amount){
		this.kyble[5] = amount;
	}
	
	public int getKybl(int kybl){
		return this.kyble[kybl];
	}
	
	public void setKybl(int kybl, int amount){
		this.kyble[kybl] = amount;
	}
	
	/**
	 * Builds a fresh array from containers 1 to 5, so changing the copy leaves the original
	 * untouched.
	 */
	public State clone(){
		return new State(this.getK1(),this.getK2(),this.getK3(),this.getK4(),this.getK5());
	}
	
	public String toString(){
		return new StringBuilder("[")
			.append(this.getK1())
			.append(",")
			.append(this.getK2())
			.append(",")
			.append(this.getK3())
			.append(",")
			.append(this.getK4())
			.append(",")
			.append(this.getK5())
			.append("]").toString();
	}
	
	/**
	 * Compares only containers 1 to 5, and casts without a type check, so a non-State argument
	 * throws ClassCastException.
	 */
	public boolean equals(Object o){
		State obj = (State)o;
		
		for ( int i = 1; i <= 5; ++i ){
			if ( this.getKybl(i) != obj.getKybl(i) ) return false;
		}
		
		return true;
	}
}
