/*
 * Tuning numbers for the search, plus timing periods and the log name. They are public and not
 * final, so any code may change them at run time.
 */
package cz.alvidor.ok.kapo.paa.sat.objects;

public class EConstants {

    /**
     * Package name used as the application log name
     */
    public static final String APP_LOG = "cz.alvidor.ok.kapo.paa.sat";

    public static double initialFraction = 0.7;
    public static double highFraction = 0.4;
    public static double mediumFraction = 0.25;
    public static double alpha = 0.9;
    public static double frozen = 0.05;
    public static double aIters = 1.005;
    public static int maxIters = 500;

    public static long completeTimeout = 400000;
    public static long graphRepaintPeriod = 1000;
    public static long graphFillPeriod = 700;

}
