/*
 * Runs SAThread's annealing search on its own thread and blocks until it ends, while a Timer asks
 * it to stop after 20000 ms. initialize must run before run, because it builds the thread, which
 * works out the optimum by dynamic programming up front.
 */
package cz.alvidor.ok.kapo.paa.batoh.engines.sa;

import cz.alvidor.ok.kapo.paa.batoh.Configuration;
import cz.alvidor.ok.kapo.paa.batoh.Solution;
import cz.alvidor.ok.kapo.paa.batoh.engines.Engine;

import java.util.Timer;

/**
 * Engine algoritmu na rezeni problemu batohu pomoci simulovaneho zihani
 * 
 */
public class SimulatedAnnealingEngine extends Engine {

	private SAThread core;
	
	/* (non-Javadoc)
	 * @see cz.alvidor.ok.kapo.paa.batoh.engines.Engine#initialize(cz.alvidor.ok.kapo.paa.batoh.Configuration)
	 */
	@Override
	public void initialize(Configuration conf) {
		super.initialize(conf);
		core = new SAThread(conf);
	}

	/* (non-Javadoc)
	 * @see cz.alvidor.ok.kapo.paa.batoh.engines.Engine#run()
	 */
	@Override
	protected void run() {
		System.out.println("SAEngine nastartovan");
		Timer timer = new Timer();
		SATerminateTask tt = new SATerminateTask(core);
		timer.schedule(tt, 20000);
		core.start();
		try {
			// Once the search ends, cancelling the task and the timer lets the timer's thread
			// finish.
			core.join();
			tt.cancel();
			timer.cancel();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/* (non-Javadoc)
	 * @see cz.alvidor.ok.kapo.paa.batoh.engines.Engine#getStatesCount()
	 */
	@Override
	protected int getStatesCount() {
		return core.getBestSolution().getStatesCount();
	}

	/**
	 * Navrati nejlepsi nalezene reseni
	 */
	@Override
	public Solution getSolution() {
		return core.getBestSolution();
	}
}
