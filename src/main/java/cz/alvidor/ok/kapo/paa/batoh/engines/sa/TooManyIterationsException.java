/*
 * Checked exception with only the standard message and cause constructors. SAEngine.addItem throws
 * it when random picks keep hitting items already in the state.
 */
package cz.alvidor.ok.kapo.paa.batoh.engines.sa;

/**
 * Vyjimka o prilis moc iteracich.
 * 
 */
public class TooManyIterationsException extends Exception {
	private static final long serialVersionUID = -6475078455552325275L;
	
	public TooManyIterationsException() {
		super();
	}

	public TooManyIterationsException(String message) {
		super(message);
	}

	public TooManyIterationsException(String message, Throwable cause) {
		super(message, cause);
	}

	public TooManyIterationsException(Throwable cause) {
		super(cause);
	}


}
