/*
 * Extends an item with its cost divided by its weight. The ratio is recomputed in the constructors
 * that take values and in setCost and setWeight, and compareTo orders by it in descending order,
 * which the engine's sort depends on.
 */
package cz.alvidor.ok.kapo.paa.batoh.engines.sh;

import cz.alvidor.ok.kapo.paa.batoh.Item;

public class SimpleHeuristicItem extends Item {
	protected double fract;
	
	public SimpleHeuristicItem(){
		this.fract = 0;
	}
	
	public SimpleHeuristicItem(int cost, int weight){
		super(cost, weight);
		
		// The division is done in double, so weight 0 yields Infinity or NaN instead of throwing.
		this.fract = (double)this.getCost() / (double)this.getWeight();
	}
	
	public SimpleHeuristicItem(Item item){
		super(item.getCost(), item.getWeight());
		
		this.fract = (double)this.getCost() / (double)this.getWeight();
	}
	
	public void setCost(int cost){
		super.setCost(cost);
		
		this.fract = (double)this.getCost() / (double)this.getWeight();
	}
	
	public void setWeight(int weight){
		super.setWeight(weight);
		
		this.fract = (double)this.getCost() / (double)this.getWeight();
	}
	
	public double getFract(){
		return this.fract;
	}
	
	/**
	 * Items with equal cost and weight compare as 0. Otherwise the higher ratio sorts first, so
	 * cost 10/weight 2 (5.0) sorts before cost 9/weight 3 (3.0). An equal ratio returns 0.
	 */
	public int compareTo(Object o){
		if ( this.getCost() == ((Item)o).getCost() && this.getWeight() == ((Item)o).getWeight()) return 0;
		
		// Casting here requires o to be a SimpleHeuristicItem; a plain Item throws
		// ClassCastException unless the cost-and-weight check above already matched.
		double diff = this.getFract() - ((SimpleHeuristicItem)o).getFract();
		if ( diff > 0 ){
			return -1;
		}
		if ( diff < 0 ){
			return 1;
		}
		
		return 0;
	}
	
	public String toString(){
		return new StringBuilder(" [weight=")
					.append(this.getWeight())
					.append(" cost=")
					.append(this.getCost())
					.append(" (")
					.append(this.getFract())
					.append(")]").toString();
	}
}
