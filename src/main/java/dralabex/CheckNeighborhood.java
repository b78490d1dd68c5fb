/*
 * Background thread that, every Main.timeout milliseconds, drops entries from
 * CoreDatabase.neighbors.neighborDatabase whose stored time differs from now by more than that
 * timeout, and refreshes the debug view after each removal.
 */
package dralabex;

import CommonFunctions.debugPrinter;

import database.CoreDatabase;

import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import gardalia.Main;

import structures.NeighborStateDBValue;

public class CheckNeighborhood extends Thread {
	public void run()
	{

		long updatetime=Long.parseLong(Main.timeout);
		
		
		while(true)
		{
			try
			{
				Vector<String> keysTobeRemoved =new Vector<String>();
				// Sleeping comes first, so a newly added entry gets a full period before its first
				// check.
				sleep(updatetime);
				yield();
				long time = new Date().getTime();
				
				 Enumeration<String> enKeys = CoreDatabase.neighbors.neighborDatabase.keys() ;
				 while(enKeys.hasMoreElements())
				 {
					 String key= enKeys.nextElement();
					 NeighborStateDBValue tmp=CoreDatabase.neighbors.neighborDatabase.get(key);
					 // Math.abs also expires stamps ahead of the clock; with a timeout of 5000, an
					 // entry stamped 6000 ms ago is removed and one stamped 3000 ms ago is kept.
					 if(Math.abs(time-tmp.getTime())>updatetime)
					 {
						 keysTobeRemoved.add(key);
						 
					 }
				 }
				 
				 // Removal runs as a second pass over the collected keys, not during the scan of
				 // keys().
				 enKeys=keysTobeRemoved.elements();
				 while(enKeys.hasMoreElements())
				 {
					 String key= enKeys.nextElement();
					 debugPrinter.printLine("Removing from neighbors -->"+key);
					 CoreDatabase.neighbors.neighborDatabase.remove(key);
					 
					 if(Main.debugSuper!=null)
						 Main.debugSuper.UpdateInArea();
					 
					 
				 }
				 
				
				 
				
				
				
				
			}
			catch (Exception ex)
			{
				// A failure in one pass is only printed, and the loop goes on to the next period.
				ex.printStackTrace();
			}
		}



	}


}
