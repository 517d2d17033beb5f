package cz.alvidor.ok.kapo.paa.batoh.engines;

import cz.alvidor.ok.kapo.paa.batoh.Configuration;
import cz.alvidor.ok.kapo.paa.batoh.Item;
import cz.alvidor.ok.kapo.paa.batoh.Solution;

import java.util.ArrayList;

/**
 * Base for the knapsack solvers. A subclass fills sol inside run(), and execute() then adds the
 * timing and the state count.
 */
public abstract class Engine {

	protected Configuration conf;

	protected Solution sol;

	protected ArrayList<Item> list;

	/**
	 * vrati cenu v rezimu items
	 */
	protected int getCost(ArrayList<Item> items) {
		int cost = 0;
		for (Item tmp : items)
			cost += tmp.getCost();
		return cost;
	}

	/**
	 * vrati hmotnost v rezimu items
	 */
	protected int getWeight(ArrayList<Item> items) {
		int weight = 0;
		for (Item tmp : items)
			weight += tmp.getWeight();
		return weight;
	}

	/**
	 * vycisti data objektu pro dalsi spusteni. Tahle metoda se musi nutne
	 * zavolat, jelikoz pokud se uz spustil jednou, tak by vracel vysledky
	 * z predchoziho behu.
	 */
	public void initialize(Configuration conf) {
		this.conf = conf;
		// A fresh Solution and list are made on every call, so a reused engine does not return the
		// previous run's items.
		sol = new Solution(conf);
		list = new ArrayList<Item>();
	}

	public Engine(Configuration conf) {
		initialize(conf);
	}

	public Engine() {
	}

	/**
	 * Metoda, ktera vrati reseni.
	 * 
	 * @return Reseni.
	 */
	public Solution getSolution() {
		return sol;
	}

	/**
	 * metoda ktera spusti vlastni vypocet. Pred zacatkem vypoctu je vzat
	 * cas, po skonceni vypoctu (metodou run() ) je vzat znovu a rozdil je
	 * ulozen do reseni spolu s poctem stavu.
	 */
	public final void execute() {
		long start;
		long end;
		start = System.nanoTime();
		// Only run() is timed, in nanoseconds. initialize() is not included.
		run();
		end = System.nanoTime();
		getSolution().setSolutionTime(end - start);
		getSolution().setStatesCount(getStatesCount());
	}

	protected abstract void run();

	protected abstract int getStatesCount();
}
