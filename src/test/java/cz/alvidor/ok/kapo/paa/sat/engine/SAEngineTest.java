package cz.alvidor.ok.kapo.paa.sat.engine;

import junit.framework.TestCase;

/**
 * JUnit 3 style: methods named test* are found and run by reflection.
 */
public class SAEngineTest extends TestCase {

	public void testIsSolution() {

	}

	public void testGetCost() {

	}

	public void testGenerateNewNeighbour() {

	}

	public void testTryState() {

	}

	public void testFrozen() {

	}

}
