/*
 * Tests how Statistic averages knapsack solutions grouped under an engine label and writes them as
 * semicolon-separated rows ending in CRLF. The helper builds each solution from a one-item
 * configuration (id, one item, capacity 100, weight 1, the given cost). It adds that item and sets
 * the state count and time, so cost and time can be chosen freely. One test checks per-label
 * averages, and the other checks the ratios of every label against a main label.
 */
package cz.alvidor.ok.kapo.paa.batoh;

import java.io.StringWriter;
import java.util.StringTokenizer;

import junit.framework.TestCase;

public class StatisticTest extends TestCase {

    private Solution solution(int id, int states, int cost, long time) throws Exception {
        Configuration conf = new Configuration();
        conf.init(new StringTokenizer(id + " 1 100 1 " + cost));
        Solution sol = new Solution(conf);
        sol.addItem(conf.getItems().get(0));
        sol.setStatesCount(states);
        sol.setSolutionTime(time);
        return sol;
    }

    public void testWriteStatsAveragesPerItemCount() throws Exception {
        Statistic stats = new Statistic(false);
        stats.addSolution(solution(1, 10, 5, 3), "A");
        stats.addSolution(solution(2, 13, 8, 4), "A");
        StringWriter w = new StringWriter();
        // Both solutions have one item, so they share one row: states (10+13)/2 gives 11, time
        // (3+4)/2 gives 3.5 and cost (5+8)/2 gives 6.
        stats.writeStats(w, "A");
        // int averages truncate, the time keeps its fraction
        assertEquals("1;11;3.5;6\r\n", w.toString());
        w = new StringWriter();
        // A label with no solutions produces no row at all, not even an empty line.
        stats.writeStats(w, "missing");
        assertEquals("", w.toString());
    }

    public void testWriteStatsWithErrorsGivesRatiosAgainstMain() throws Exception {
        Statistic stats = new Statistic(false);
        stats.addSolution(solution(1, 0, 100, 8), "A");
        stats.addSolution(solution(1, 0, 90, 2), "B");
        StringWriter w = new StringWriter();
        stats.writeStatsWithErrors(w, "A");
        String out = w.toString();
        // B against A gives a time ratio of 2/8 = 0.25 and a cost ratio of 90/100 = 0.9, while A
        // compared with itself gives 1.0 for both.
        assertTrue(out.contains("B;1;0.25;0.9\r\n"));
        assertTrue(out.contains("A;1;1.0;1.0\r\n"));
        assertEquals(2, out.split("\r\n").length);
        // an engine with fewer results than the main one: the missing pair adds nothing
        stats = new Statistic(false);
        stats.addSolution(solution(1, 0, 100, 8), "A");
        stats.addSolution(solution(2, 0, 100, 8), "A");
        stats.addSolution(solution(1, 0, 90, 2), "C");
        w = new StringWriter();
        stats.writeStatsWithErrors(w, "A");
        // The single matching pair gives 0.25 and 0.9, and these are divided by A's two results,
        // giving 0.125 and 0.45.
        assertTrue(w.toString().contains("C;1;0.125;0.45\r\n"));
    }
}
