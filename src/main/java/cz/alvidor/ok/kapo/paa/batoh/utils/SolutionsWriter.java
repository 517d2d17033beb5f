/*
 * Collects solutions and writes each one as a single text record through a buffered writer, also
 * printing its id, time and cost to standard output. Records are written in the order the
 * solutions were added or set. The buffer is flushed once, after every record has been written,
 * and the underlying writer is left open for the caller to close.
 */
package cz.alvidor.ok.kapo.paa.batoh.utils;

import cz.alvidor.ok.kapo.paa.batoh.Item;
import cz.alvidor.ok.kapo.paa.batoh.Solution;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Vector;

public class SolutionsWriter {
	
	private BufferedWriter fw;
	private Vector<Solution> solutions;

	public SolutionsWriter(Writer writer) {
		this.fw = new BufferedWriter(writer);
		this.solutions = new Vector<Solution>();
	}
	
	public void addSolution(Solution sol){
		this.solutions.add(sol);
	}
	
	public void setSolutions(Vector<Solution> sols){
		// Keeps the given vector itself rather than a copy, so later addSolution calls add to the
		// caller's vector.
		this.solutions = sols;
	}
	
	public int getSolutionsCount(){
		return this.solutions.size();
	}
	
	public Solution getSolution(int i){
		return this.solutions.get(i);
	}
	
	
	/**
	  * Method writes Solutios to file.
	  * All Solutions are stored in objects.
	  */
	public void writeSolutios() throws SolutionException{
		for ( Solution sol : this.solutions ){
			writeSolution(sol);
			
			System.out.println(new StringBuilder()
				.append(sol.getConfiguration().getId())
				.append(": time(")
				.append(sol.getSolutionTime())
				.append(") cost: ")
				.append(sol.getSolutionCost()).toString());
			System.out.flush();
		}
		
		try{
				this.fw.flush();
		}
		catch(IOException e){
			throw new SolutionException("SolutionsWriter.writeSolutions(): Chyba pri flushovani bufferu!",e);
		}
	}
	
	/**
	  * Method writes Solution to file.
	  * @param sol Solution object
	  */
	private void writeSolution(Solution sol) throws SolutionException{
		// id itemsCount cost item1 item2 itemN (1 = in solution, 0 = not)
		StringBuffer sb = new StringBuffer();
		sb.append(sol.getConfiguration().getId() + " ");
		sb.append(sol.getConfiguration().getItemsCount() + " ");
		
		// The record starts with id, item count and cost; e.g. id 7 with 3 items and cost 42
		// begins "7 3 42".
		sb.append(sol.getSolutionCost());
		
		Vector<Item> sItems = sol.getItems();
		Vector<Item> cItems = sol.getConfiguration().getItems();
		
		// Walks the configuration's items rather than the solution's, so each record has one flag
		// per configured item in configuration order; contains uses equals, so a solution {A, C}
		// over items A, B, C gives "1 0 1".
		for ( Item itm : cItems ){
			if ( sItems.contains(itm) ){
				sb.append(" 1");
			}
			else{
				sb.append(" 0");
			}
		}
		
		try{
			// Each record is terminated by "\r\n".
			this.fw.write(sb.toString() + "\r\n");
		}
		catch(IOException e){
			throw new SolutionException("SolutionsWriter.writeSolution(): Chyba pri zapisu reseni!",e);
		}
	}
	
	public static void main(String [] args){
		
	}

}
