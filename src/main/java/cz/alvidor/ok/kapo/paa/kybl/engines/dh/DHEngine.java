/*
 * Runs the same expansion as the BFS engine, but keeps states in a priority queue ordered by rank,
 * the sum of per-bucket distances from the end state, so the state closest to the goal is expanded
 * next. Each state's rank is set in saveNode right after the move changes it, before it is queued.
 * Because the search is guided rather than level by level, the route it finds can be longer than
 * the BFS one.
 */
package cz.alvidor.ok.kapo.paa.kybl.engines.dh;

import cz.alvidor.ok.kapo.paa.kybl.Configuration;
import cz.alvidor.ok.kapo.paa.kybl.Node;
import cz.alvidor.ok.kapo.paa.kybl.OpCodes;
import cz.alvidor.ok.kapo.paa.kybl.State;
import cz.alvidor.ok.kapo.paa.kybl.StateManipulator;
import cz.alvidor.ok.kapo.paa.kybl.StateSpace;
import cz.alvidor.ok.kapo.paa.kybl.engines.Engine;
import cz.alvidor.ok.kapo.paa.utils.MyPriorityQueue;
import cz.alvidor.ok.kapo.paa.utils.MyQueue;

import java.util.List;

public class DHEngine extends Engine {
	protected MyQueue<DeltaHeuristicState> pq;
	
	protected StateManipulator sm;
	
	protected State endState;
	
	public DHEngine(Configuration conf){
		super(conf);
		endState = conf.getEndState();
		sm = new StateManipulator(conf);
		pq = new MyPriorityQueue<DeltaHeuristicState>();
		stateSpace.setNode(configuration.getStartState(), new Node());
		// The start state is wrapped with its own rank so that it can be ordered in the queue.
		pq.add(new DeltaHeuristicState(configuration.getStartState(),computeRank(configuration.getStartState())));
	}
	
	/*
	 * computing rank as the sum of absolute differences from the end state over all five buckets
	 */
	protected int computeRank(State state) {
		// For end state (2,1,2,2,1) and state (1,0,2,0,0) the rank is 1+1+0+2+1 = 5; zero means
		// every bucket already matches the end state.
		int d = 0;
		for (int i = 1; i <= 5; i++) {
			d += Math.abs(state.getKybl(i) - endState.getKybl(i));
		}
		return d;
	}
	
	/**
	 * Put new state with new node to state space and compute its rank.
	 * @return true when put
	 */
	protected boolean saveNode(DeltaHeuristicState state, Node parent, int opcode, int src, int dst) {
		Node tmp = stateSpace.getNode(state);
		if(tmp == null){
			tmp = new Node();
			tmp.setParent(parent);
			tmp.setOperation(src, dst, opcode);
			stateSpace.setNode(state, tmp);
			// Clones carry the parent's rank, so the rank must be recomputed here, before
			// generateNewStates adds the state to the queue.
			state.setRank(computeRank(state));
			if(state.equals(configuration.getEndState())){
				pathExist = true;
			}
			return true;
		}
		return false;
	}
	

	protected void generateNewStates(DeltaHeuristicState actual, Node actualNode){
		for (int i = 1; i <= 5; i++) {
			DeltaHeuristicState tmp  = actual.clone();
			// for emptying
			if(sm.empty(tmp, i) && saveNode(tmp, actualNode, OpCodes.OC_EMPTY, i, -1)){
				pq.add(tmp);
			}
			
			tmp  = actual.clone();
			// for filling
			if(sm.fill(tmp, i) && saveNode(tmp, actualNode, OpCodes.OC_FILL, i, -1)){
				pq.add(tmp);
			}
			// for pouring
			for (int j = 1; j <= 5; j++) {
				tmp  = actual.clone();
				if(sm.pour(tmp, i, j) && saveNode(tmp, actualNode, OpCodes.OC_POUR, i, j)){
					pq.add(tmp);
				}
			}
		}

	}
	
	@Override
	public void execute() {
		DeltaHeuristicState actualState;
		while(((actualState = pq.poll()) != null) && !existPath()){
			Node actualNode = stateSpace.getNode(actualState);
			if(actualNode.isVisited()){
				continue;
			}
			actualNode.incrementVisits();
			generateNewStates(actualState, actualNode);
		}
		System.out.println("inserts(" + pq.getInserts()+ ") removes(" + pq.getRemoves() +")");
		// when we find the solution, queue may not be empty
		pq.clear();
	}
	
	@Override
	public List<Node> getPath(){
		if(pathExist){
			// Returns null when the end state was never reached.
			return this.getStateSpace().getEndNode().getPath();
		}
		return null;
	}
	
	@Override
	protected StateSpace getStateSpace() {
		return stateSpace;
	}

}
