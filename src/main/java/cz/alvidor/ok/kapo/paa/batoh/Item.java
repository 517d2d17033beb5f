package cz.alvidor.ok.kapo.paa.batoh;

/**
 * Reprezentuje jeden predmet batohu (cena a vaha).
 * Dva predmety jsou si rovny, pokud maji stejnou cenu i vahu.
 */
public class Item implements Comparable {

    /** cena predmetu */
    private int cost;
    /** vaha predmetu */
    private int weight;

    public Item() {
        super();
        cost = 0;
        weight = 0;
    }

    public Item(int cost, int weight) {
        super();
        this.cost = cost;
        this.weight = weight;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * Orders by cost, then by weight, both ascending. Returns 0 only when both are equal.
     */
    public int compareTo(Object o) {
        Item other = (Item)o;
        if(cost != other.getCost()) return cost < other.getCost() ? -1 : 1;
        if(weight != other.getWeight()) return weight < other.getWeight() ? -1 : 1;
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if(!(o instanceof Item)) return false;
        return cost == ((Item)o).getCost() && weight == ((Item)o).getWeight();
    }

    @Override
    public int hashCode() {
        return 31 * cost + weight;
    }
}
