/*
 * Solves small knapsack instances with each engine along one path: ConfigurationReader parses the
 * text, and FileCruncher loads the engine by the class name built from P and runs it.
 * SolutionsWriter then turns the results into CRLF lines, so they can be compared exactly. The
 * exact engines must agree on known optima, and the heuristics are checked against picks traced by
 * hand.
 */
package cz.alvidor.ok.kapo.paa.batoh.engines;

import cz.alvidor.ok.kapo.paa.batoh.Solution;
import cz.alvidor.ok.kapo.paa.batoh.utils.ConfigurationReader;
import cz.alvidor.ok.kapo.paa.batoh.utils.SolutionsWriter;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Vector;

import junit.framework.TestCase;

/**
 * Every engine is started the way FileCruncher starts it, from its class name.
 */
public class EnginesTest extends TestCase {

	/**
	 * Package prefix for the engine classes; the tests name engines relative to it, such as
	 * bf.BrutalForceEngine.
	 */
	static final String P = "cz.alvidor.ok.kapo.paa.batoh.engines.";

	private Vector<Solution> solve(String engine, String lines) throws Exception {
		ConfigurationReader cr = new ConfigurationReader(new StringReader(lines));
		cr.readConfigurations();
		FileCruncher fc = new FileCruncher(cr.getConfigurations(), P + engine);
		fc.execute();
		return fc.getSolutions();
	}

	private String written(Vector<Solution> sols) throws Exception {
		StringWriter w = new StringWriter();
		SolutionsWriter sw = new SolutionsWriter(w);
		sw.setSolutions(sols);
		sw.writeSolutios();
		return w.toString();
	}

	public void testExactEnginesAgreeOnOptimum() throws Exception {
		// one item too heavy, three equal items, a single fitting item among heavy ones
		String confs = "1 4 100 18 114 42 136 88 192 3 223\n" +
				"2 1 10 20 7\n" +
				"3 3 10 5 7 5 7 5 7\n" +
				"4 5 39 91 107 46 175 49 246 30 39 11 46\n" +
				"5 10 150 23 92 31 57 29 49 44 68 53 60 38 43 63 67 85 84 89 87 82 72\n";
		// Traced: conf 1 takes weights 18, 42 and 3 for 114+136+223 = 473 at weight 63; conf 3
		// fits two of its three items for 14; conf 4 can hold 30 or 11 but not both (41 > 39), so
		// 46 wins.
		int[] optimum = {473, 0, 14, 46, 269};
		for (String engine : new String[] {"bf.BrutalForceEngine", "bab.BranchAndBoundsEngine", "dp.DynamicProgrammingEngine"}) {
			Vector<Solution> sols = solve(engine, confs);
			assertEquals(engine, optimum.length, sols.size());
			for (int i = 0; i < optimum.length; i++) {
				assertEquals(engine + " conf " + (i+1), optimum[i], sols.get(i).getSolutionCost());
				// Besides matching the cost, every solution must stay within the capacity that
				// getSize returns.
				assertTrue(sols.get(i).getSolutionWeight() <= sols.get(i).getConfiguration().getSize());
			}
		}
	}

	public void testSimpleHeuristicGreedyAndFlags() throws Exception {
		// ratios 2.0, 1.0, 1.5: takes (6,12) and (4,6), then (5,5) overflows
		Vector<Solution> sols = solve("sh.SimpleHeuristicEngine", "1 3 10 6 12 5 5 4 6\n");
		// The greedy result is 12 + 6 = 18 at weight 10, with flags 1 0 1 in input order.
		assertEquals("1 3 18 1 0 1\r\n", written(sols));
	}

	public void testBestCostHeuristic() throws Exception {
		Vector<Solution> sols = solve("bch.BestCostHeuristicEngine",
				"1 3 10 11 50 9 20 2 30\n" + // costliest does not fit
				"2 2 5 9 10 8 3\n");         // nothing fits
		// Picking by cost: 50 does not fit, 30 at weight 2 is taken, and 20 at weight 9 would
		// bring the total to 11 > 10. The second line has zero cost and all flags 0.
		assertEquals("1 3 30 0 0 1\r\n2 2 0 0 0\r\n", written(sols));
	}

	public void testCombinedHeuristicKeepsTheBetter() throws Exception {
		Vector<Solution> sols = solve("ch.CombinedHeuristicEngine",
				"1 2 10 1 2 10 15\n" +      // best cost 15 beats greedy 2
				"2 3 10 6 12 5 5 4 6\n");   // greedy 18 beats best cost 12
		// Greedy takes the ratio-2.0 item first and then cannot add the weight-10 item, which
		// leaves 2.
		assertEquals(15, sols.get(0).getSolutionCost());
		assertEquals(18, sols.get(1).getSolutionCost());
	}

	public void testSimulatedAnnealingReachesOptimum() throws Exception {
		String confs = "9000 4 100 18 114 42 136 88 192 3 223\n9001 4 100 55 29 81 64 14 104 52 222\n";
		Vector<Solution> sa = solve("sa.SimulatedAnnealingEngine", confs);
		Vector<Solution> dp = solve("dp.DynamicProgrammingEngine", confs);
		assertEquals(473, sa.get(0).getSolutionCost());
		// Annealing is compared line for line with dynamic programming, so it must match the
		// optimum on both instances, including the chosen items.
		assertEquals(written(dp), written(sa));
	}
}
