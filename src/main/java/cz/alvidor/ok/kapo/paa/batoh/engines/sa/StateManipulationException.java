package cz.alvidor.ok.kapo.paa.batoh.engines.sa;

/**
 * Vyjimka vyhozena pri nedovolene manipulaci s batohem.
 * Napriklad pri odebirani veci z prazdneho batohu.
 * 
 */
public class StateManipulationException extends Exception {
	private static final long serialVersionUID = -2974882820259446057L;
	
	public StateManipulationException() {
		super();
	}

	public StateManipulationException(String message) {
		super(message);
	}

	public StateManipulationException(String message, Throwable cause) {
		super(message, cause);
	}

	public StateManipulationException(Throwable cause) {
		super(cause);
	}
}
