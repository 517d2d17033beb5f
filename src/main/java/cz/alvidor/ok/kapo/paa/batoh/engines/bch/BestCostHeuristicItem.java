/*
 * Item ordered only by cost, ascending, ignoring weight.
 */
package cz.alvidor.ok.kapo.paa.batoh.engines.bch;

import cz.alvidor.ok.kapo.paa.batoh.Item;

public class BestCostHeuristicItem extends Item {
	
	public BestCostHeuristicItem() {
		super();
	}
	
	public BestCostHeuristicItem(int cost, int weight) {
		super(cost, weight);
	}
	
	public BestCostHeuristicItem(Item item) {
		super(item.getCost(), item.getWeight());
	}
	
	@Override
	public int compareTo(Object o) {
		// Cost 5 against 8 gives -3, so cheaper sorts first.
		return -((Item)o).getCost() + getCost();
	}

}
