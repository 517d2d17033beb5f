package cz.alvidor.ok.kapo.paa.batoh.engines.dp;

import cz.alvidor.ok.kapo.paa.batoh.Item;

/**
 * Trida reprezentujici stav bunky prevyzivujici veci v batohu.
 *
 */
public class DPCell {
	/**
	 * Cells form a backward chain: following prev yields the items chosen for this cost. The start
	 * cell has null itm and prev.
	 */
	private DPCell prev;
	private Item itm;
	private int weight;
	public DPCell(DPCell prev, Item item, int weight) {
		itm = item;
		this.prev = prev;
		this.weight = weight;
	}
	/**
	 * Navrati pridavanou vec
	 * @return
	 */
	public Item getItm() {
		return itm;
	}
	/**
	 * Navrati predesly stav pro receni techto veci
	 * @return
	 */
	public DPCell getPrev() {
		return prev;
	}
	/**
	 * Navrati celkovou vahu pro receni tech techto veci
	 * @return
	 */
	public int getWeight() {
		return weight;
	}
}
