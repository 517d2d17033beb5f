/*
 * Finds an optimal knapsack by dynamic programming over total cost. For each reachable cost it
 * keeps the lightest set of items, as a linked DPCell chain. initialize must run before run, which
 * fills two alternating cost-indexed arrays item by item and then backtracks from the highest cost
 * whose weight fits.
 */
package cz.alvidor.ok.kapo.paa.batoh.engines.dp;

import cz.alvidor.ok.kapo.paa.batoh.Configuration;
import cz.alvidor.ok.kapo.paa.batoh.Item;
import cz.alvidor.ok.kapo.paa.batoh.engines.Engine;

/**
 * Dynamicky algoritmus hledajici optimalni reseni problemu batohu.
 *
 */
public class DynamicProgrammingEngine extends Engine {
	private Item[] items;
	private DPCell[] column1, column2;
	
	/**
	 * Vytvori instanci enginu a inicializuje ho s konfiguraci
	 * @param conf
	 */
	public DynamicProgrammingEngine(Configuration conf) {
		super(conf);
		initialize(conf);
	}
	
	/**
	 * Vytvori instanci enginu
	 */
	public DynamicProgrammingEngine() {}
	
	@Override
	public void initialize(Configuration conf) {
		super.initialize(conf);
		items = conf.getItems().toArray(new Item[0]);
		int totalCost = getTotalCost() + 1;
		int totalWeight = getTotalWeight() + 1;
		column1 = new DPCell[totalCost];
		column2 = new DPCell[totalCost];
		column1[0] = new DPCell(null, null, 0);
		column2[0] = new DPCell(null, null, 0);
		// Unreachable costs share one cell weighing twice all items, heavier than any real set, so
		// it never wins a comparison.
		DPCell endCell = new DPCell(null, null, totalWeight*2);
		for (int i = 1; i < column1.length; i++) 
			column1[i] = endCell;
	}

	/* (non-Javadoc)
	 * @see cz.alvidor.ok.kapo.paa.batoh.engines.Engine#run()
	 */
	@Override
	protected void run() {
		int idx;
		DPCell[] actual = column1;
		DPCell[] last = column2;
		for(idx = 0; idx < items.length; idx++) {
			DPCell[] ctmp = actual;
			actual = last;
			last = ctmp;
			// Index 0 is left alone, so cost 0 keeps weight 0 with no item.
			for (int i = 1; i < actual.length; i++) {
				actual[i] = null;
			}
			for (int cost = 1; cost < actual.length; cost++) {
				int costDiff = cost - items[idx].getCost();
				if (costDiff < 0) {
					actual[cost] = last[cost];
					continue;
				} else {
					int predValue = last[cost].getWeight();
					int actValue = last[costDiff].getWeight() + items[idx].getWeight();
					// The lighter set wins, and a tie keeps the set without this item. Example
					// with costs 3 and 2 and weights 2 and 5: at item two, cost 5 gets 2+5=7.
					if (predValue <= actValue) {
						actual[cost] = last[cost];
						continue;
					} else {
						actual[cost] = new DPCell(last[costDiff], items[idx], actValue);
						continue;
					}
				}
			}
		}
		// In that example with capacity 6, cost 5 (weight 7) fails, cost 3 (weight 2) is chosen,
		// and its chain yields item one.
		for (idx = actual.length-1; idx >= 0 && actual[idx].getWeight() > conf.getSize(); idx--);
		DPCell tmp = actual[idx];
		while(tmp != null) {
			if (tmp.getItm() != null) {
				sol.addItem(tmp.getItm());
			}
			tmp = tmp.getPrev();
		}
	}

	/**
	 * Navrati celkovou cenu vsech veci
	 * @return
	 */
	protected int getTotalCost() {
		int cost = 0;
		for (Item i : items) {
			cost += i.getCost();
		}
		return cost;
	}

	/**
	 * Vraci celkovou vahu vsech veci
	 * @return
	 */
	protected int getTotalWeight() {
		int weight = 0;
		for (Item i : items) {
			weight += i.getWeight();
		}
		return weight;
	}

	@Override
	protected int getStatesCount() {
		// One state per item and per cost cell.
		return items.length * column1.length;
	}
}
