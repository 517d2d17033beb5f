package cz.alvidor.ok.kapo.paa.batoh.utils;

import cz.alvidor.ok.kapo.paa.batoh.Configuration;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.StringTokenizer;
import java.util.Vector;

/**
* Tramp problem framework configuration reader class.
*/
public class ConfigurationReader {
	
	/**
	 * One configuration is read per input line, with tokens separated by spaces.
	 */
	private BufferedReader fr;
	private Vector<Configuration> confs;
	
	/**
	  * Constructor.
	  */
	public ConfigurationReader(Reader fr){
		this.fr = new BufferedReader(fr);
		this.confs = new Vector<Configuration>();
	}
	
	/**
	  * Method reads Configuration objects.
	  * All configuratios are read and stored
	  */
	public void readConfigurations() throws ConfigurationException{
		try{
			String line;
			StringTokenizer st;
			Configuration conf;
			while ( (line = fr.readLine()) != null ){
				// StringTokenizer treats runs of spaces as a single separator; tabs stay inside
				// tokens.
				st = new StringTokenizer(line, " ");
				conf = new Configuration();
				
				try{
					// A line that fails to parse is reported, but its configuration is still
					// added. The list therefore keeps one entry per line read.
					conf.init(st);
				}
				catch(ConfigurationException ex){
					System.out.println("ConfigurationReader.readConfigurations(): Error reading configuration from line:\n\r" + line);
					ex.printStackTrace();
				}
				
				this.confs.add(conf);
			}
		}
		catch(IOException e){
			// Only a read failure stops the loop. Configurations read before it stay in confs.
			throw new ConfigurationException("ConfigurationReader.readConfigurations(): Unknown Error!\n\r",e);
		}
	}
	
	/**
	  * Method gets Configuration placed on specified position.
	  * @param i integer index of configuration
	  * @return Configuration itself
	  */
	public Configuration getConfiguration(int i){
		// The index is the 0-based position of the line in the input. Vector.get throws if it is
		// out of range.
		return this.confs.get(i);
	}
	
	/**
	  * Method gets all configurations
	  * @return Vector containing all confuguration
	  */
	public Vector<Configuration> getConfigurations(){
		// This returns the internal vector, so changes made by the caller are seen by this reader.
		return this.confs;
	}
	
	/**
	  * Method gets number of all read configurations.
	  * @return number of all configurations saved in confs Vector
	  */
	public int getConfigurationsCount(){
		return this.confs.size();
	}
	
	/**
	* Main method for testing purpose.
	 */
 	public static void main(String [] args){
 		// The only argument is the path of the input file.
 		if ( args.length < 1 ){
 			System.out.println("Chybi argument <nazev.souboru>!");
 			return;
 		}
 		
 		try{
  			FileReader fr = new FileReader(args[0]);
  			ConfigurationReader cr = new ConfigurationReader(fr);
  			cr.readConfigurations();
  			System.out.println("Pocet konfiguraci : " + cr.getConfigurationsCount());
  			fr.close();
  		}
  		catch(Exception e){
  			System.out.print("chyba pri nacitani konfiguraci:" + e.getMessage());
  			e.printStackTrace();
  		}
   	}

}
