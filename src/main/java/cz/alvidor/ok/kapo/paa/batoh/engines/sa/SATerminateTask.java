package cz.alvidor.ok.kapo.paa.batoh.engines.sa;

import java.util.TimerTask;

/**
 * Trida uzivajici casovac pro uniceni danych vlaken.
 * 
 */
public class SATerminateTask extends TimerTask {
	private SAThread termT;
	
	/**
	 * Vytvori instanci Task pro ukonceni vlakna.
	 * @param termThread
	 */
	public SATerminateTask(SAThread termThread) {
		termT = termThread;
	}
	/* (non-Javadoc)
	 * @see java.util.TimerTask#run()
	 */
	@Override
	public void run() {
		// Runs on the timer thread. It only sets the flag, so the loop ends after its current
		// runPart.
		termT.stopCompute();
	}

}
