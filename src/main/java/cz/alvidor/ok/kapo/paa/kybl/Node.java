/*
 * Records one vertex of a search over container states: the operation that produced it (opcode,
 * source, destination), its parent, its depth and a visit count. setParent derives the depth, and
 * getPath follows parent links to return the nodes from the root to this one.
 */
package cz.alvidor.ok.kapo.paa.kybl;

import java.util.LinkedList;
import java.util.List;

public class Node {
	private int visits;
	
	private Node parent;
	private int length;
	
	private int opcode;
	private int srcKybl;
	private int dstKybl;
	
	private boolean isEndState;
	
	public Node(){
		this.visits = 0;
		this.length = 0;
		
		this.parent = null;
		
		// -1 means no source or destination kybl.
		this.dstKybl = -1;
		this.isEndState = false;
		this.opcode = OpCodes.OC_NONE;
		this.srcKybl = -1;
	}
	
	public int getLength(){
		return this.length;
	}
	
	public Node getParent(){
		return this.parent;
	}
	
	public void setParent(Node parent){
		this.parent = parent;
		
		// Depth is the parent's depth plus one, so the chain root, n1, n2 gives n2 length 2; the
		// value is fixed when set and does not follow later changes to the parent.
		if ( parent != null ) this.length = parent.getLength() + 1;
		else this.length = 0;
	}
	
	public void setOperation(int srcKybl, int dstKybl, int opcode){
		this.srcKybl = srcKybl;
		this.dstKybl = dstKybl;
		this.opcode = opcode;
	}
	
	public int getOpcode(){
		return this.opcode;
	}
	
	public int getDstKybl(){
		return this.dstKybl;
	}
	
	public int getSrcKybl(){
		return this.srcKybl;
	}
	
	public int getVisits(){
		return this.visits;
	}
	
	public boolean isVisited(){
		if ( visits > 0 ) return true;
		else return false;
	}
	
	public void incrementVisits(){
		this.visits++;
	}
	
	public List<Node> getPath(){
		LinkedList<Node> ll = new LinkedList<Node>();
		
		Node tmp = this;
		// The do-while includes this node even when it has no parent, and addFirst places the root
		// at index 0.
		do{
			ll.addFirst(tmp);
			
			tmp = tmp.getParent();
		}
		while(tmp != null);
		
		return ll;
	}
	
	/**
	 *  Vraci zda je node terminalni uzel
	 */
	public boolean isEndState(){
		return this.isEndState;
	}
	
	/**
	 *  nastavuje zda je node terminalni uzel
	 */
	public void setEndState(boolean isEndState){
		this.isEndState = isEndState;
	}
}
