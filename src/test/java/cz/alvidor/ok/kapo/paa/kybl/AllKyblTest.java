/*
 * Groups the Node and StateManipulator test cases into one JUnit suite.
 */
package cz.alvidor.ok.kapo.paa.kybl;

import junit.framework.Test;
import junit.framework.TestSuite;

public class AllKyblTest {
	public static Test suite() {
		TestSuite suite = new TestSuite("Test for cz.alvidor.ok.kapo.paa.kybl.engines");
		suite.addTestSuite(NodeTest.class);
		suite.addTestSuite(StateManipulatorTest.class);
		return suite;
	}

}
