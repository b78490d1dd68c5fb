/*
 * Loads settings from the properties file into public static fields, optionally starts the
 * debugger, fills the supernode and centroid data from their XML files, then starts the supernode,
 * server and neighborhood threads in that order. Other code reads the static fields; for example
 * NeighborStateDB parses rangeinMiles for its distance check. A failure to read the properties or
 * either XML file ends startup before any thread starts. Once the threads are being launched, each
 * failure is only printed and the next launch still runs.
 */
package gardalia;

import CommonFunctions.debugPrinter;

import communication.StaticSocket;
import communication.SuperNodeCommunicationThread;
import communication.communicationThread;

import database.CoreDatabase;

import peldelio.debugger1;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.Properties;

import structures.Constants;
import structures.NeighborStateDB;

import dralabex.CheckNeighborhood;

import xmlpackage.CentroidReader;
import xmlpackage.NeighborsSuperNodeReader;

/** Main sequence involved in
 * 1. Creates the debugger if added to property file
 * 2. Loads the supernode and centroid files
 * 3. Launches the communication and neighborhood threads; upon failure prints the error
 */

public class Main {
	/**
	 * Takes the reference held in CoreDatabase.neighbors when Main is initialized.
	 */
	public static NeighborStateDB neighbors = CoreDatabase.neighbors;
	/**
	 * Kept as text and parsed on each ReturnNeighbors call, so a non-numeric value makes that call
	 * return null.
	 */
	public static String rangeinMiles = "";
	public static String superNodeFile = "";
	public static String pingTime = "";
	public static String port_no = "";
	public static boolean continueFlag = false;
	public static String timeout = "";
	public static debugger1 debugSuper = null;
	public static void main(String[] args) {
		Properties properties = new Properties();
		
		//LoadProperties Section
		try (FileInputStream propertiesStream = new FileInputStream(Constants.PROPERTIES_FILE)) {
			properties.load(propertiesStream);
		} catch (IOException e) {
			debugPrinter.printLine("Properties file not found. Sever Error");
			return;
		}
		
		rangeinMiles = properties.getProperty(Constants.PROPERTIES_RANGE);
		superNodeFile = properties.getProperty(Constants.PROPERTIES_SUPERNODES);
		String centroidfileName =properties.getProperty(Constants.PROPERTIES_CENTROID_FILES);
		pingTime = properties.getProperty(Constants.PROPERTIES_PING);
		port_no = properties.getProperty(Constants.PROPERTIES_PORT_NO);
		timeout = properties.getProperty(Constants.PROPERTIES_TIMEOUT);
		// The DEBUG key must be present, and only the exact text TRUE turns the debugger on.
		if(properties.getProperty(Constants.PROPERTIES_DEBUG).equals(Constants.PROPERTIES_TRUE)){
			debugger1.main(args);
		}
		//Populate the supernode and centroid information
		try{
			// A missing SUPERNODES or CENTROIDS key gives a null path, which throws here and lands
			// in the catch below.
			File file = new File(superNodeFile);
			NeighborsSuperNodeReader neighborRead = new NeighborsSuperNodeReader();
			neighborRead.ExtractFromFile(file);
			debugPrinter.printLine("supernodes loaded");
			
			file = new File(centroidfileName);
			CentroidReader read = new CentroidReader();
			read.ExtractFromFile(file);
			debugPrinter.printLine("Centroids loaded");
		}catch(Exception ex){
			debugPrinter.printLine("Supernodes not loaded. Check Location in ApplicationSettings.properties file in the RULE tag");
			return;
		}
		
		//Launch the supernode communication thread
		try{
			SuperNodeCommunicationThread comm = new SuperNodeCommunicationThread();
			comm.start();
		}catch(Exception ex){
			ex.printStackTrace();
		}
		//Launch a server on the configured port
		try{
			// The socket is stored in StaticSocket so that other code can reach it. A missing or
			// non-numeric port throws before the server thread starts, but CheckNeighborhood still
			// launches.
			StaticSocket.setServSock(new ServerSocket(Integer.parseInt(port_no)));
			communicationThread thread = new communicationThread(StaticSocket.getServSock());
			thread.start();
		}catch(Exception ex){
			ex.printStackTrace();
		}
		//Check neighborhood
		try{
			CheckNeighborhood thread = new CheckNeighborhood();
			thread.start();
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
}
