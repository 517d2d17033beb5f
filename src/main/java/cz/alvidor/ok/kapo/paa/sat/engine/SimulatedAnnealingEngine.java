package cz.alvidor.ok.kapo.paa.sat.engine;

import cz.alvidor.ok.kapo.paa.sat.awt.GraphDrawer;
import cz.alvidor.ok.kapo.paa.sat.objects.Configuration;
import cz.alvidor.ok.kapo.paa.sat.objects.EConstants;

import java.util.Timer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Engine pro simulované žíhání. Obsahuje výpočetní vlákno a řídí jeho běh
 * s časovým limitem.
 */
public class SimulatedAnnealingEngine 
{
	
	Logger Log = Logger.getLogger(EConstants.APP_LOG);

	/**
	 * Vypočetní vlákno
	 */
	private SAThread core;
	
	/**
	 * Čas na ukončení výpočtu.
	 */
	protected long timeLimit;
	
	/**
	 * Agd (animated graph drawer) okno
	 */
	protected GraphDrawer agd = null;
	
	/**
	 * Konstruktor
	 * @param showStats zda vytvořit okno s grafem statistik
	 */
	public SimulatedAnnealingEngine(boolean showStats)
	{
		if (showStats)
			agd = new GraphDrawer();
	}

	/**
	 * Must be called before run(), which starts the thread created here.
	 */
	public void initialize(Configuration conf, long timeLimit)
	{
		// zapamatuj si hodnotu časového limitu pro běh algoritmu
		this.timeLimit = timeLimit;
		core = new SAThread();
		core.initialize(conf);
	}
	
	public void run()
	{
		System.out.println("SAEngine nastartovan");
		// The window exists only when the constructor was asked for statistics.
		if (agd != null)
		{
			agd.setVisible(true);
			agd.startRefreshing();
		}
		
		// časovač pro ukončení výpočtu po vypršení limitu
		Timer timer = new Timer();
		SATerminateTask tt = new SATerminateTask(core);
		// The delay is in milliseconds, counted from this call.
		timer.schedule(tt, timeLimit);
		
		// nastartuj výpočetní vlákno
		core.start();
		try {
			Log.log(Level.INFO, "Cekam na vypocetni vlakno...");
			// Returns once the thread stops, either by the time limit or because it froze.
			core.join();
			tt.cancel();
			// Timer threads are not daemon threads, so cancelling lets the JVM exit.
			timer.cancel();
			Log.log(Level.INFO, "Vypocetni vlakno skoncilo.");
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		// zastav obnovování grafu
		if (agd != null)
			agd.stopRefreshing();
	}
}
