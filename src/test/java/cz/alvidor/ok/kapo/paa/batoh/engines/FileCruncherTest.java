/*
 * Runs FileCruncher.main on a temporary file of two configurations and checks the written
 * solutions, then verifies that main leaves behind no thread it started. Threads present before
 * the call are ignored, and each new thread gets five seconds to finish before it is reported as
 * alive.
 */
package cz.alvidor.ok.kapo.paa.batoh.engines;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import junit.framework.TestCase;

public class FileCruncherTest extends TestCase {

	public void testMainWritesSolutionsAndLeavesNoThread() throws Exception {
		File in = File.createTempFile("confs", ".dat");
		File out = File.createTempFile("sols", ".dat");
		FileWriter fw = new FileWriter(in);
		fw.write("9000 4 100 18 114 42 136 88 192 3 223\n5 1 10 20 7\n");
		fw.close();
		Set<Thread> before = new HashSet<Thread>(Thread.getAllStackTraces().keySet());

		FileCruncher.main(new String[] {in.getPath(), out.getPath()});

		// The second configuration's only item weighs 20 against capacity 10, so its cost is 0 and
		// its flag is 0.
		assertEquals("9000 4 473 1 1 0 1\r\n5 1 0 0\r\n", new String(Files.readAllBytes(out.toPath())));
		// the SA stop timer used to stay alive and keep the JVM from exiting
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (before.contains(t)) continue;
			t.join(5000);
			assertFalse(t.getName() + " still alive", t.isAlive());
		}
		in.delete();
		out.delete();
	}
}
