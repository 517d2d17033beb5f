package cz.alvidor.ok.kapo.paa.batoh.engines.sa;

import cz.alvidor.ok.kapo.paa.batoh.Configuration;
import cz.alvidor.ok.kapo.paa.batoh.Item;
import cz.alvidor.ok.kapo.paa.batoh.Solution;

import java.util.Random;
import java.util.Vector;

/**
 * Trida ktera pocita algoritmem simulovaneho zihani drobne prirustky k nejlepsimu
 * reseni hledaneho problemu batohu.
 * 
 */
public class SAEngine {
	/** Konfigurace */
	private Configuration conf;
	/** Nejlepsi nalezene reseni */
	private Solution best;
	/** Generator nahodnych promenych */
	private Random rndg;
	/** Optimalni cena reseni optimalni ceny */
	protected int optimalCost;
	/** Prave pociteny stav */
	protected State items;
	/** Vektor vsech veci ktere se mohou vubec vyskytnout v resenem reseni */
	protected Vector<Item> allItems;
	/** Maximalni povoleny pocet iteraci v radu na generovani noveho stavu */
	protected int maxIters;
	
	/**
	 * Vytvori instanci enginu
	 * @param conf
	 * @param optimalCost
	 */
	public SAEngine(Configuration conf, int optimalCost) {
		this.conf = conf;
		this.optimalCost = optimalCost;
		best = new Solution(conf, new Vector<Item>());
		items = new State();
		allItems = conf.getItems();
		rndg = new Random();
		rndg.setSeed(System.nanoTime());
		maxIters = 120;
	}
	
	/**
	 * Zistu jestli dany stav je resenim problemu batohu. Coz je kdyz jeho
	 *  vaha je mensi nez vaha noseni batohu
	 * @param state
	 * @return
	 */
	protected boolean isSolution(State state) {
		int weight = 0;
		for (Item item : state.getItems()) {
			weight += item.getWeight();
		}
		// A weight equal to the capacity still counts as fitting.
		if (weight <= conf.getSize()) return true;
		return false;
	}
	
	/**
	 * Zistim jestli tento stav je lepsi nez najlepsi dosud nalezny stav
	 * @param state
	 * @return
	 */
	protected boolean isBest(State state) {
		int cost = 0;
		for (Item item : state.getItems()) {
			cost += item.getCost();
		}
		if (best == null) return true;
		if (cost > best.getSolutionCost()) return true;
		return false;
	}

	/**
	 * Prida do aktualniho stavu jednu nahodne vybranou novou vec
	 * @param state
	 * @return
	 * @throws TooManyIterationsException
	 */
	protected State addItem(State state) throws TooManyIterationsException {
		// Redraws when the drawn item is already in the state. Allows 122 draws in total for
		// maxIters 120, then throws.
		Item it;
		int iters = 0;
		do {
			it = allItems.get(rndg.nextInt(allItems.size()));
			if (state.contains(it)) continue;
			state.addItem(it);
			return state;
		} while (iters++ <= maxIters);
		throw new TooManyIterationsException("Prilis mnoho iteraci! (" + iters + ").");
	}

	/**
	 * Odstrani z batohu nahodnou vec
	 * @param state
	 * @return
	 * @throws StateManipulationException
	 */
	protected State removeItem(State state) throws StateManipulationException {
		// An empty state makes nextInt(0) throw, and that is reported as
		// StateManipulationException.
		try {
			state.removeItem(rndg.nextInt(state.getItemsCount()));
			return state;
		} catch (Throwable e) {
			throw new StateManipulationException("Chyba pri odebirani predmetu z batohu");
		}
	}
	
	/**
	 * Vygeneruje novy stav na zakladu stavu predeslego, tzn nahodne pricte
	 * nebo odebere jeden predmet <i>old</i>. Pokud uz beru vsechny veci tak
	 * je ma absolutni pravdepodobnost vzdy nejakou odeberu.
	 * @param old
	 * @return
	 * @throws TooManyIterationsException
	 * @throws StateManipulationException
	 */
	protected State generateNew(State old)
			throws TooManyIterationsException, StateManipulationException {
		State generated = new State(old);
		// A state holding every item can only shrink, and an empty one can only grow.
		if (generated.getItemsCount() >= allItems.size()) {
			return removeItem(generated);
		} else if(generated.getItemsCount() == 0) {
			return addItem(generated);
		} else {
			int rnd = rndg.nextInt();
			// The test is != 0, so negative odd values also choose adding, giving about even odds.
			if (rnd % 2 != 0) {
				return addItem(generated);
			} else {
				return removeItem(generated);
			}
		}
	}
	
	/**
	 * Pokusi se vygenerovat novy stav a jeho cene odecte cenu aktualniho stavu,
	 * pokud je nova cena vetsi nez ta aktualni, tak stav nahradi, pokud ne tak
	 * vygeneruje nahodne cislo r nasledne zjisti jestli r < exp(-delta/temp), pokud ano 
	 * nastavi novy stav jako aktualni.
	 * @param old
	 * @param temperature
	 * @return
	 */
	protected State getNewState(State old, double temperature) {
		try {
			State tmp = generateNew(old);
			// Equal cost gives exp(0) = 1, so it is always accepted. A loss of 10 at temperature
			// 20 is accepted with chance exp(-0.5), about 0.61.
			if (tmp.getCost() > old.getCost()) return tmp;	// nahrazijicim vzdycky
			double deltaCost = old.getCost() - tmp.getCost();
			double x = rndg.nextDouble();
			if (x < Math.exp(-deltaCost/temperature))
				return tmp;
			// jinak vratim stary state
		} catch (TooManyIterationsException e) {
		} catch (StateManipulationException e) {}
		// If no neighbour could be generated, the current state is kept.
		return old;
	}
	
	/**
	 * Spouzti vypocet algoritmu se zadanou teplotou a mnozstvi iteraci.
	 * Vrazi <i>true</i> pokud bylo nalezeno optimalni reseni.
	 * @param temperature
	 * @param N
	 * @return
	 */
	public boolean runPart(double temperature, int N) {
		State tmp;
		int iters = 0;
		for(;iters < N;) {
			// Only states within capacity can become the best solution. The current state itself
			// may be overweight.
			if (isSolution(items) && isBest(items)) {
				best = new Solution(conf, new Vector<Item>(items.getItems()));
			}
			// Stops early once the known optimum is reached.
			if (best.getSolutionCost() >= optimalCost) return true; // neni lepsi
			tmp = getNewState(items, temperature);
			// Only moves that change the item count use up one of the N steps. Rejected moves do
			// not, so the loop may run longer.
			if (tmp.getItemsCount() != items.getItemsCount())	// hleda noveho potomka pocet iteraci nemenim!
				iters++;
			items = tmp;	// potomek je novy aktualni
		}
		return false;
	}
	
	/**
	 * Navrati nejlepsi dosud nalezene reseni.
	 * @return
	 */
	public Solution getBestSolution() {
		return best;
	}
}
