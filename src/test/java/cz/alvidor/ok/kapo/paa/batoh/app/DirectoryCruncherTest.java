/*
 * Runs DirectoryCruncher over a temporary input directory holding one knapsack file and checks
 * every file it writes. main takes the input directory, the output directory and the path of a
 * summary stats file. For each engine it writes a solutions file and a MIN file named after the
 * engine and the input file, plus an engine stats CSV. An AllStats CSV compares the engines, and
 * the summary file receives only its header. The other tests check that an unopenable stats path
 * or a missing output folder leads to no output.
 */
package cz.alvidor.ok.kapo.paa.batoh.app;

import java.io.File;
import java.io.FileWriter;
import java.io.StringWriter;
import java.nio.file.Files;

import junit.framework.TestCase;

public class DirectoryCruncherTest extends TestCase {

	private String read(File dir, String name) throws Exception {
		return new String(Files.readAllBytes(new File(dir, name).toPath()));
	}

	public void testMainWritesResultsAndStats() throws Exception {
		File in = Files.createTempDirectory("in").toFile();
		File out = Files.createTempDirectory("out").toFile();
		File stats = new File(out, "stats.csv");
		FileWriter fw = new FileWriter(new File(in, "k.dat"));
		fw.write("9000 4 100 18 114 42 136 88 192 3 223\n9001 4 100 55 29 81 64 14 104 52 222\n");
		fw.close();

		DirectoryCruncher.main(new String[] {in.getPath(), out.getPath(), stats.getPath()});

		// Each line holds the id, the item count, the best cost and one 0/1 flag per item, and
		// both engines must reach the optima 473 and 326.
		String solved = "9000 4 473 1 1 0 1\r\n9001 4 326 0 0 1 1\r\n";
		assertEquals(solved, read(out, "BranchAndBoundsEngine_k.dat"));
		assertEquals(solved, read(out, "SimulatedAnnealingEngine_k.dat"));
		// The MIN files keep the id and the cost; the middle number varies for branch and bound,
		// and the annealing run writes it as 0.
		assertTrue(read(out, "BranchAndBoundsEngine_MINk.dat").matches("9000 \\d+ 473\r\n9001 \\d+ 326\r\n"));
		assertEquals("9000 0 473\r\n9001 0 326\r\n", read(out, "SimulatedAnnealingEngine_MINk.dat"));
		assertTrue(read(out, "BranchAndBoundsEngineStats.csv").contains("\r\n4;"));
		// The annealing stats end with the truncated average cost: (473+326)/2 is 399.5, which is
		// written as 399.
		assertTrue(read(out, "SimulatedAnnealingEngineStats.csv").endsWith(";399\r\n"));
		String all = read(out, "AllStats.csv");
		// AllStats measures each engine against branch and bound, which therefore scores 1.0 on
		// both ratios; annealing matches its costs, so only its time ratio varies.
		assertTrue(all.contains("engines.bab.BranchAndBoundsEngine;4;1.0;1.0\r\n"));
		assertTrue(all.matches("(?s).*engines\\.sa\\.SimulatedAnnealingEngine;4;[0-9.E]+;1\\.0\r\n.*"));
		assertEquals("pocet;cas[ms];chyba[prumerna];chyba[maximalni]\r\n", read(out, "stats.csv"));
	}

	public void testStatsFileThatCannotBeOpenedRunsNothing() throws Exception {
		File in = Files.createTempDirectory("in").toFile();
		File out = Files.createTempDirectory("out").toFile();
		new FileWriter(new File(in, "k.dat")).append("9000 1 100 18 114\n").close();
		// The stats path lies in a subfolder that does not exist, so opening it fails and the
		// output folder stays empty.
		DirectoryCruncher.main(new String[] {in.getPath(), out.getPath(), new File(out, "no/stats.csv").getPath()});
		assertEquals(0, out.list().length);
	}

	public void testNoOutputFolderWritesNothing() throws Exception {
		File in = Files.createTempDirectory("in").toFile();
		StringWriter stats = new StringWriter();
		// When the output folder is missing, execute returns without writing even the stats
		// header.
		new DirectoryCruncher(in.getPath(), new File(in, "missing").getPath(), stats).execute();
		assertEquals("", stats.toString());
	}
}
