/*
 * Holds one process-wide ServerSocket in a static field, which stays null until setServSock stores
 * one.
 */
package communication;

import java.net.ServerSocket;

public class StaticSocket {

	private static ServerSocket servSock=null;
	
	public static ServerSocket getServSock() {
		return servSock;
	}

	public static void setServSock(ServerSocket aServSock) {
		servSock = aServSock;
	}
}
