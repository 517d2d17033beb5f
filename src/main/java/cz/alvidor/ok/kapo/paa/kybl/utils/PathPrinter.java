/*
 * Writes a solution path as text, one line per node, by replaying each node's operation with
 * StateManipulator on a running state that begins as a clone of the configuration's start state.
 */
package cz.alvidor.ok.kapo.paa.kybl.utils;

import cz.alvidor.ok.kapo.paa.kybl.Configuration;
import cz.alvidor.ok.kapo.paa.kybl.Node;
import cz.alvidor.ok.kapo.paa.kybl.OpCodes;
import cz.alvidor.ok.kapo.paa.kybl.State;
import cz.alvidor.ok.kapo.paa.kybl.StateManipulator;

import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.List;

public class PathPrinter {
	static public void printPath(Configuration conf, List<Node> path, Writer out) {
		State startState = conf.getStartState();
		Node work;
		StateManipulator sm = new StateManipulator(conf);
		// s1 is stepped forward: each line shows it before and after applyOperation for the node,
		// so consecutive lines chain from the start state to the end of the path.
		State s1 = startState.clone();
		
		try {
			// The count excludes one node; for example, a list of 4 nodes prints length 3.
			out.write("Path length: "+(path.size()-1)+ "\r\n");
			for(Iterator<Node> it=path.iterator();it.hasNext();) {
				work = it.next();
				StringBuffer str = new StringBuffer();
				str.append(s1.toString());
				str.append(" -> ");
				sm.applyOperation(s1, work);
				str.append(s1.toString());
				out.write(str.toString()+"OpCode: "+OpCodes.getOpName(work.getOpcode()) +
						" src("+work.getSrcKybl()+")"+ 
						" dst("+work.getDstKybl()+")"+
						"\r\n");
			}
		} catch (IOException ex) {
			// On a write failure the remaining nodes are skipped and the error goes to standard
			// output.
			System.out.println("Chyba pri vypisovani cesty!"+ex.getMessage());
			ex.printStackTrace();
		}
	}
}
