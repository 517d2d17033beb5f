/*
 * Integer codes for container operations; getOpName maps each code to its name and any other value
 * to UNKNOWN.
 */
package cz.alvidor.ok.kapo.paa.kybl;

public class OpCodes {
	
	public static final int OC_NONE = 0;
	public static final int OC_FILL = 1; 
	public static final int OC_EMPTY = 2;
	public static final int OC_POUR = 3;
	
	public static String getOpName(int opcode){
		switch ( opcode ){
			case OC_NONE:
				return "NONE";
			case OC_FILL:
				return "FILL";
			case OC_EMPTY:
				return "EMPTY";
			case OC_POUR:
				return "POUR";
			default:
				return "UNKNOWN";
		}
	}
	
}
