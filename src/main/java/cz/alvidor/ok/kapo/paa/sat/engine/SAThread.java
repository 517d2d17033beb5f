package cz.alvidor.ok.kapo.paa.sat.engine;

import cz.alvidor.ok.kapo.paa.sat.objects.Configuration;
import cz.alvidor.ok.kapo.paa.sat.objects.EConstants;

import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Výpočetní vlákno simulovaného žíhání. Dokud nepřijde signál stop a systém
 * není zamrzlý, provede výpočet na aktuální teplotě, ochladí a zvýší počet
 * iterací.
 */
public class SAThread extends Thread {

	private Logger Log = Logger.getLogger(EConstants.APP_LOG);
	
	/**
	 * Engine, který provádí vlastní výpočet
	 */
	private SAEngine engine;

	/**
	 * Příznak pro ukončení výpočtu.
	 */
	private volatile boolean stop = false;

	/*
	 * Parametry teploty a chlazení
	 */
	protected double maxTemp;
	protected double minTemp = 1;
	protected double temperature;
	protected double alpha;
	
	public void initialize(Configuration conf)
	{
		// Building the engine already draws the random starting state used by the temperature
		// search.
		engine = new SAEngine(conf);
		
		// inicializuj konstanty pro start celého výpočtu
		maxTemp = conf.getMaxTemp();
		minTemp = conf.getMinTemp();
		// Cooling multiplies by alpha, so it must lie in (0,1) to lower the temperature, e.g. 0.9
		// turns 50 into 45.
		alpha = conf.getAlpha();
		
		// najdi počáteční teplotu s požadovaným podílem přijatých pokusů
		temperature = engine.findStartingTemperature(conf.getMaxTemp(), EConstants.initialFraction);	
	}
	
	/**
	 * Nastaví příznak pro ukončení výpočtu. Volá ji SATerminateTask po vypršení časového limitu.
	 */
	public void stopCompute() {
		Log.log(Level.INFO, "Zachycen signal stop!");
		
		// zde nastav privátní booleovskou proměnnou, která skončí výpočet.
		stop = true;
	}


	/**
	 * Ochladí teplotu vynásobením koeficientem alpha.
	 * @return nová teplota
	 */
	public double cool(double temperature)
	{
		return temperature * alpha;
	}
	
  	
	
	/**
	 * vykonej algoritmus simulovaného žíhání
	 */
	public void run()
	{
		// otevři novou asynchronní úlohu timeru pro stavovou statistiku
		Timer timer = new Timer();
		FillTimerTask ftt = new FillTimerTask(engine);
		// Statistics are sampled from the timer thread every graphFillPeriod ms, starting
		// immediately.
		timer.scheduleAtFixedRate(ftt,0,EConstants.graphFillPeriod);
		
		int iters = EConstants.maxIters;
		// The stop flag is checked only between levels. frozen() judges the counts of the last
		// level.
		while (!stop && !engine.frozen())
		{
			Log.log(Level.INFO, "thread: "+this.getName()+"; teplota: "+temperature+" iteraci: "+iters);
			engine.runPart(temperature, iters);
			
			// ochlaď - sniž teplotu
			temperature = cool(temperature);
			// The compound assignment casts back to int. E.g. a factor of 1.5 turns 100 into 150,
			// then 225.
			iters *= EConstants.aIters;
			
			yield();
		}
		// zruš timer statistik
		timer.cancel();
		Log.log(Level.INFO, "thread: "+this.getName()+"; koncim vlakno (stop:"+stop+")"); 
	}
	
	public class FillTimerTask extends TimerTask
	{
		private SAEngine core;
		
		public FillTimerTask(SAEngine engine)
		{
			core = engine;
		}
		
		public void run()
		{
			core.fillStats();
		}
	}

}
