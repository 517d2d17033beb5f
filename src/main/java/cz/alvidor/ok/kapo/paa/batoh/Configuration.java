package cz.alvidor.ok.kapo.paa.batoh;

import cz.alvidor.ok.kapo.paa.batoh.utils.ConfigurationException;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Reprezentuje konfiguraci batohu (velikost batohu a vsechny dostupne predmety).
 */
public class Configuration {

    /** ID konfigurace */
    private int id;
    /** velikost batohu */
    private int size;
    /** seznam vsech predmetu */
    private Vector<Item> items;

    /**
     * Vytvori a inicializuje prazdnou konfiguraci
     */
    public Configuration() {
        super();
        id = 0;
        size = 0;
        items = new Vector<Item>();
    }

    /**
     * Metoda si vytahne z parametru postupne vsechny informace o prave ctene konfiguraci
     * @param st aktualni tokeniser, ze ktereho se data vytahuji
     * @throws cz.alvidor.ok.kapo.paa.batoh.utils.ConfigurationException
     * V pripade, ze se nezdari nacteni parsovanych informaci, vyhazume svoji vyjimku
     */
    public void init(StringTokenizer st) throws ConfigurationException {
        try {
            // Token order is id, item count n, knapsack size, then n pairs of weight and cost. For
            // example "7 2 10 3 5 4 6" gives id 7, size 10 and items (3,5) and (4,6).
            id = Integer.valueOf(st.nextToken()).intValue();
            int n = Integer.valueOf(st.nextToken()).intValue();
            size = Integer.valueOf(st.nextToken()).intValue();
            // A zero or negative n reads no items.
            for(int i=0; i<n; i++) {
                Item item = new Item();
                item.setWeight(Integer.valueOf(st.nextToken()).intValue());
                item.setCost(Integer.valueOf(st.nextToken()).intValue());
                items.add(item);
            }

        }catch(Exception ex) {
            // Every failure is wrapped here, including running out of tokens or a non-numeric
            // token. Items read before the failure stay in the list.
            throw new ConfigurationException("Chyba pri inicializaci konfigurace!",ex);
        }
   }

    public int getId() {
        return id;
    }

    public int getSize() {
        return size;
    }

    public Vector<Item> getItems() {
        return items;
    }

    /**
     * Vrati aktualni pocet predmetu v konfiguraci
     * @return Aktualni pocet predmetu
     */
    public int getItemsCount() {
        return items.size();
    }
}
