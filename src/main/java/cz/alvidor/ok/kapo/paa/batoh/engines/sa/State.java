package cz.alvidor.ok.kapo.paa.batoh.engines.sa;

import cz.alvidor.ok.kapo.paa.batoh.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Trida reprezentujici jeden stav batohu pro Simulated Annealing
 * algoritmus. Udrzuje seznam teto veci a prekopocita dynamicke parametry 
 * svojeho stavu.
 * 
 */
public class State {
	/** Vnitrni instanci obsah batohu popisujici v tomto stavu */
	protected List<Item> content;
	/** Dynamicky parametr pro celkovou cenu */
	protected int totalCost;
	/** Dynamicky parametr pro celkovou vahu */
	protected int totalWeight;
	
 	/**
	 * Vytvori prazdny batoh
	 */
	public State() {
		content = new ArrayList<Item>();
		regenerateAll();
	}
	
	/**
	 * Vytvori batoh pomoci seznamu zadanych veci
	 * @param obsah
	 */
	public State(List<Item> obsah) {
		// Stores the given list itself, not a copy.
		content = obsah;
		regenerateAll();
	}
	
	/**
	 * Vytvori kopii zadaneho stavu
	 * @param old
	 */
	public State(State old) {
		// Copies the list but not the items. The cached sums are copied, not recomputed.
		content = new ArrayList<Item>(old.content);
		totalCost = old.totalCost;
		totalWeight = old.totalWeight;
	}
	
	/**
	 * Donuti k prepocitani dynamickeho parametru ceny
	 */
	protected void regenerateCost() {
		totalCost = 0;
		for (Item it: content){
			totalCost += it.getCost();
		}
	}
	
	/**
	 * Donuti k prepocitani dynamickeho parametru vahy
	 */
	protected void regenerateWeight() {
		totalWeight = 0;
		for (Item it: content){
			totalWeight += it.getWeight();
		}
	}
	
	/**
	 * Donuti k prepocitani vsech dynamickych parametru
	 */
	protected void regenerateAll() {
		regenerateCost();
		regenerateWeight();
	}
	
	/**
	 * Prida do batohu novou vec s prepocitanim dynamickych parametru
	 * @param item
	 */
	public void addItem(Item item) {
		// Duplicates are not checked here. addItem in SAEngine checks contains first.
		content.add(item);
		totalCost += item.getCost();
		totalWeight += item.getWeight();
	}
	
	/**
	 * Odebere z batohu vec s indexem a prepocita dynamicke parametry
	 * @param idx
	 */
	public void removeItem(int idx) {
		// An index out of range is ignored and nothing changes.
		if (idx < 0 || idx >= content.size()) return;
		Item item = content.remove(idx);
		totalCost -= item.getCost();
		totalWeight -= item.getWeight();
	}
	
	/**
	 * Odebere vec z batohu pokud v nem je a prepocita dynamicke parametry
	 * @param item
	 */
	public void removeItem(Item item) {
		// List.remove removes only the first equal item, and the sums change only if something was
		// removed.
		if (content.remove(item)) {
			totalCost -= item.getCost();
			totalWeight -= item.getWeight();
		}
	}
	
	/**
	 * Navrati obsah batohu
	 * @return
	 */
	public List<Item> getItems() {
		// Returns the internal list. Changing it directly bypasses the cached sums.
		return content;
	}
	
	/**
	 * Navrati dynamicky parametr ceny stavu
	 * @return
	 */
	public int getCost() {
		return totalCost;
	}
	
	/**
	 * Navrati dynamicky parametr vahy v batohu
	 * @return
	 */
	public int getWeight() {
		return totalWeight;
	}
	
	/**
	 * Navrati pocet veci v batohu
	 * @return
	 */
	public int getItemsCount() {
		return content.size();
	}
	
	/**
	 * Zjisti, jestli vec je ve vnitrnim obsahu
	 * @param item
	 * @return
	 */
	public boolean contains(Item item) {
		return content.contains(item);
	}
}
