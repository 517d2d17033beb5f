/*
 * Enumerates item subsets depth-first using an index stack, tracking running cost and weight
 * incrementally and pruning only when weight exceeds capacity. Each feasible state whose cost
 * beats the best so far replaces the best copy, which is handed to the solution afterwards.
 */
package cz.alvidor.ok.kapo.paa.batoh.engines.bf;

import cz.alvidor.ok.kapo.paa.batoh.Configuration;
import cz.alvidor.ok.kapo.paa.batoh.Item;
import cz.alvidor.ok.kapo.paa.batoh.engines.Engine;
import cz.alvidor.ok.kapo.paa.utils.MyStack;

import java.util.ArrayList;
import java.util.Arrays;

public class BrutalForceEngine extends Engine {

	protected Item[] items;
	
	protected MyStack<Integer> st ;

	public BrutalForceEngine(Configuration conf) {
		initialize(conf);
	}

	public BrutalForceEngine() {
		super();
	}

	@Override
	public void initialize(Configuration conf) {
		super.initialize(conf);
		items = conf.getItems().toArray(new Item[0]);
		st = new MyStack<Integer>();
	}

	@Override
	protected void run() {
		int actualCost = 0;
		int actualWeight = 0;

		Arrays.sort(items);

		ArrayList<Item> best = new ArrayList<Item>();
		int bestCost = getCost(best);

		int idx = 0;
		Item itm = items[idx];
		list.add(itm);
		st.push(new Integer(idx));
		actualCost+=itm.getCost();
		actualWeight+=itm.getWeight();
		while (!list.isEmpty() || itm.compareTo(items[items.length - 1]) != 0) {
			// Over capacity: undo the last added item and resume from its index.
			if ((actualWeight > conf.getSize())) {
				Item tmpit = list.remove(list.size()-1);
				idx = st.pop();
				actualCost-=tmpit.getCost();
				actualWeight-=tmpit.getWeight();
			} else {
				// The list is copied so later changes do not alter the stored best.
				if (bestCost < actualCost) {
					bestCost = actualCost;
					best = new ArrayList<Item>(list);
				}
				idx++;
				if (idx < items.length) {
					st.push(new Integer(idx));
					list.add(items[idx]);
					actualCost+=items[idx].getCost();
					actualWeight+=items[idx].getWeight();
				} else if (st.isEmpty()) {
					break;
				} else {
					// The popped index identifies the removed item, so its cost and weight are
					// subtracted via items[idx].
					idx = st.pop();					
					list.remove(list.size()-1);
					actualCost-=items[idx].getCost();
					actualWeight-=items[idx].getWeight();
				}
			}
		}

		for (int i = 0; i < best.size(); i++) { // predam reseni
			sol.addItem(best.get(i));
		}
	}

	@Override
	protected int getStatesCount() {
		// States are counted as pops from the index stack.
		return st.getPops();
	}
}
