/*
 * Runs BFSEngine on small five-bucket instances and checks route lengths, the opcodes of moves,
 * and the states that one expansion puts in the queue.
 */
package cz.alvidor.ok.kapo.paa.kybl.engines.bfs;

import cz.alvidor.ok.kapo.paa.kybl.Configuration;
import cz.alvidor.ok.kapo.paa.kybl.Node;
import cz.alvidor.ok.kapo.paa.kybl.State;
import cz.alvidor.ok.kapo.paa.kybl.utils.PathPrinter;

import java.io.StringWriter;
import java.util.List;

import junit.framework.TestCase;

public class BFSEngineTest extends TestCase {
	
	public void testGetPath(){
		// klasicka instance problemu
		Configuration c = new Configuration(2,2,2,2,1);
		c.setStartState(0, 0, 0, 0, 0);
		c.setEndState(0, 1, 0, 0, 0);
		BFSEngine be = new BFSEngine(c);
		be.execute();
		assertEquals(true, be.existPath());
		List<Node> l = be.getPath();
		// The list starts with the root node: filling bucket 5 (capacity 1) and then pouring it
		// into bucket 2 gives three nodes.
		assertEquals(3, l.size());
		// fill
		assertEquals(1, l.get(1).getOpcode());
		// pour
		assertEquals(3, l.get(2).getOpcode());
		
		c.setStartState(0, 0, 0, 0, 0);
		c.setEndState(2, 2, 2, 1, 1);
		be = new BFSEngine(c);
		be.execute();
		assertEquals(true, be.existPath());
		l = be.getPath();
		// A five-move route exists: fill buckets 1 to 4, then pour bucket 4 into bucket 5, leaving
		// 1 and 1; with the root that makes six nodes.
		assertEquals(6, l.size());
		StringWriter sw = new StringWriter();
		PathPrinter.printPath(c, l, sw);
		System.out.println(sw.toString());
	}
	

	public void testGenerateNewStates(){
		Configuration c = new Configuration(2,1,2,2,1);
		c.setStartState(0, 0, 0, 0, 0);
		c.setEndState(2, 1, 2, 2, 1);
		BFSEngine be = new BFSEngine(c);
		State s = new State(1, 0, 0, 0, 0);
		be.generateNewStates(s, be.getStateSpace().getNode(s));
		assertEquals(true, be.pq.remove(new State(0, 1, 0, 0, 0)));
		assertEquals(true, be.pq.remove(new State(1, 1, 0, 0, 0)));
		// The start state was queued by the constructor; emptying bucket 1 finds it already
		// registered and adds nothing.
		assertEquals(true, be.pq.remove(new State(0, 0, 0, 0, 0)));
		assertEquals(true, be.pq.remove(new State(1, 0, 0, 0, 1)));
		assertEquals(true, be.pq.remove(new State(0, 0, 0, 0, 1)));
	}
}
