package cz.alvidor.ok.kapo.paa.sat.engine;

import cz.alvidor.ok.kapo.paa.sat.objects.Clausule;
import cz.alvidor.ok.kapo.paa.sat.objects.Configuration;
import cz.alvidor.ok.kapo.paa.sat.objects.EConstants;
import cz.alvidor.ok.kapo.paa.sat.objects.Formula;
import cz.alvidor.ok.kapo.paa.sat.objects.SharedVars;
import cz.alvidor.ok.kapo.paa.sat.objects.State;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.SortedSet;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Hlavní třída aplikace. Načte zadání SAT problému, nastaví konfiguraci
 * a spustí výpočet simulovaným žíháním.
 */
public class SATApp {
	
	public Logger Log = Logger.getLogger(EConstants.APP_LOG);
	
	/**
	 * Vstup ze souboru
	 */
	private Reader fin;

	/**
	 * Konfigurace vstupu
	 */
	private Configuration conf;
	
	/**
	 * Motor vykonavajici vypocet
	 */
	private SimulatedAnnealingEngine engine;
	
	/**
	 * Konstruktor
	 * @param confFile vstupni soubor
	 */
	public SATApp(Reader confFile)
	{
		fin = confFile;
		// inicializuj
		init();	
	}
	
	/**
	 * Nastaví konfiguraci (alpha, teploty), načte formuli a inicializuje engine.
	 */
	protected void init()
	{
		// nastav konfiguraci enginu
		conf = new Configuration();
		// maxTemp also serves as the first temperature step in findStartingTemperature, not as an
		// upper bound.
		conf.setAlpha(EConstants.alpha);
		conf.setMaxTemp(100);
		conf.setMinTemp(1);
		
		// načti instanci problému; bez formule se engine nevytváří
		if (readFormula(conf) == null)
			throw new IllegalArgumentException("Chybne zadani, vypocet nespusten!");
		
		// vytvoř výpočetní engine
		engine = new SimulatedAnnealingEngine(true);
		// inicializuj engine s časovým limitem
		engine.initialize(conf, EConstants.completeTimeout);
	}

	/**
	 * Načte formuli ze vstupu a uloží ji spolu s počtem proměnných do konfigurace.
	 * 
	 * @param conf Konfigurace, do které se formule uloží
	 * @return načtená formule, nebo null při chybě
	 */
	protected Formula readFormula(Configuration conf) {
		Formula formula = new Formula();
		
		// Closing br later also closes the wrapped reader passed to the constructor.
		BufferedReader br = new BufferedReader(fin);

		String line;
		String trimmed;
		StringTokenizer st;
		// Literals build up in cls until a 0 ends the clause. Literals after the last 0 are never
		// added.
		Clausule cls = new Clausule();
		int numCls = 0;
		int numVars = 0;
		int n = 0;
		int[] weights = null; 

		boolean firstLine = true;
		boolean secondLine = true;

		try {
			while ((line = br.readLine()) != null)
			{
				// Lowercasing makes the header keywords case-insensitive. Any line whose first
				// character is 'c' or '#' is skipped as a comment.
				trimmed = line.trim().toLowerCase(); // normalize
				if (trimmed.startsWith("#") || 
						trimmed.startsWith("c") || trimmed.equals(""))
					continue;
				
				st = new StringTokenizer(trimmed, " ");
				
				// pokud je to první řádka takže zahaj zpracování konfigurace
				if (firstLine )
				{
					if (!st.nextToken().equals("p"))
						throw new IOException("Prvni radek nezacina: 'p cnf' !!");
					if (!st.nextToken().equals("cnf"))
						throw new IOException("Prvni radek nezacina: 'p cnf' !!");
					numVars = Integer.valueOf(st.nextToken());
					numCls = Integer.valueOf(st.nextToken());
					firstLine = false;
					
					// pro další kroky
					weights = new int[numVars];

					continue;
				}
				else
					if (secondLine)
					{
						if (!st.nextToken().equals("weights"))
							throw new IOException("Druhy radek nezacina: 'weights' !!");
						// The weights line must hold at least numVars values; any extra tokens are
						// ignored.
						for (int j = 0 ; j < numVars ;j++)
						{
							weights[j] = Integer.valueOf(st.nextToken());
						}
						secondLine = false;
						continue;
					}
					
					// v každém tokenu je proměnná, nebo nula
					while (st.hasMoreTokens())
					{
						// Clauses may span lines. A negative literal is marked negated, e.g. -3
						// adds variable 3 negated with weights[2].
						int tmp = Integer.valueOf(st.nextToken());
						// chybový stav: proměnná je větší než je deklarováno
						if (Math.abs(tmp) > numVars)
							throw new IOException(n+". klausule obsahuje odkaz na promennou mimo rozsah ("+tmp+") !!");
						// nula znamená konec klauzule
						if (tmp == 0)
						{
							// přidej dostavěnou klasuli a vytvoř novou
							n++;
							Log.log(Level.INFO,"Naparsovana klausule: "+cls.toString());
							formula.addClausule(cls);
							// Replacing cls rather than clearing it keeps the clause already
							// handed to formula unchanged.
							cls = new Clausule();
						}
						else 
							cls.addVariable(Math.abs(tmp), weights[Math.abs(tmp)-1], tmp<0);
					}
			}

		} catch (IOException e)	{
			// log
			Log.log(Level.SEVERE,"Chyba pri parsovani konfigurace:\n+->"+e.getMessage());
			// On a parse error conf gets neither a formula nor a variable count.
			try {
				br.close();
			} catch (IOException ce) {}
			return null;
		}
		// jak to dopadlo s počty klauzulí?
		if (n != numCls)
		{
			// A clause count mismatch is only logged, and the parsed formula is still used.
			Log.log(Level.INFO,"Chyba pri parsovani konfigurace:Nesedi pocet klasuli!");
		}

		conf.setFormula(formula);
		conf.setNumVars(numVars);
		
		// zavři soubor
		try {
			br.close();
		} catch (IOException e) {
			Log.log(Level.SEVERE,"Chyba pri uzavirani konfiguracniho souboru!\n +->"+e.getMessage());
		}
	
		return formula;
	}
	
	public void execute()
	{
		engine.run();
	}
	
	/**
	 * Vstupní bod pro spuštění aplikace. Prvním argumentem je jméno souboru se zadáním.
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		
		FileReader fr;
		SATApp app;

		if (args.length < 1)
		{
			System.out.println("Chybi argument! (jmeno souboru se zadanim)");
			return;
		}
		
		try {
			fr = new FileReader(args[0]);
			app = new SATApp(fr);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		
		// Blocks until the computation thread ends, so the shared lists below are complete.
		app.execute();


		app.Log.log(Level.INFO,"Pocet reseni: "+SharedVars.solutions.size());
		for(State state : SharedVars.solutions)
		{
			app.Log.log(Level.INFO,"Solution: "+state.toString()+"="+app.conf.getFormula().getCost(state)+" ("+app.conf.getFormula().getFormulaWeight(state)+")");
		}
		// The TreeSet sorts the costs and keeps each distinct value only once.
		SortedSet ss = new TreeSet(SharedVars.bestSolutionsStat);
		app.Log.log(Level.INFO,"solution stat costs: "+ss.toString());
	}
}
