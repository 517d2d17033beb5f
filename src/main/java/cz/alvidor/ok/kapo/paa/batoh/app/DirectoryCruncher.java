/*
 * Runs each listed solver engine over every knapsack configuration file in an input directory. For
 * each file it reads the configurations once, runs every engine on them through FileCruncher, and
 * writes full and short result files. All solutions feed one shared Statistic, whose per-engine
 * averages and combined comparison are written only after every file is done. main picks the
 * directories and the stats file from the argument count and closes that file afterwards.
 */
package cz.alvidor.ok.kapo.paa.batoh.app;

import cz.alvidor.ok.kapo.paa.batoh.Solution;
import cz.alvidor.ok.kapo.paa.batoh.Statistic;
import cz.alvidor.ok.kapo.paa.batoh.engines.FileCruncher;
import cz.alvidor.ok.kapo.paa.batoh.utils.ConfigurationException;
import cz.alvidor.ok.kapo.paa.batoh.utils.ConfigurationReader;
import cz.alvidor.ok.kapo.paa.batoh.utils.SolutionException;
import cz.alvidor.ok.kapo.paa.batoh.utils.SolutionsWriter;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Projde danou slozku s konfiguracnimi soubory a nad kazdym z nich
 * spusti vsechny spocitace. Vysledky i statistiky pak ulozi do vystupni slozky.
 */
public class DirectoryCruncher {

    static public final String LOGGER_NAME = "DIRECTORY_CRUNCHER_LOGGER";
    /** Adresar, ze ktereho budou vstupni soubory nacitany */
    protected String dirIn;
    /** Adresar, do ktereho bude vypsana statistika a vysledky */
    protected String dirOut;
    /**
     * The caller opens and closes this writer; execute writes only a header line to it.
     */
    protected Writer writer;
    /** Logovaci trida */
    public Logger log;

    /**
     * These fully qualified class names go to FileCruncher. The simple name after the last dot
     * prefixes output files, and Statistic groups results under the full name.
     */
    public static final String[] enginesName = {
        "cz.alvidor.ok.kapo.paa.batoh.engines.bab.BranchAndBoundsEngine",
        "cz.alvidor.ok.kapo.paa.batoh.engines.sa.SimulatedAnnealingEngine"
    };
    /**
     * Konstruktor, jako parametry vzima zdrojovy i cilovy adresar a nakonec statisticky soubor.
     * @param dirIn Vstupni adresar, ze ktereho se berou vstupni soubory
     * @param dirOut Cilovy adresar, do ktereho se zapisuji vysledky a statistiky
     * @param statWriter Otevreny writer statistickeho souboru, do ktereho se zapise hlavicka
     */
    public DirectoryCruncher(String dirIn,String dirOut,Writer statWriter) {
        this.dirIn = dirIn;
        this.dirOut = dirOut;
        this.writer = statWriter;
        log = Logger.getLogger(LOGGER_NAME);
    }

