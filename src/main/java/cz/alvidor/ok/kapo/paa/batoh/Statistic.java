/*
 * Collects per-solution figures grouped by engine name and then by the configuration's item count,
 * and writes them as semicolon-separated rows. Results go in through addSolution; writeStats then
 * averages one engine's groups, while writeStatsWithErrors compares every engine against a
 * baseline engine, group by group. Rows follow Hashtable key enumeration, so they are not sorted.
 */
package cz.alvidor.ok.kapo.paa.batoh;

import java.io.IOException;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;

public class Statistic {

    /**
     * When true, each writer puts a column header line before its rows.
     */
    private boolean printHeader;
    /**
     * Engine name maps to item count, which maps to results in insertion order;
     * writeStatsWithErrors pairs entries by that order.
     */
    private Hashtable<String, Hashtable<Integer,LinkedList<StatItem>>> engines;

    public Statistic(boolean printHeader) {
        super();
        engines = new Hashtable<String,Hashtable<Integer,LinkedList<StatItem>>>();
        this.printHeader = printHeader;
    }

    public void addSolution(Solution solution,String engineName) {
        // A null solution is ignored and nothing is recorded.
        if(solution==null) return;
        Hashtable<Integer,LinkedList<StatItem>> batohSizes = engines.get(engineName);
        if(batohSizes==null) {
            batohSizes = new Hashtable<Integer,LinkedList<StatItem>>();
        }

        // Grouping uses the configuration's item count, not how many items the solution chose.
        Integer itemsCount = new Integer(solution.getConfiguration().getItemsCount());
        LinkedList<StatItem> items = batohSizes.get(itemsCount);
        if(items==null) {
            items = new LinkedList<StatItem>();
        }


        items.add(new StatItem(solution.getConfiguration().getId(),solution.getStatesCount(),solution.getSolutionCost(),solution.getSolutionTime()));
        batohSizes.put(itemsCount, items);
        engines.put(engineName, batohSizes);
    }

    public void writeStats(Writer where,String engineName) {
        Hashtable<Integer,LinkedList<StatItem>> batohSizes = engines.get(engineName);
        if(batohSizes==null) {
            // An unknown engine name only prints a notice; nothing is written.
            System.out.println("Engine: " + engineName + " neni ve statistikach ulozen!");
            return;
        }
        Enumeration<Integer> bSizes = batohSizes.keys();
        try {
            if(printHeader)
                where.write("pocet predmetu; prumerny pocet stavu; prumerny cas; prumerna cena\r\n");
            while(bSizes.hasMoreElements()) {
                Integer count = bSizes.nextElement();
                LinkedList<StatItem> items = batohSizes.get(count);
                StatItem tmp = new StatItem(0,0,0,0);
                for(StatItem si:items) {
                    tmp.add(si);
                }
                // Counts and costs are ints, so the average truncates: states 3 and 4 give 7/2 =
                // 3, while time keeps its fraction (1.0 and 2.0 give 1.5).
                tmp.divide(items.size());

                where.write(count.intValue() + ";" +
                            tmp.statesCount + ";" +
                            tmp.time + ";" +
                            tmp.statesCost +
                            "\r\n");
            }

        }catch(IOException ioe) {
            System.out.println("Chyba pri zapisu statistik!" + ioe.getMessage());
            ioe.printStackTrace();
        }
    }

    public void writeStatsWithErrors(Writer where,String mainEngineName) {
        Hashtable<Integer,LinkedList<StatItem>> mainBatohSizes = engines.get(mainEngineName);
        if(mainBatohSizes==null) {
            System.out.println("Engine: " + mainEngineName + " neni ve statistikach ulozen!");
            return;
        }
        // The baseline engine is among these names, so it gets its own rows with ratio 1.0 for
        // each matched pair.
        Enumeration<String> engineNames = engines.keys();
        try {
            if(printHeader)
                where.write("algoritmus;pocet predmetu; prumerne zrychleni; prumerna chyba\r\n");
        }catch(IOException ioe) {
            System.out.println("Chyba pri zapisu statistik!" + ioe.getMessage());
            ioe.printStackTrace();return;
        }
        while(engineNames.hasMoreElements()) {
            String engineName = engineNames.nextElement();
            Hashtable<Integer,LinkedList<StatItem>> engine = engines.get(engineName);
            // Rows come only from item counts present in the baseline; a count the other engine
            // lacks is skipped below.
            Enumeration<Integer> bSizes = mainBatohSizes.keys();
            try {
                while(bSizes.hasMoreElements()) {
                    Integer count = bSizes.nextElement();
                    LinkedList<StatItem> mainItems = mainBatohSizes.get(count);
                    LinkedList<StatItem> items = engine.get(count);
                    if(items==null) continue;
                    double chyba = 0.0;
                    double acceler = 0.0;
                    for(int i=0;i<mainItems.size();i++) {
                        // Pairs are matched by list position. Only pairs with equal ids add to the
                        // sums, but the sums are divided by the full main-list size. With four
                        // main entries and three matching at ratio 1.0, the result is 0.75. A
                        // position the other engine has no result for adds nothing.
                        if(i<items.size() && items.get(i).id==mainItems.get(i).id) {
                            // The error column is the cost ratio other/baseline; a cost of 90
                            // against a baseline of 100 adds 0.9.
                            chyba+=(double)items.get(i).statesCost/(double)mainItems.get(i).statesCost;
                            System.out.println("BAB:" + mainItems.get(i).time);
                            System.out.println("other:" + items.get(i).time);
                            // The speed-up is the time ratio other/baseline as doubles; 5.0
                            // against 20.0 adds 0.25. A zero baseline time gives Infinity or NaN,
                            // not an exception.
                            acceler+=items.get(i).time/mainItems.get(i).time;
                        }
                    }

                    chyba/=mainItems.size();
                    acceler/=mainItems.size();

                    where.write(engineName + ";" +
                                count.intValue() + ";" +
                                acceler + ";" +
                                chyba +
                                "\r\n");
                }

            }catch(IOException ioe) {
                // A write failure ends this engine's rows, and the loop goes on to the next
                // engine.
                System.out.println("Chyba pri zapisu statistik!" + ioe.getMessage());
                ioe.printStackTrace();
            }
        }
    }

    /**
     * Public mutable record for one result; writeStats also uses it as a summing accumulator.
     */
    public class StatItem {
        public int id;
        public double time;
        public int statesCount;
        public int statesCost;

        /**
         * The arguments come in the order id, states count, cost, time, which differs from the
         * field order.
         */
        public StatItem(int id,int count,int cost,double time) {
            this.id = id;
            statesCount = count;
            this.time = time;
            statesCost = cost;
        }

        public void add(StatItem item) {
            this.time+=item.time;
            statesCount+=item.statesCount;
            statesCost += item.statesCost;
        }

        public void divide(int divisor) {
            this.time/=divisor;
            statesCount/=divisor;
            statesCost/=divisor;
        }
    }
}
