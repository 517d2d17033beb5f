/*
 * Captures System.out while KyblTester.main runs with no arguments, then checks the printed search
 * paths. Each configuration starts with a numbered banner and is solved by DFSEngine and DHEngine.
 * Each engine prints "Path length:" followed by one line per state transition.
 */
package cz.alvidor.ok.kapo.paa.kybl.tester;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import junit.framework.TestCase;

public class KyblTesterTest extends TestCase {

	public void testMainPrintsPaths() {
		PrintStream orig = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			KyblTester.main(new String[0]);
		} finally {
			System.setOut(orig);
		}
		String out = buf.toString();
		// the breadth-first path of the first configuration
		assertTrue(out.contains("============ 1==========\nDFSEngine: \n"));
		assertTrue(out.contains("Path length: 10\r\n[0,0,1,0,0] -> [0,0,1,0,0]OpCode: NONE src(-1) dst(-1)\r\n" +
				"[0,0,1,0,0] -> [14,0,1,0,0]OpCode: FILL src(1) dst(-1)\r\n"));
		assertTrue(out.contains("[12,6,4,1,0] -> [12,6,4,1,8]OpCode: FILL src(5) dst(-1)\r\n\nDHEngine: \n"));
		// fifteen configurations, each solved by both engines
		assertEquals(31, out.split("Path length: ").length);
	}
}
