package cz.alvidor.ok.kapo.paa.sat.engine;

import cz.alvidor.ok.kapo.paa.sat.objects.Configuration;
import cz.alvidor.ok.kapo.paa.sat.objects.EConstants;
import cz.alvidor.ok.kapo.paa.sat.objects.Formula;
import cz.alvidor.ok.kapo.paa.sat.objects.SharedVars;
import cz.alvidor.ok.kapo.paa.sat.objects.State;

import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Jádro enginu, tady se provádí veškeré výpočty a vyhodnocování kvality
 * řešení.
 */
public class SAEngine {
	
	public Logger Log = Logger.getLogger(EConstants.APP_LOG);

	/**
	 * Konfigurace enginu
	 */
	protected Configuration conf;
	
	/**
	 * Objekt sloužící k testování řešení ve stavu při výpočtu.
	 */
	protected Formula formula;
	
	/**
	 * Nejlepší stav nalezený prohledáváním
	 */
	protected State best;
	
	/**
	 * Otevřený stav, na kterém probíhá výpočet
	 */
	protected State actual;
	
	/**
	 * Nejlepší stav nalezený, který je řešení.
	 */
	protected State bestSolution;
	
	/**
	 * Generátor náhodných čísel
	 */
	protected Random rndg;
	
	/**
	 * Pomocný počítadlo ekvilibria
	 */
	protected int iters;
	
	/**
	 * Počet úspěšných pokusů v době ekvilibria
	 */
	protected int accepted;
	
	/**
	 * Počet neúspěšných pokusů v době ekvilibria
	 */
	protected int refused;
	
	/**
	 * Uschovaný podíl přijatých ku pokusům
	 */
	protected double fraction;
	
	public SAEngine(Configuration conf)
	{
		this.conf = conf;
		// Starting with one accepted and no refused trials makes getFraction() return 1 instead of
		// 0/0 if frozen() runs before any trial.
		accepted = 1;
		refused = 0;
		formula = conf.getFormula();
		
		// vytvoř generátor náhodných čísel
		rndg = new Random(System.nanoTime());
		
		// vygeneruj počáteční náhodný stav
		actual = generateStartingState(1000,true);
		
		// Sharing the object is fine here because states are changed only on fresh clones in
		// generateNewNeighbour, so neither field alters the other.
		best = actual;
		
		// nastav, že prozatím nelze označit žádné řešení za nejlepší
		bestSolution = null;
		// bestSolution stays null until runPart finds its first satisfying state.
		fraction = 0;
	}
	
	/**
	 * Zjistí, zda je zadaný stav řešením formule.
	 * @param test testovaný stav
	 * @return true, pokud stav formuli splňuje
	 */
	public boolean isSolution(State test)
	{
		return formula.getFormulaValue(test);
	}
	
	/**
	 * Zjistí, zda je zadaný stav lepší než aktuální stav.
	 * @param test testovaný stav
	 * @return
	 */
	public boolean isBetter(State test)
	{
		// Strict comparison, so an equal cost does not count as better.
		if(getCost(test) > getCost(actual))
			return true;
		return false;
	}
	
	/**
	 * Je zadaný stav nejlepší, který jsem kdy potkal?
	 * @param test
	 * @return
	 */
	public boolean isBest(State test)
	{
		if(getCost(test) > getCost(best))
			return true;
		return false;
	}
	
	/**
	 * Getter pro nejlepší nalezený stav
	 * @return
	 */
	public State getBest() {
		return best;
	}

	/**
	 * Naplň stavové statistiky
	 *
	 */
	public void fillStats() {
		// Runs on the statistics timer thread. The lock guards the shared lists, the same lock
		// that addSolution uses.
		synchronized (SharedVars.lock) {
			SharedVars.bestSolutionsStat.add(normalize(bestSolution));
			SharedVars.bestWorkingsStat.add(normalize(best));
			SharedVars.workingsStat.add(normalize(actual));
		}
	}
	
	/**
	 * Vrátí cenu zadaného stavu podle formule.
	 * @param state
	 * @return
	 */
	private double getCost(State state)
	{
		return formula.getCost(state);
	}
	
