package cz.alvidor.ok.kapo.paa.kybl.engines.dh;

import cz.alvidor.ok.kapo.paa.kybl.Configuration;
import cz.alvidor.ok.kapo.paa.kybl.Node;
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
	}
}
