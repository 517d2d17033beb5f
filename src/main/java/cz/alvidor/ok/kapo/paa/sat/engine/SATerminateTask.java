package cz.alvidor.ok.kapo.paa.sat.engine;

import java.util.TimerTask;

/**
 * Úloha časovače, která po uplynutí časového limitu zastaví výpočetní vlákno.
 */
public class SATerminateTask extends TimerTask {
	
	private SAThread termT;
	
	public SATerminateTask(SAThread termThread)
	{
		termT = termThread;
	}
	
	/**
	 * Runs on the Timer thread and only sets a flag, so the level in progress finishes first.
	 */
	public void run()
	{
		// zastav výpočet
		termT.stopCompute();
	}

}
