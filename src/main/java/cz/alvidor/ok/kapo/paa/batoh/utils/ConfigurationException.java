package cz.alvidor.ok.kapo.paa.batoh.utils;

/**
 * Checked exception for reading configurations; Configuration.init wraps every parse failure in it.
 */
public class ConfigurationException extends Exception {

	private static final long serialVersionUID = 4712307851329476013L;

	public ConfigurationException(String arg0, Throwable arg1) {
		super(arg0, arg1);
	}

}
