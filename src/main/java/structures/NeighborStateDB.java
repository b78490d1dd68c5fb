package structures;

import CommonFunctions.DistanceFunctions;

import java.util.Enumeration;
import java.util.Hashtable;

import gardalia.Main;

public class NeighborStateDB {
	public Hashtable<String,NeighborStateDBValue> neighborDatabase = new Hashtable<String,NeighborStateDBValue>();
	
	@Override
	public String toString(){
		String result = null;
		int icount = 0;
		NeighborStateDBValue neighbor; 
		String newest = null;
		for(String key : neighborDatabase.keySet()){
			if(newest == null || neighborDatabase.get(key).getTime() > neighborDatabase.get(newest).getTime()){
				newest = key;
			}
		}
		Enumeration<String> enKeys = neighborDatabase.keys();
		while(enKeys.hasMoreElements())
        {
            String key = enKeys.nextElement();
             neighbor = neighborDatabase.get(key);
            if(key.equals(newest)){
            	continue;					//dont send the last one heard from to the nodes
            }
            if(icount == 0){
            	result = key+Constants.DELIMITER_FOR_VIN+neighbor.getIPAddress()+Constants.DELIMITER_FOR_VIN+neighbor.getPort()+Constants.DELIMITER_FOR_VIN+neighbor.getPasswd();
            }else{
            	result = result+Constants.DELIMITER_ENTRY+key+Constants.DELIMITER_FOR_VIN+neighbor.getIPAddress()+Constants.DELIMITER_FOR_VIN+neighbor.getPort()+Constants.DELIMITER_FOR_VIN+neighbor.getPasswd();
            }
            icount++;
        }//end of while
		if(result != null){
			result = result+"\n";				//neighbor state db reyurn to get the entire database in this format
		}
		return result;
	}
	//Returns the entries within range of the given location, except the one with the given name
	public String ReturnNeighbors(String latitude,String longitude,String name){
		String result = null;
		NeighborStateDBValue neighbor;
		int icount = 0;
		try{
			double rangeMile = Double.parseDouble(Main.rangeinMiles);
			Enumeration<String> enKeys = neighborDatabase.keys();
	        while(enKeys.hasMoreElements())
	        {
	            String key = enKeys.nextElement();
	            if(!key.equals(name)){
	            	 neighbor = neighborDatabase.get(key);
	            	 double lat1 = Double.parseDouble(neighbor.getLatitude());
	            	 double lon1 = Double.parseDouble(neighbor.getLongitude());
	            	 if(rangeMile >=Math.abs(DistanceFunctions.distanceInMiles(lat1, lon1, Double.parseDouble(latitude), Double.parseDouble(longitude)))){
	            		 
	            		 if(icount == 0){
	            			 result = key+Constants.DELIMITER_FOR_VIN+neighbor.getIPAddress()+Constants.DELIMITER_FOR_VIN+neighbor.getPort()+Constants.DELIMITER_FOR_VIN+neighbor.getPasswd();
		            	 }else{
		            		 result = result+Constants.DELIMITER_ENTRY+key+Constants.DELIMITER_FOR_VIN+neighbor.getIPAddress()+Constants.DELIMITER_FOR_VIN+neighbor.getPort()+Constants.DELIMITER_FOR_VIN+neighbor.getPasswd();
		            	 }
		            	 icount++;
	            	 }
	            }//if this is the same car whose neighbors must be computed then dont add it
	        }//end of while
	        if(result != null){
				result = result+"\n";		//sending to the current VIN all the neighbors
			}
		}catch(Exception ex){ex.printStackTrace();}
		return result;
	}
}