	/**
	 * Převede cenu zadaného stavu na Integer. Pro stavovou statistiku
	 * 
	 * @param state
	 * @return
	 */
	protected Integer normalize(State state)
	{
		// The int cast truncates toward zero, e.g. a cost of 12.9 is recorded as 12.
		return new Integer((int) getCost(state)); 
	}
	
	/**
	 * Na základě zadaného stavu vygeneruje a vrátí nového souseda daného stavu.
	 * Soused se od zadaného stavu liší hodnotou právě jedné náhodně vybrané proměnné.
	 * @param old - aktuální stav, vůči němuž se vygeneruje soused
	 * @return generovaný soused stavu old
	 */
	protected State generateNewNeighbour(State old)
	{
		// Cloning leaves old untouched, so tryState can return it unchanged when the neighbour is
		// refused.
		State neighbour = old.clone();
		// náhodný index proměnné v rozsahu <1;počet proměnných>
		int idx = (Math.abs(rndg.nextInt()))%(neighbour.getVarsCount())+1;
		// neguj hodnotu vybrané proměnné
		neighbour.setValue(idx,!neighbour.getValue(idx));
		return neighbour;
	}
	
	/**
	 * Vygeneruje souseda stavu a rozhodne o jeho přijetí. Lepší soused je přijat vždy,
	 * horší s pravděpodobností exp(-delta/teplota).
	 * @param old - stav, ke kterému se generuje soused
	 * @param temperature - aktuální teplota
	 * @return přijatý soused, nebo původní stav
	 */
	protected State tryState(State old, double temperature)
	{
		// vygeneruj souseda stavu old
		State tmp = generateNewNeighbour(old);
		
		// test, jestli je generovaný soused lepší než starý stav
		if (getCost(tmp)>getCost(old))
		{
			// započítej přijatý stav
			accepted++;
			return tmp;
		}
		
		// soused není lepší než starý stav

		// vypočítej DELTA E (obrazně řečeno), jako rozdíl cen mezi těmito stavy.
		double deltaCost = Math.abs(getCost(tmp)-getCost(old));
		
		// náhodné číslo z intervalu [0,1)
		double x = rndg.nextDouble();

		// vypočítej Boltzmanovo rozdělení
		double value = Math.exp(-deltaCost/temperature);
		
		// jediné místo v programu, kde se může přijmout stav, který je
		// horší než ten stávající
		if (x < value)
		{
			// horší stav přijat
			accepted++;
			// An equal-cost neighbour gives deltaCost 0 and exp(0)=1, so it is always accepted
			// because x < 1. A loss of 2 at temperature 4 is accepted with probability exp(-0.5),
			// about 0.61.
			return tmp;
		}
		
		// Refusals lower getFraction(), which frozen() uses to end the search.
		refused++;
		return old;
	}
	
	/**
	 * Provede výpočet na dané teplotě, dokud není dosaženo ekvilibria.
	 * @param temperature teplota
	 * @param N počet iterací
	 * @return
	 */
	public boolean runPart(double temperature, int N)
	{
		iters = 0;
		// The previous level's ratio is saved before the counters below are reset.
		fraction = getFraction();
		refused = 0;
		accepted = 0;
		// Each temperature level restarts the walk from the best state found so far, not from
		// where the last level ended.
		actual = best;
		
		// equilibrium() increments before comparing, so the body runs exactly N times, or not at
		// all for N <= 0.
		while (!equilibrium(N))
		{
			// zmena stavu
			actual = tryState(actual, temperature);

			// pokud je tento stav nejlepsi, co jsem kdy potkal, tak si ho zapamatuju
			if (isBest(actual))
				best = actual.clone();
			
			// pokud je stav řešením a zároveň je-li lepší než poslední nejlepší řešení,
			// tak si ho zapamatuju a přidám ho do sdíleného seznamu řešení
			if (isSolution(actual) && getCost(actual) > getCost(bestSolution))
			{
				// Separate copies go to the shared list and to bestSolution, so neither is the
				// object the walk continues from.
				addSolution(actual.clone());
				bestSolution = actual.clone(); 
			}
		}
		return false;
	}

