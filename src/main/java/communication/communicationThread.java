/*
 * Serves cars one connection at a time on the given ServerSocket. Each accepted client sends one
 * line of the form name&port&password&latitude&longitude, which is stored or refreshed in
 * CoreDatabase.neighbors. The client gets back the string built by ReturnNeighbors, and then the
 * socket is closed. A failed read or parse still gets a reply, the literal line "null". New names
 * also refresh the debug window's area list when it is open.
 */
package communication;

import CommonFunctions.debugPrinter;

import database.CoreDatabase;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Date;

import gardalia.Main;

import structures.NeighborStateDBValue;

public class communicationThread extends Thread{
	
	private ServerSocket servSock=null;

	public communicationThread(ServerSocket sock) {
		servSock=sock;
	}

	public void run(){

		while(true){
			try{
				while(true){
					Socket clntSock=null;

					try {
						clntSock = servSock.accept();
						clntSock.setSoTimeout(Integer.parseInt(Main.timeout));		//a car silent for TIMEOUT gets "null", so the next one is heard
					} catch (Exception ex) {
						debugPrinter.printLine("Error in RM run communicationThread");

					}

					debugPrinter.printLine("node to rm has connected!");
					String returnString = DeserializeTCPInputStream(clntSock);

					// A read or parse failure returns null, which is turned into the text null
					// plus a newline so the client still gets a line.
					if(returnString==null){
						returnString="null"+"\n";
					}
					try{
						clntSock.getOutputStream().write(returnString.getBytes());
					}finally{
						clntSock.close();
					}

				}

			}catch(Exception ex){
				ex.printStackTrace();
			}
		}

	}
	
	public String DeserializeTCPInputStream(Socket clntSock){
		
		String returnString=null;
		String inputString=null;
		
		try {

            BufferedReader in = new BufferedReader(
                    new InputStreamReader(clntSock.getInputStream()));

            inputString = in.readLine();

            inputString = inputString.replaceAll("\n","");
            debugPrinter.printLine("inputStr = " +inputString);
        } catch (Exception ex) {
            debugPrinter.printLine("Error in RM DeserializeTCPInputStream communicationThread");
            return null;
        }
		
		NeighborStateDBValue neighbor;
		
		try{
			
			// expected format: name&port&password&latitude&longitude
			String []parameters = inputString.split("&");
			// Fewer than five fields throw here; the catch below leaves returnString null, so
			// nothing is stored and the reply is "null".
			String name = parameters[0];
			String portno = parameters[1];
			String password = parameters[2];
			String latitude = parameters[3];
			String longitude = parameters[4];

			
			// A peer address with no cached host name prints as "/a.b.c.d", so dropping the slash
			// leaves the bare address.
			String ipAddress = clntSock.getInetAddress().toString().replace("/", "");
			
			
			// Known names only refresh time and position; the IP, port and password from the first
			// registration are kept.
			if (CoreDatabase.neighbors.neighborDatabase.containsKey(name)){
				
				neighbor = CoreDatabase.neighbors.neighborDatabase.get(name);
				neighbor.setTime(new Date().getTime());
				neighbor.setLatitude(latitude);
				neighbor.setLongitude(longitude);
				debugPrinter.printLine("updating neighbor = "+name);
			}
			else{
				// A non-numeric port throws before the put, so the new car is not registered.
				neighbor = new NeighborStateDBValue(ipAddress,Integer.parseInt(portno),password,latitude,longitude);
				neighbor.setTime(new Date().getTime());
				CoreDatabase.neighbors.neighborDatabase.put(name,neighbor);
				
				if(Main.debugSuper!=null){
					Main.debugSuper.UpdateInArea();
				}
				
			}
		
			returnString = CoreDatabase.neighbors.ReturnNeighbors(latitude,longitude,name);
			
			debugPrinter.printLine("return String = " +returnString);
			
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return returnString;
		
	}

}
