/*
 * Solves the 0/1 knapsack by depth-first search over sorted items, keeping chosen item indices on
 * a stack and the chosen items in list. A branch is dropped when it is over capacity or when its
 * cost plus all remaining costs cannot beat the best found. The best selection is copied into the
 * solution at the end.
 */
package cz.alvidor.ok.kapo.paa.batoh.engines.bab;

import cz.alvidor.ok.kapo.paa.batoh.Configuration;
import cz.alvidor.ok.kapo.paa.batoh.Item;
import cz.alvidor.ok.kapo.paa.batoh.engines.Engine;
import cz.alvidor.ok.kapo.paa.utils.MyStack;

import java.util.ArrayList;
import java.util.Arrays;

public class BranchAndBoundsEngine extends Engine {

	protected Item[] items;

	protected int[] branchCost;

	protected MyStack<Integer> st ;

	public BranchAndBoundsEngine(Configuration conf) {
		super(conf);
		initialize(conf);
	}

	public BranchAndBoundsEngine() {
		super();
	}

	@Override
	public void initialize(Configuration conf) {
		super.initialize(conf);
		// Sorting works on this array, so the configuration's own item list keeps its order.
		items = conf.getItems().toArray(new Item[0]);
		branchCost = new int[items.length];
		st = new MyStack<Integer>();
	}

	@Override
	protected void run() {
		Arrays.sort(items);
		// branchCost[i] = sum of costs of items i..end, used as the upper bound
		branchCost[branchCost.length-1] = items[branchCost.length-1].getCost();
		for (int i = branchCost.length-2; i >= 0; i--) {
			branchCost[i] = items[i].getCost();
			branchCost[i] += branchCost[i+1];
		}
		ArrayList<Item> best = new ArrayList<Item>();
		int bestCost = getCost(best);

		int idx = 0;
		// Assumes at least one item, since items[0] is read unconditionally.
		Item itm = items[idx];
		list.add(itm);
		st.push(new Integer(idx));
		int actualCost = itm.getCost();

		while (!list.isEmpty() || itm.compareTo(items[items.length - 1]) != 0) {
			// Bound check: if the current cost plus every cost after idx stays below bestCost,
			// this branch cannot improve, so the last item is removed and the search backtracks.
			if (idx > 0 && idx < items.length - 1 && list.size()>0 && actualCost + branchCost[idx+1] < bestCost) {
				actualCost -= list.remove(list.size()-1).getCost();
				idx = st.pop();				
			} else if ((getWeight(list) > conf.getSize())) {
				actualCost -= list.remove(list.size()-1).getCost();
				idx = st.pop();
			} else {
				if (bestCost < actualCost) {
					bestCost = actualCost;
					best = new ArrayList<Item>(list);
				}
				// Tries the next index; past the end, the last choice is popped so the search
				// moves on.
				idx++;
				if (idx < items.length) {
					st.push(idx);
					list.add(items[idx]);
					actualCost += items[idx].getCost();
				} else if (st.isEmpty()) {
					break;
				} else {
					idx = st.pop();
					actualCost -=  list.remove(list.size()-1).getCost();
				} 

			}

		}

		for (Item item : best) {
			sol.addItem(item);
		}
	}

	@Override
	protected int getStatesCount() {
		// The number of pops from the stack serves as the explored-state count.
		return st.getPops();
	}

}
