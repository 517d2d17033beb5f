/*
 * Checks SATApp on a small weighted CNF in three ways: parsing with readFormula, a full execute,
 * and an engine run without statistics. Results and statistics live in static SharedVars
 * collections, so the execute test clears them first and then checks every stored state against
 * each clause of CLAUSES. ParseOnly overrides init with an empty body so that readFormula can be
 * called on its own.
 */
package cz.alvidor.ok.kapo.paa.sat.engine;

import cz.alvidor.ok.kapo.paa.sat.objects.Configuration;
import cz.alvidor.ok.kapo.paa.sat.objects.EConstants;
import cz.alvidor.ok.kapo.paa.sat.objects.SharedVars;
import cz.alvidor.ok.kapo.paa.sat.objects.State;

import java.io.StringReader;

import junit.framework.TestCase;

public class SATAppTest extends TestCase {

	static final String CNF = "c example\np cnf 5 6\nweights 3 1 4 1 5\n" +
			"1 -2 0\n2 3 0\n-1 -3 4 0\n-4 5 0\n-5 -2 0\n1 5 0\n";

	/**
	 * Holds the clause lines of CNF without their trailing 0 terminators: a positive literal needs
	 * its variable true, and a negative one needs it false.
	 */
	static final int[][] CLAUSES = {{1, -2}, {2, 3}, {-1, -3, 4}, {-4, 5}, {-5, -2}, {1, 5}};

	/** Reaches readFormula without building the engine. */
	static class ParseOnly extends SATApp {
		ParseOnly(String text) {
			super(new StringReader(text));
		}

		protected void init() {
		}
	}

	public void testExecuteFindsSatisfyingStates() {
		SharedVars.solutions.clear();
		SharedVars.bestSolutionsStat.clear();
		SharedVars.bestWorkingsStat.clear();
		SharedVars.workingsStat.clear();
		SATApp app = new SATApp(new StringReader(CNF));
		app.execute();
		assertFalse(SharedVars.solutions.isEmpty());
		for (State s : SharedVars.solutions) {
			for (int[] clause : CLAUSES) {
				boolean sat = false;
				for (int lit : clause)
					sat |= s.getValue(Math.abs(lit)) == lit > 0;
				assertTrue(s.toString(), sat);
			}
		}
	}

	public void testEngineWithoutStatsShowsNoWindow() {
		Configuration conf = new Configuration();
		conf.setAlpha(EConstants.alpha);
		conf.setMaxTemp(100);
		conf.setMinTemp(1);
		new ParseOnly(CNF).readFormula(conf);
		// Counts the visible AWT frames before and after the run, so an engine built with false
		// must open no window.
		int shown = visibleFrames();
		SimulatedAnnealingEngine engine = new SimulatedAnnealingEngine(false);
		engine.initialize(conf, 10000);
		engine.run();
		assertEquals(shown, visibleFrames());
	}

	private int visibleFrames() {
		int n = 0;
		for (java.awt.Frame f : java.awt.Frame.getFrames())
			if (f.isVisible()) n++;
		return n;
	}

	public void testReadFormulaRejectsBadInput() {
		String[] bad = {
				"weights 1 1\n1 2 0\n",                 // no p cnf header
				"p cnf 2 1\n1 2 0\n",                   // no weights line
				"p cnf 2 1\nweights 1 1\n1 3 0\n"};     // literal beyond the variables
		for (String text : bad) {
			Configuration conf = new Configuration();
			// Each bad text makes readFormula return null and leaves the formula unset on the
			// configuration.
			assertNull(text, new ParseOnly(text).readFormula(conf));
			assertNull(text, conf.getFormula());
		}
		Configuration conf = new Configuration();
		// The good text has six clause lines, and "p cnf 5 6" declares five variables.
		assertEquals(6, new ParseOnly(CNF).readFormula(conf).getClausulesCount());
		assertEquals(5, conf.getNumVars());
	}
}
