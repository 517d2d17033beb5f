/*
 * Checked exception in which the solutions writer wraps an IOException when writing or flushing a
 * record fails.
 */
package cz.alvidor.ok.kapo.paa.batoh.utils;

public class SolutionException extends Exception {

	private static final long serialVersionUID = -633729114993785071L;

	public SolutionException() {}

	public SolutionException(String arg0) {
		super(arg0);
	}

	public SolutionException(String arg0, Throwable arg1) {
		super(arg0, arg1);
	}

	public SolutionException(Throwable arg0) {
		super(arg0);
	}

}
