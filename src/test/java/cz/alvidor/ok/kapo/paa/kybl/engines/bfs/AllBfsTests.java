/*
 * Collects the BFSEngineTest cases into one JUnit 3 suite, returned by the static suite method.
 */
package cz.alvidor.ok.kapo.paa.kybl.engines.bfs;

import junit.framework.Test;
import junit.framework.TestSuite;

public class AllBfsTests {
	public static Test suite() {
		TestSuite suite = new TestSuite("Test for cz.alvidor.ok.kapo.paa.kybl.engines.bfs");
		// $JUnit-BEGIN$
		suite.addTestSuite(BFSEngineTest.class);
		// $JUnit-END$
		return suite;
	}
}
