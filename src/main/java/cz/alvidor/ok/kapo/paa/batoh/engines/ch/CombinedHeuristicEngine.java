package cz.alvidor.ok.kapo.paa.batoh.engines.ch;

import cz.alvidor.ok.kapo.paa.batoh.Configuration;
import cz.alvidor.ok.kapo.paa.batoh.engines.Engine;
import cz.alvidor.ok.kapo.paa.batoh.engines.bch.BestCostHeuristicEngine;
import cz.alvidor.ok.kapo.paa.batoh.engines.sh.SimpleHeuristicEngine;

/**
 * Runs both heuristics on the same configuration and keeps the solution with the higher cost.
 */
public class CombinedHeuristicEngine extends Engine {

	private BestCostHeuristicEngine engine1;

	private SimpleHeuristicEngine engine2;

	private int statesCount;

	public CombinedHeuristicEngine(Configuration conf) {
		super(conf);
		initialize(conf);
	}

	public CombinedHeuristicEngine() {
		super();
	}

	@Override
	public void initialize(Configuration conf) {
		super.initialize(conf);
		engine1 = new BestCostHeuristicEngine(conf);
		engine2 = new SimpleHeuristicEngine(conf);
		statesCount = 0;
	}

	@Override
	protected void run() {
		engine1.execute();
		engine2.execute();
		// On a tie, SimpleHeuristicEngine wins.
		if (engine1.getSolution().getSolutionCost() > engine2.getSolution()
				.getSolutionCost()){
			// sol now refers to the child engine's Solution, so execute() overwrites its time with
			// the combined time of both runs.
			sol = engine1.getSolution();
			System.out.println("BestCostHeuristicEngine");
		} else {
			sol = engine2.getSolution();
			System.out.println("SimpleHeuristicEngine");
		} 
		// The count is read here, and execute() then writes the same value back.
		statesCount = sol.getStatesCount();
	}

	@Override
	protected int getStatesCount() {
		return statesCount;
	}
}
