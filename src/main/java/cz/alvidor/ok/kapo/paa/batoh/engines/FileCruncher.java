/*
 * Reads knapsack configurations from one file, solves each with an engine class chosen by its
 * fully qualified name, and writes all solutions to a second file. Each configuration gets a fresh
 * engine created by reflection, which must be initialized before it is executed. Solutions are
 * collected in the order of the configurations that succeeded. main ties this together and closes
 * both files on every path that opened them.
 */
package cz.alvidor.ok.kapo.paa.batoh.engines;

import cz.alvidor.ok.kapo.paa.batoh.Configuration;
import cz.alvidor.ok.kapo.paa.batoh.Solution;
import cz.alvidor.ok.kapo.paa.batoh.utils.ConfigurationException;
import cz.alvidor.ok.kapo.paa.batoh.utils.ConfigurationReader;
import cz.alvidor.ok.kapo.paa.batoh.utils.SolutionException;
import cz.alvidor.ok.kapo.paa.batoh.utils.SolutionsWriter;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

public class FileCruncher {

	String engineName;

	Vector<Configuration> confs;

	Vector<Solution> sols;

	public FileCruncher(Vector<Configuration> confs, String engineName) {
		this.confs = confs;
		sols = new Vector<Solution>();
		this.engineName = engineName;
	}

	public void execute() {
		for (Configuration conf : confs) {
			Engine engine;
			try {
				// Reflection needs a public no-argument constructor; a new instance per
				// configuration keeps no state from the previous run.
				engine = (Engine) Class.forName(engineName).newInstance();
			} catch (ClassNotFoundException cnfe) {
				System.out.println("Nenalezena trida enginu: " + engineName);
				cnfe.printStackTrace();
				// Skipping here means the solution list can be shorter than the configuration
				// list, with no gap marking the skipped entry.
				continue;
			} catch (Exception e) {
				e.printStackTrace();
				continue;
			}
			// Required because the no-argument constructor leaves conf, sol and list unset;
			// execute would otherwise fail.
			engine.initialize(conf);
			engine.execute();
			sols.add(engine.getSolution());
		}
	}

	public Vector<Solution> getSolutions() {
		return sols;
	}

	public static void main(String[] args) {
		// Expects the input configuration path first and the output path second.
		if (args.length < 2) {
			System.out
					.println("Chybi parametry: <soubor.vstupni.konfigurace> <soubor.vysputni.konfigurace>");
			return;
		}
		FileReader fr;
		FileWriter fw;
		try {
			fr = new FileReader(args[0]);
			fw = new FileWriter(args[1]);
		} catch (IOException ex) {
			System.out.println("Chyba pri otevirani souboru!" + ex.getMessage());
			ex.printStackTrace();
			return;
		}

		ConfigurationReader cr = new ConfigurationReader(fr);

		try {
			cr.readConfigurations();
		} catch (ConfigurationException ex) {
			System.out
					.println("Chyba pri nacitani konfiguraci!!\n\r" + ex.getMessage());
			ex.printStackTrace();
			// Both files are closed before returning so the handles are not left open when reading
			// fails.
			try {
				fr.close();
				fw.close();
			} catch (IOException e) {}
			return;
		}

		// The engine is fixed here to the simulated annealing class regardless of arguments.
		FileCruncher obj = new FileCruncher(cr.getConfigurations(),
		"cz.alvidor.ok.kapo.paa.batoh.engines.sa.SimulatedAnnealingEngine" );

		obj.execute();
		SolutionsWriter sw = new SolutionsWriter(fw);
		sw.setSolutions(obj.getSolutions());

		try {
			sw.writeSolutios();
		} catch (SolutionException ex) {
			System.out.println("Chyba pri zapisu reseni!!\n\r" + ex.getMessage());
			ex.printStackTrace();
		}
		try {
			fr.close();
			fw.close();
		} catch (IOException ex) {
			System.out.println("Chyba pri zavirani souboru!" + ex.getMessage());
			ex.printStackTrace();
			return;
		}
	}
}
