/*
 * Searches bucket states for a route from the start state to the end state. The constructor
 * registers the start state under a parentless Node and queues it. Execute polls states and
 * expands each one through generateNewStates, which tries every empty, fill and pour move on
 * copies and lets saveNode register each new state with its parent and move. getPath then follows
 * those parent links back from the end node.
 */
package cz.alvidor.ok.kapo.paa.kybl.engines.bfs;

import cz.alvidor.ok.kapo.paa.kybl.Configuration;
import cz.alvidor.ok.kapo.paa.kybl.Node;
import cz.alvidor.ok.kapo.paa.kybl.OpCodes;
import cz.alvidor.ok.kapo.paa.kybl.State;
import cz.alvidor.ok.kapo.paa.kybl.StateManipulator;
import cz.alvidor.ok.kapo.paa.kybl.StateSpace;
import cz.alvidor.ok.kapo.paa.kybl.engines.Engine;
import cz.alvidor.ok.kapo.paa.utils.MyLinkedList;
import cz.alvidor.ok.kapo.paa.utils.MyQueue;

import java.util.List;

public class BFSEngine extends Engine {
	protected MyQueue<State> pq;
	
	protected StateManipulator sm;
	
	public BFSEngine(Configuration conf){
		super(conf);
		sm = new StateManipulator(conf);
		pq = new MyLinkedList<State>();
		stateSpace.setNode(configuration.getStartState(), new Node());
		pq.add(configuration.getStartState());
	}
		
	/**
	 * Put new state with new node to state space.
	 * @return true when put
	 */
	protected boolean saveNode(State state, Node parent, int opcode, int src, int dst) {
		// Only a state's first discovery is recorded; a known state returns false, so it is
		// neither relinked nor queued again.
		Node tmp = stateSpace.getNode(state);
		if(tmp == null){
			tmp = new Node();
			tmp.setParent(parent);
			tmp.setOperation(src, dst, opcode);
			stateSpace.setNode(state, tmp);
			// pathExist is raised when the end state is found, before that state is polled, and
			// the loop in execute stops on it.
			if(state.equals(configuration.getEndState())){
				pathExist = true;
			}
			return true;
		}
		return false;
	}
	

	protected void generateNewStates(State actual, Node actualNode){
		for (int i = 1; i <= 5; i++) {
			// Each move acts on a fresh clone, which leaves actual intact for the next move; -1
			// marks the unused target bucket.
			State tmp  = actual.clone();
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
		State actualState;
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
			return this.getStateSpace().getEndNode().getPath();
		}
		return null;
	}
	
	@Override
	protected StateSpace getStateSpace() {
		return stateSpace;
	}

	
}
