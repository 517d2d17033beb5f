/*
 * Runs the best-cost and simple heuristics on the same configuration and keeps whichever solution
 * has the higher cost; on equal cost the simple heuristic wins. The chosen sub-engine's Solution
 * object becomes this engine's solution, so the timing execute records afterwards overwrites that
 * object's own time.
 */
package cz.alvidor.ok.kapo.paa.batoh.engines.ch;

import cz.alvidor.ok.kapo.paa.batoh.Configuration;
import cz.alvidor.ok.kapo.paa.batoh.engines.Engine;
import cz.alvidor.ok.kapo.paa.batoh.engines.bch.BestCostHeuristicEngine;
import cz.alvidor.ok.kapo.paa.batoh.engines.sh.SimpleHeuristicEngine;

public class CombinedHeuristicEngine extends Engine {

	private BestCostHeuristicEngine bestCostEngine;

	private SimpleHeuristicEngine simpleEngine;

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
		bestCostEngine = new BestCostHeuristicEngine(conf);
		simpleEngine = new SimpleHeuristicEngine(conf);
		statesCount = 0;
	}

	@Override
	protected void run() {
		bestCostEngine.execute();
		simpleEngine.execute();
		if (bestCostEngine.getSolution().getSolutionCost() > simpleEngine.getSolution()
				.getSolutionCost()){
			sol = bestCostEngine.getSolution();
			System.out.println("BestCostHeuristicEngine");
		} else {
			sol = simpleEngine.getSolution();
			System.out.println("SimpleHeuristicEngine");
		} 
		// Copied from the chosen sub-engine, as this engine explores no states itself.
		statesCount = sol.getStatesCount();
	}

	@Override
	protected int getStatesCount() {
		return statesCount;
	}
}
