/*
 * Checks SAEngine and Formula against a formula with two variables and two clauses, which setUp
 * rebuilds before each test so no test sees another's changes. The state helper builds assignments
 * for that formula. The tests cover solution detection, cost values, neighbour generation, one
 * annealing step and the freeze check. The last two set the engine's accepted and refused counters
 * directly.
 */
package cz.alvidor.ok.kapo.paa.sat.engine;

import cz.alvidor.ok.kapo.paa.sat.objects.Clausule;
import cz.alvidor.ok.kapo.paa.sat.objects.Configuration;
import cz.alvidor.ok.kapo.paa.sat.objects.Formula;
import cz.alvidor.ok.kapo.paa.sat.objects.State;

import junit.framework.TestCase;

/**
 * JUnit 3 style: methods named test* are found and run by reflection.
 */
public class SAEngineTest extends TestCase {

	private Formula formula;
	private SAEngine engine;

	protected void setUp() {
		// (x1 | x2') & (x2), weights 3 and 1
		formula = new Formula();
		Clausule c1 = new Clausule();
		c1.addVariable(1, 3, false);
		c1.addVariable(2, 1, true);
		Clausule c2 = new Clausule();
		c2.addVariable(2, 1, false);
		formula.addClausule(c1);
		formula.addClausule(c2);
		Configuration conf = new Configuration();
		conf.setFormula(formula);
		conf.setNumVars(2);
		// The engine gets the formula only through the configuration, together with the variable
		// count of 2.
		engine = new SAEngine(conf);
	}

	private State state(boolean x1, boolean x2) {
		// Variables are addressed as 1 and 2 in a State sized for two variables.
		State s = new State(2);
		s.setValue(1, x1);
		s.setValue(2, x2);
		return s;
	}

	public void testIsSolution() {
		assertTrue(engine.isSolution(state(true, true)));
		// With x1 false and x2 true, both literals of the first clause are false.
		assertFalse(engine.isSolution(state(false, true)));
		// With x2 false, the second clause fails.
		assertFalse(engine.isSolution(state(true, false)));
	}

	public void testGetCost() {
		// all clauses true, weight 5 of 5
		assertEquals(100 * (0.3 + Math.E), formula.getCost(state(true, true)), 1e-9);
		// one clause of two true, weight 3 of 5
		assertEquals(100 * (0.3 * 3 / 5 + Math.exp(0.5)), formula.getCost(state(true, false)), 1e-9);
		// A null state gives a cost of exactly 0.5.
		assertEquals(0.5, formula.getCost(null), 0);
	}

	public void testGenerateNewNeighbour() {
		State old = state(true, false);
		State n = engine.generateNewNeighbour(old);
		int diff = 0;
		for (int i = 1; i <= 2; i++)
			if (n.getValue(i) != old.getValue(i)) diff++;
		// A neighbour differs from its source in exactly one variable.
		assertEquals(1, diff);
		// The source state must stay unchanged, x1 as 1 and x2 as 0.
		assertEquals("[10]", old.toString());
	}

	public void testTryState() {
		// from (x1', x2') both neighbours are better and are always taken
		State old = state(false, false);
		// The counter is reset so the check below counts only this call.
		engine.accepted = 0;
		// The low temperature is 0.001.
		State next = engine.tryState(old, 0.001);
		assertNotSame(old, next);
		assertTrue(formula.getCost(next) > formula.getCost(old));
		assertEquals(1, engine.accepted);
	}

	public void testFrozen() {
		engine.accepted = 2;
		engine.refused = 97;
		// Two accepted out of 99 trials is not frozen.
		assertFalse(engine.frozen()); // too few trials to decide
		engine.refused = 98;
		// The same two out of 100 trials is frozen.
		assertTrue(engine.frozen());
		engine.accepted = 50;
		engine.refused = 50;
		// Half accepted out of 100 is not frozen.
		assertFalse(engine.frozen());
	}

}
