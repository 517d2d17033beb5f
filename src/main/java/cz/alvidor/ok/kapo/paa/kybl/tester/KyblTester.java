/*
 * Runs a fixed batch of puzzle instances through two search engines and prints the solutions they
 * find. Three groups of Configuration objects are built from five constructor values each, then
 * given an end state and a start state; within a group every instance shares the constructor
 * values and the start state and differs only in its end state. For each instance a BFSEngine and
 * then a DHEngine are created on the same Configuration and executed. When existPath reports
 * success, the path is rendered by PathPrinter into a StringWriter and printed to standard output.
 */
package cz.alvidor.ok.kapo.paa.kybl.tester;

import cz.alvidor.ok.kapo.paa.kybl.Configuration;
import cz.alvidor.ok.kapo.paa.kybl.Node;
import cz.alvidor.ok.kapo.paa.kybl.engines.Engine;
import cz.alvidor.ok.kapo.paa.kybl.engines.bfs.BFSEngine;
import cz.alvidor.ok.kapo.paa.kybl.engines.dh.DHEngine;
import cz.alvidor.ok.kapo.paa.kybl.utils.PathPrinter;

import java.io.StringWriter;
import java.util.List;

public class KyblTester {
	static public void main(String[] args) {
		  //     A,  B,  C, jump, empty
		Configuration[] confs = new Configuration[4];
		// Both states are set on each Configuration before any engine is built from it in the
		// loops below.
		confs[0] = new Configuration(14, 10, 6, 2, 8); 
		confs[0].setEndState(12, 6, 4, 1, 8);
		confs[0].setStartState(0, 0, 1, 0, 0);
		
		confs[1] = new Configuration(14, 10, 6, 2, 8); 
		confs[1].setEndState(14, 4, 5, 0, 4);
		confs[1].setStartState(0, 0, 1, 0, 0);

		confs[2] = new Configuration(14, 10, 6, 2, 8); 
		confs[2].setEndState(12, 6, 6, 2, 4);
		confs[2].setStartState(0, 0, 1, 0, 0);

		confs[3] = new Configuration(14, 10, 6, 2, 8); 
		confs[3].setEndState(0, 2, 1, 2, 8);
		confs[3].setStartState(0, 0, 1, 0, 0);

		
		// Counter for the section header; the post-increment prints 1 for the first instance, 2
		// for the next, and so on.
		int i = 1;
		for( Configuration c : confs) {
			System.out.println("============ "+(i++)+"==========");
			System.out.println("DFSEngine: ");
			// A new engine object is created for each instance and each algorithm rather than
			// reused across runs.
			Engine eng = new BFSEngine(c);
			eng.execute();
			// getPath is only called after existPath returns true; otherwise only the engine label
			// is printed for that run.
			if( eng.existPath()) { 
				// PathPrinter writes through a Writer, so its text is collected here and printed
				// with a single println.
				StringWriter sw = new StringWriter(); 
				List<Node> l = eng.getPath();
				PathPrinter.printPath(c, l, sw);
				System.out.println(sw.toString());
			}
			System.out.println("DHEngine: ");
			eng = new DHEngine(c);
			eng.execute();
			if( eng.existPath()) { 
				StringWriter sw = new StringWriter(); 
				List<Node> l = eng.getPath();
				PathPrinter.printPath(c, l, sw);
				System.out.println(sw.toString());
			}
		}
		// Separator between groups; the next group uses different constructor values and an
		// all-zero start state.
		System.out.println("|||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||");
		Configuration[] confs1 = new Configuration[5];
		confs1[0] = new Configuration(15, 12, 8, 4, 6); 
		confs1[0].setEndState(5, 5, 5, 0, 1);
		confs1[0].setStartState(0, 0, 0, 0, 0);

		confs1[1] = new Configuration(15, 12, 8, 4, 6); 
		confs1[1].setEndState(12, 1, 3, 4, 5);
		confs1[1].setStartState(0, 0, 0, 0, 0);
		
		confs1[2] = new Configuration(15, 12, 8, 4, 6); 
		confs1[2].setEndState(11, 1, 3, 4, 5);
		confs1[2].setStartState(0, 0, 0, 0, 0);

		confs1[3] = new Configuration(15, 12, 8, 4, 6); 
		confs1[3].setEndState(3, 12, 4, 0, 6);
		confs1[3].setStartState(0, 0, 0, 0, 0);
		
		confs1[4] = new Configuration(15, 12, 8, 4, 6); 
		confs1[4].setEndState(2, 0, 4, 3, 6);
		confs1[4].setStartState(0, 0, 0, 0, 0);
		
		
		    // Counter reset so the header numbering restarts at 1 for this group.
		    i = 1;
			for( Configuration c : confs1) {
				System.out.println("============ "+(i++)+"==========");
				System.out.println("DFSEngine: ");
				Engine eng = new BFSEngine(c);
				eng.execute();
				if( eng.existPath()) { 
					StringWriter sw = new StringWriter(); 
					List<Node> l = eng.getPath();
					PathPrinter.printPath(c, l, sw);
					System.out.println(sw.toString());
				}
				System.out.println("DHEngine: ");
				eng = new DHEngine(c);
				eng.execute();
				if( eng.existPath()) { 
					StringWriter sw = new StringWriter(); 
					List<Node> l = eng.getPath();
					PathPrinter.printPath(c, l, sw);
					System.out.println(sw.toString());
				}
			}
			System.out.println("|||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||");
			Configuration[] confs2 = new Configuration[6];
			// Third group: six instances sharing one set of constructor values, each with its own
			// end state.
			confs2[0] = new Configuration(14, 10, 12, 3, 8); 
			confs2[0].setEndState(13, 9, 12, 2, 7);
			confs2[0].setStartState(0, 0, 0, 0, 0);

			confs2[1] = new Configuration(14, 10, 12, 3, 8); 
			confs2[1].setEndState(1, 5, 5, 3, 4);
			confs2[1].setStartState(0, 0, 0, 0, 0);
			
			confs2[2] = new Configuration(14, 10, 12, 3, 8); 
			confs2[2].setEndState(0, 9, 5, 3, 1);
			confs2[2].setStartState(0, 0, 0, 0, 0);

			confs2[3] = new Configuration(14, 10, 12, 3, 8); 
			confs2[3].setEndState(12, 0, 12, 0, 2);
			confs2[3].setStartState(0, 0, 0, 0, 0);
			
			confs2[4] = new Configuration(14, 10, 12, 3, 8); 
			confs2[4].setEndState(7, 3, 7, 0, 0);
			confs2[4].setStartState(0, 0, 0, 0, 0);
			
			confs2[5] = new Configuration(14, 10, 12, 3, 8); 
			confs2[5].setEndState(7, 0, 7, 0, 7);
			confs2[5].setStartState(0, 0, 0, 0, 0);
			
			
			    i = 1;
				for( Configuration c : confs2) {
					System.out.println("============ "+(i++)+"==========");
					System.out.println("DFSEngine: ");
					Engine eng = new BFSEngine(c);
					eng.execute();
					if( eng.existPath()) { 
						StringWriter sw = new StringWriter(); 
						List<Node> l = eng.getPath();
						PathPrinter.printPath(c, l, sw);
						System.out.println(sw.toString());
					}
					System.out.println("DHEngine: ");
					eng = new DHEngine(c);
					eng.execute();
					if( eng.existPath()) { 
						StringWriter sw = new StringWriter(); 
						List<Node> l = eng.getPath();
						PathPrinter.printPath(c, l, sw);
						System.out.println(sw.toString());
					}
				}

	}
}
