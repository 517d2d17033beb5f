/*
 * Abstract base for search engines: it builds a state space from the configuration and keeps a
 * flag telling whether the end state was reached; subclasses set it in execute and then rebuild
 * the route in getPath.
 */
package cz.alvidor.ok.kapo.paa.kybl.engines;

import cz.alvidor.ok.kapo.paa.kybl.Configuration;
import cz.alvidor.ok.kapo.paa.kybl.Node;
import cz.alvidor.ok.kapo.paa.kybl.StateSpace;

import java.util.List;

public abstract class Engine {
	protected Configuration configuration;

	protected StateSpace stateSpace;
	
	protected boolean pathExist;
	
	public Engine(Configuration config){
		configuration = config;
		stateSpace = new StateSpace(configuration);
		pathExist = false;
	}
	
	public Configuration getConfiguration() {
		return configuration;
	}

	protected StateSpace getStateSpace() {
		return stateSpace;
	}

	public boolean existPath() {
		return pathExist;
	}
	
	public abstract void execute();
	
	public abstract List<Node> getPath();
	
}
