/*
 * Holds one knapsack result: the configuration it answers, the chosen items, and the states count
 * and time that a solver sets. Cost and weight are not stored but summed over the chosen items on
 * each call.
 */
package cz.alvidor.ok.kapo.paa.batoh;

import java.util.Vector;

public class Solution {

    private Configuration conf;
    private Vector<Item> items;
    private long solutionTime;
    private int statesCount;

    public Solution(Configuration conf) {
        super();
        this.conf = conf;
        items = new Vector<Item>(conf.getItemsCount());
        solutionTime = 0;
        statesCount = 0;
    }

    public Solution(Configuration conf,Vector<Item> content) {
        this(conf);
        // The given vector replaces the empty one, so later addItem calls append to the caller's
        // vector.
        this.items = content;
    }

    public int getStatesCount() {
        return statesCount;
    }

    public void setStatesCount(int statesCount) {
        this.statesCount = statesCount;
    }

    public void addItem(Item item) {
        items.add(item);
    }

    public long getSolutionTime() {
        return solutionTime;
    }

    public void setSolutionTime(long costTime) {
        this.solutionTime = costTime;
    }

    public int getItemsCount() {
        return items.size();
    }

    public Vector<Item> getItems() {
        return items;
    }

    public Item getItem(int i) {
        return items.get(i);
    }

    /**
     * An empty solution gives 0; items with costs 10 and 7 give 17.
     */
    public int getSolutionCost() {
        int cost = 0;
        for(Item tmp:items) {
            cost+=tmp.getCost();
        }
        return cost;
    }

    public int getSolutionWeight() {
        int weight = 0;
        for(Item tmp:items) {
            weight+=tmp.getWeight();
        }
        return weight;
    }

    public Configuration getConfiguration() {
        return conf;
    }

    @Override
    public boolean equals(Object o) {
        // Two solutions count as equal whenever their configurations share an id, regardless of
        // chosen items or effort.
        if(this.getConfiguration().getId()==((Solution)o).getConfiguration().getId()) return true;
        return false;
    }
}
