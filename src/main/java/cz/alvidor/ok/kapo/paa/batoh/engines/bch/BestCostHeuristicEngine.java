package cz.alvidor.ok.kapo.paa.batoh.engines.bch;

import cz.alvidor.ok.kapo.paa.batoh.Configuration;
import cz.alvidor.ok.kapo.paa.batoh.Item;
import cz.alvidor.ok.kapo.paa.batoh.engines.Engine;

import java.util.Arrays;

public class BestCostHeuristicEngine extends Engine {

	protected Item[] items;

	public BestCostHeuristicEngine(Configuration conf) {
		super(conf);
		initialize(conf);
	}

	public BestCostHeuristicEngine() {
		super();
	}

	@Override
	public void initialize(Configuration conf) {
		super.initialize(conf);
		// The items are wrapped in BestCostHeuristicItem so that Arrays.sort orders them by cost
		// alone.
		items = new BestCostHeuristicItem[conf.getItemsCount()];
		int i = 0;
		for (Item item : conf.getItems()) {
			items[i++] = new BestCostHeuristicItem(item);
		}
		Arrays.sort(items); // sort the items by cost, ascending
	}

	@Override
	protected void run() {
		int i = items.length;
		// scan down from the last item (costliest) while the item is too heavy
		while (--i >= 0 && items[i].getWeight() > conf.getSize());
		// At most one item is ever added to the solution, none when no item fits.
		if(i >= 0) sol.addItem(items[i]); 
	}

	@Override
	protected int getStatesCount() {
		// This heuristic counts no states, so it always returns 0.
		return 0;
	}

}