	private void addSolution(State solution) {
		synchronized (SharedVars.lock) {
			SharedVars.solutions.add(solution);
		}
	}

	/**
	 * Metoda slouží jako podmínka pro ukončení cyklení na nějakém stupni teploty
	 * @param N Počet iterací pro danou teplotu
	 * @return true - jakmile počet iterací překročí N
	 */
	protected boolean equilibrium(int N) {
		iters ++;
		if (iters > N) return true;
		return false;
	}
	
	/**
	 * Zjistí, zda je systém zamrzlý, tj. zda podíl přijatých pokusů klesl
	 * pod EConstants.frozen.
	 * @return
	 */
	public boolean frozen()
	{
		double fraction = getFraction();
		
		Log.log(Level.INFO,"accepted: "+(int)(fraction*100)+"%");
		
		// při malém počtu pokusů nelze rozhodnout
		if (accepted + refused < 100)
				return false;
		// With fewer than 100 trials in the last level the system is never reported frozen.
		if (fraction < EConstants.frozen)
			return true;
			
		return false;
	}
	
public double getFraction()
{
	// accepted plus refused is kept above zero before reads: the constructor and
	// findStartingTemperature set accepted to 1, and runPart reads before resetting.
	return  ((double)(accepted))/(accepted+refused);
}


// Algoritmy pro stanovení počáteční teploty a počátečního stavu


/**
 * Hledá počáteční teplotu, při které se podíl přijatých pokusů liší od
 * endingRatio nejvýše o 0.02. Při přestřelení se krok otočí a zmenší na polovinu.
 * @param startingDelta počáteční krok teploty
 * @param endingRatio požadovaný podíl přijatých pokusů
 * @return
 */
public double findStartingTemperature(double startingDelta, double endingRatio)
{
	double temperature = 0.01;
	double delta = Math.abs(startingDelta);
	double ratio = 1;

	// ratio starts at 1, so at least one probe runs unless endingRatio is at least 0.98.
	while ( Math.abs(ratio - endingRatio)  > 0.02 )
	{
		temperature += delta;
		ratio = testTemperature(temperature);
		Log.log(Level.INFO,"ratio: "+ratio+" temp: "+temperature+" delta: "+delta);
		if (ratio > endingRatio)
		{
			// Overshooting reverses and halves the step. E.g. delta 100 overshoots to -50, then
			// undershooting gives +25.
			if (delta > 0)
				delta *= -0.5;
		}
		else
			if (delta < 0)
				delta *= -0.5;
	}
	// Resets the counters left by the last probe so the first frozen() check sees a fraction of 1.
	accepted = 1;
	refused = 0;
	return temperature;
}

/**
 * Vrátí na základě 250 pokusů procentuální relaci přijatých ku všem pokusům.
 * @param temp
 * @return
 */
protected double testTemperature(double temp)
{
	refused = 0;
	accepted = 0;
	// Every probe starts from a fresh random state, so repeated probes at one temperature can
	// differ.
	State tmp = generateRandomState();

	for (int i = 0 ; i < 250 ; i++)
		tmp = tryState(tmp, temp);
	return getFraction();
}


/**
 * Zkusí až tries náhodných stavů a vrátí první, který je řešením.
 * Pokud žádný nenajde, vrátí poslední vygenerovaný stav (acceptNoSol), jinak null.
 * @param tries
 * @return
 */
public State generateStartingState(int tries, boolean acceptNoSol)
{
	// With tries <= 0 the result is null even when acceptNoSol is true.
	State tmp = null;
	for (int i = 0 ; i < tries ; i++)
	{
		tmp = generateRandomState();		
		if (isSolution(tmp)) return tmp;
	}

	// pokud neni rozhodnuto, dáme mu vše, co jsme měli (poslední)
	if (acceptNoSol)
		return tmp;
	return null;
}

public State generateRandomState()
{
	State tmp = new State(conf.getNumVars());
	for (int i = 1 ; i <= conf.getNumVars() ; i++)
	{
		tmp.setValue(i,rndg.nextBoolean());
	}
	
	return tmp;	
}
}
