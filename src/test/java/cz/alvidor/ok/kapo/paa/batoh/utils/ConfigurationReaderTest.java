/*
 * Feeds ConfigurationReader three lines: one well formed, one with a non-numeric item count and
 * one that runs out of tokens, while System.out is captured to read the error report. All three
 * lines yield a configuration, and the report quotes each bad line after a "from line:" marker.
 */
package cz.alvidor.ok.kapo.paa.batoh.utils;

import cz.alvidor.ok.kapo.paa.batoh.Configuration;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;

import junit.framework.TestCase;

public class ConfigurationReaderTest extends TestCase {

	public void testReadsEveryLineAndCountsMalformedOnes() throws Exception {
		ConfigurationReader cr = new ConfigurationReader(new StringReader("7 2 10 3 5 4 6\n8 x 10\n9 2 10 3 5\n"));
		PrintStream orig = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			cr.readConfigurations();
		} finally {
			// Restored in finally so that a failing read does not leave the output redirected for
			// later tests.
			System.setOut(orig);
		}
		assertEquals(3, cr.getConfigurationsCount());
		Configuration c = cr.getConfiguration(0);
		assertEquals(7, c.getId());
		assertEquals(10, c.getSize());
		// Item 1 is the second pair, 4 6, which shows that weight comes before cost in each pair.
		assertEquals(4, c.getItems().get(1).getWeight());
		assertEquals(6, c.getItems().get(1).getCost());
		// a line that runs out of tokens keeps the items read before
		assertEquals(1, cr.getConfiguration(2).getItemsCount());
		String report = buf.toString();
		assertTrue(report.contains("from line:\n\r8 x 10"));
		assertTrue(report.contains("from line:\n\r9 2 10 3 5"));
	}
}
