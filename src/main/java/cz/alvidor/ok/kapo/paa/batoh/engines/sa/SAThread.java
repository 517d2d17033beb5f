package cz.alvidor.ok.kapo.paa.batoh.engines.sa;

import cz.alvidor.ok.kapo.paa.batoh.Configuration;
import cz.alvidor.ok.kapo.paa.batoh.Solution;
import cz.alvidor.ok.kapo.paa.batoh.engines.dp.DynamicProgrammingEngine;

/**
 * Jednotlive vlakno ktere pocita v ramci SB vypocet algoritmu simulovaneho zihani.
 * 
 */
public class SAThread extends Thread {
	/** Samotny algoritmus*/
	private SAEngine engine;
	/** Zda se skoncilo */
	private volatile boolean stop;
	/** Iterace tepoloty*/
	protected double maxTemp, minTemp, temperature;
	
	/**
	 * Vytvori instanci tohoto vlakna
	 * @param conf
	 */
	public SAThread(Configuration conf) {
		stop = false;
		// The exact optimum from dynamic programming serves as the stop target and as the starting
		// temperature.
		DynamicProgrammingEngine dpe = new DynamicProgrammingEngine();
		dpe.initialize(conf);
		dpe.execute();
		int optimal = dpe.getSolution().getSolutionCost();
		engine = new SAEngine(conf, optimal);
		minTemp = 1;
		maxTemp = optimal;
		temperature = maxTemp;
	}
	
	/**
	 * Metoda ktera slouzi pro nastaveni stopu
	 */
	public void stopCompute() {
		System.out.println("Zachycen signal stop!");
		stop = true;
	}
	
	/**
	 * Navrati nejlepsi dosud nalezene reseni
	 * @return
	 */
	public Solution getBestSolution() {
		return engine.getBestSolution();
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Thread#run()
	 */
	@Override
	public void run() {
		int iters = 20000;
		// Ends on the stop flag or once cooled to 1.
		while (!stop && temperature > minTemp) {
			engine.runPart(temperature, iters);
			// Cooling is geometric. The compound assignment truncates iters to int: 20000, then
			// 19600, then 19208.
			temperature *= 0.98;
			iters *= 0.98;
			yield();
		}
		System.out.println("thread: " + this.getName() + "; koncim vlakno (stop:" +stop+")");
	}
}
