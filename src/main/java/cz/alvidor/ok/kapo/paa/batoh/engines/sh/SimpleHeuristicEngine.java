/*
 * Picks items greedily: initialize wraps each configured item so it carries its cost-to-weight
 * ratio and sorts them best ratio first, and run then adds items in that order. Each added item is
 * kept only if the list's weight stays within the configured size, and the kept items are copied
 * into the solution.
 */
package cz.alvidor.ok.kapo.paa.batoh.engines.sh;

import cz.alvidor.ok.kapo.paa.batoh.Configuration;
import cz.alvidor.ok.kapo.paa.batoh.Item;
import cz.alvidor.ok.kapo.paa.batoh.engines.Engine;

import java.util.Arrays;

public class SimpleHeuristicEngine extends Engine {
	protected Item[] items;
	
	public SimpleHeuristicEngine(Configuration conf){
		super(conf);
		
		this.initialize(conf);
	}
	
	public SimpleHeuristicEngine() {}
	
	public void initialize(Configuration conf){
		super.initialize(conf);
		
		this.items = new SimpleHeuristicItem[conf.getItemsCount()];
		int i = 0;
		for ( Item item : conf.getItems() ){
			this.items[i++] = new SimpleHeuristicItem(item);
		}
		
		// sorted by cost/weight ratio, best first
		Arrays.sort(this.items);
	}
	
	protected void run(){
		for ( Item item : this.items ){
			list.add(item);
			
			// An item that pushes the weight past the size is removed again, but later, lighter
			// items are still tried; e.g. with size 10 and sorted weights 6, 5, 3, the items
			// weighing 6 and 3 are kept.
			if (this.getWeight(list) > conf.getSize()){
				list.remove(list.size()-1);
			}
		}
		
		for ( Item itm : list ){
			this.sol.addItem(itm);
		}
	}
	
	protected int getStatesCount(){
		return 0;
	}
}
