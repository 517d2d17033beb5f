package cz.alvidor.ok.kapo.paa.kybl.engines.dh;

import cz.alvidor.ok.kapo.paa.kybl.Configuration;
import cz.alvidor.ok.kapo.paa.kybl.Node;
import cz.alvidor.ok.kapo.paa.kybl.State;
import cz.alvidor.ok.kapo.paa.kybl.utils.PathPrinter;

import java.io.StringWriter;
import java.util.List;

import junit.framework.TestCase;

public class DHEngineTest extends TestCase {
	
	public void testGetPath(){
		// klasicka instance problemu
		Configuration c = new Configuration(2,2,2,2,1);
		c.setStartState(0, 0, 0, 0, 0);
		c.setEndState(0, 1, 0, 0, 0);
		DHEngine be = new DHEngine(c);
		be.execute();
		assertEquals(true, be.existPath());
		List<Node> l = be.getPath();
		// Greedy order gives four nodes where breadth-first search gives three.
		assertEquals(4, l.size());
		// fill
		assertEquals(1, l.get(1).getOpcode());
		// pour
		assertEquals(3, l.get(2).getOpcode());
		
		c.setStartState(0, 0, 0, 0, 0);
		c.setEndState(2, 2, 2, 1, 1);
		be = new DHEngine(c);
		be.execute();
		assertEquals(true, be.existPath());
		l = be.getPath();
		// Seven nodes here against six from breadth-first search.
		assertEquals(7, l.size());
		StringWriter sw = new StringWriter();
		PathPrinter.printPath(c, l, sw);
		System.out.println(sw.toString());
	}
	

	public void testGenerateNewStates(){
		Configuration c = new Configuration(2,1,2,2,1);
		c.setStartState(0, 0, 0, 0, 0);
		c.setEndState(2, 1, 2, 2, 1);
		DHEngine de = new DHEngine(c);
		DeltaHeuristicState s = new DeltaHeuristicState(1, 0, 0, 0, 0);
		de.generateNewStates(s, de.getStateSpace().getNode(s));
		// Ten new states join the start state: emptying back to the start is rejected, and the
		// unregistered state itself comes back from pouring kybl 1 into itself.
		assertEquals(11, de.pq.getInserts());
		// Each new state gets its own rank. Filling kybl 3 or 4 is closest to the end state.
		DeltaHeuristicState first = de.pq.poll();
		assertEquals(5, first.getRank());
		assertTrue(first.equals(new State(1, 0, 2, 0, 0)) || first.equals(new State(1, 0, 0, 2, 0)));
		assertEquals(5, de.pq.poll().getRank());
		assertEquals(6, de.pq.poll().getRank());
	}
}