    /**
     * Spusti vypocet nad vsemi nactenými soubory.
     */
    public void execute() {

        File fdi = new File(dirIn);
        File fdo = new File(dirOut);
        // The non-short-circuit or evaluates both checks; if either path is not an existing
        // directory, nothing is written.
        if(!fdi.isDirectory()|!fdo.isDirectory()) {
            log.warning("Input or output directory is not a folder! exitting");
            return;
        }
        Statistic stats = new Statistic(true);
        try {
             // A failed header write is logged and processing continues.
             writer.write("pocet;cas[ms];chyba[prumerna];chyba[maximalni]\r\n");
        } catch (IOException ex) {
           log.log(Level.SEVERE,"Chyba pri zapisu do statistik!",ex);
        }
        // The listing is taken once, so output files created in the loop are not processed in this
        // run, even when the input and output directories coincide. Subdirectories are skipped.
        for (File fi:fdi.listFiles()) {
            try {
                if(fi.isDirectory())continue;
                System.out.println("Soubor "+ fi.getName());
                FileReader fr = new FileReader(fi);
                ConfigurationReader cr = new ConfigurationReader(fr);
                try {
                    cr.readConfigurations();
                }catch(ConfigurationException ce) {
                    log.log(Level.SEVERE,"Chyba pri nacitani konfigurace!",ce);
                    // A file whose configurations cannot be read is skipped for every engine.
                    continue;
                }

                for(String eName:enginesName) {
                    String name = eName.substring(eName.lastIndexOf(".")+1,eName.length());
                    System.out.println(eName);
                    // For the first engine and input data.txt, this opens
                    // BranchAndBoundsEngine_data.txt in the output directory.
                    Writer fw = new FileWriter(fdo.getAbsolutePath() + File.separator + name + "_" + fi.getName());
                    FileCruncher fc = new FileCruncher(cr.getConfigurations(), eName);
                    fc.execute();
                    SolutionsWriter sw = new SolutionsWriter(fw);
                    sw.setSolutions(fc.getSolutions());
                    try {
                        sw.writeSolutios();
                    } finally {
                        // The writer is closed even if writing fails; a SolutionException then
                        // skips the remaining engines for this file.
                        fw.close();
                    }

                    for(Solution sol:fc.getSolutions()) {
                        stats.addSolution(sol, eName);
                    }

                    // No underscore follows MIN, so data.txt becomes
                    // BranchAndBoundsEngine_MINdata.txt; each line holds the configuration id,
                    // states count and cost.
                    fw = new FileWriter(fdo.getAbsolutePath() + File.separator + name +"_MIN" + fi.getName());
                    for(Solution solution:fc.getSolutions()) {
                        fw.write(solution.getConfiguration().getId() + " " + //id konfigurace
                                 solution.getStatesCount() + " " + //pocet stavu
                                 solution.getSolutionCost() + "\r\n"); //cena reseni
                    }
                    fw.close();
                }
                
            } catch (IOException ex) {
                // An I/O error abandons the remaining engines for this file only, and the loop
                // moves to the next file.
                log.log(Level.SEVERE,"Chyba pri otevirani souboru: " + fi.getName(),ex);
            } catch (SolutionException ex) {
                log.log(Level.SEVERE, "Chyba pri ukladani vysledku!",ex);
            }
        }
        // The statistics cover every processed file, because one Statistic is shared across the
        // whole loop.
        for(String eName:enginesName) {
            String name = eName.substring(eName.lastIndexOf(".")+1,eName.length());
                try {
                    // This produces, for example, SimulatedAnnealingEngineStats.csv.
                    Writer fw = new FileWriter(fdo.getAbsolutePath() + File.separator + name + "Stats.csv");
                    stats.writeStats(fw, eName);
                    fw.close();
                } catch (IOException ioe) {
                    log.log(Level.SEVERE,"Chyba pri ukladani statistik!",ioe);
                }
        }
        try {
            Writer fw = new FileWriter(fdo.getAbsolutePath() + File.separator + "AllStats.csv");
            // Branch and bound, the first engine, is the baseline for the error and speed-up ratios.
            stats.writeStatsWithErrors(fw,enginesName[0]);
            fw.close();
        } catch (IOException ioe) {
            log.log(Level.SEVERE,"Chyba pri ukladani souhrnnych statistik!",ioe);
        }
    }

    public static void main(String[] args) {
        FileWriter sw = null;
        DirectoryCruncher dc = null;
        // With fewer than two arguments, usage is printed and nothing runs.
        if(args.length<2) {
            System.out.println("Chybi parametry: <adresar.vstupni> [adresar.vystupni]" +
                        " <stats.soubor>\n\r");
            return;
        }
        // With exactly two arguments, the input directory doubles as the output directory and the
        // second argument names the stats file.
        if(args.length<3) {
            try {
                // If opening fails, nothing runs.
                sw = new FileWriter(args[1]);
            } catch (IOException ex) {
                System.out.println("Chyba pri otevirani souboru se statistikami!");
                return;
            }
            dc = new DirectoryCruncher(args[0], args[0], sw);
            dc.execute();
        }else if(args.length<4) {
            try {
                sw = new FileWriter(args[2]);
            } catch (IOException ex) {
                System.out.println("Chyba pri otevirani souboru se statistikami!");
                return;
            }
            dc = new DirectoryCruncher(args[0],args[1], sw);
            dc.execute();
        }
        // uzavrenim se zapise obsah bufferu statistickeho souboru
        try {
            if(sw!=null) sw.close();
        } catch (IOException ex) {
            System.out.println("Chyba pri zavirani souboru se statistikami!");
        }
        System.out.println("Hotovo");
    }
}
