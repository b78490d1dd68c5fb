/*
 * Pings the selected super node over TCP while CoreDatabase.selectedSuperNode is set, sending one
 * line of the local host name and Main.port_no joined by '&' and reading one reply line. A reply
 * of "null" or "yes" sets Main.continueFlag; any other reply clears it and is shown in the debug
 * window as a centroid ID. On any connect or read failure it selects another super node, starts a
 * fresh thread of this class and returns.
 */
package communication;

import CommonFunctions.RandomSelectSuperNode;
import CommonFunctions.debugPrinter;

import database.CoreDatabase;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.Socket;

import gardalia.Main;

public class SuperNodeCommunicationThread extends Thread {


	public void run(){

		while(true){
			try{
				while(true){
					
					if(CoreDatabase.selectedSuperNode!=null){
						String name = InetAddress.getLocalHost().getHostName();
						String stringSend = name+"&"+Main.port_no+"\n";

						Socket tcpSocket=null;
						String inputString=null;
						try{
							// A port string that does not parse also counts as a down super node
							// and leads to reselection.
							tcpSocket = new Socket(CoreDatabase.selectedSuperNode.getIPAddress(),  Integer.parseInt(CoreDatabase.selectedSuperNode.getRM_Tcp_portNo()));
							tcpSocket.getOutputStream().write(stringSend.getBytes());
							
							debugPrinter.printLine("sent from RM = " +stringSend);

							BufferedReader in = new BufferedReader(
									new InputStreamReader(tcpSocket.getInputStream())
									);

							inputString = in.readLine();
							if(inputString==null){
								throw new EOFException("no answer");		//closed without a line: down like a refused one
							}
						}
						catch(Exception ex){


							if(tcpSocket!=null){
								try{ tcpSocket.close(); }catch(Exception closeEx){ closeEx.printStackTrace(); }
							}
							debugPrinter.printLine("selected supernode down = "+CoreDatabase.selectedSuperNode.getID());
							// The pick is random over all super nodes, so it can be the one that
							// just failed; the new thread then simply tries it again.
							CoreDatabase.selectedSuperNode = RandomSelectSuperNode.RandomSelect();

							if(Main.debugSuper!=null){
								Main.debugSuper.UpdateSelectedSuperNodeLabels();
							}
							// the replacement thread takes over with the newly selected super node
							SuperNodeCommunicationThread comm = new SuperNodeCommunicationThread();
							comm.start();
							return;

						}


						inputString = inputString.replaceAll("\n","");
						debugPrinter.printLine("inputStr at RM from super node= " +inputString);
						if(inputString.equals("null") || inputString.equals("yes")){
							Main.continueFlag=true;
						}
						else{
							if(Main.debugSuper!=null){
								Main.debugSuper.UpdateCentroid(inputString);

							}

							Main.continueFlag=false;
						}

						tcpSocket.close();
						// The pause between pings is parsed from Main.pingTime on every round and
						// is in milliseconds.
						sleep(Integer.parseInt(Main.pingTime));
						yield();
					}



				}
				
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}

	}

}
