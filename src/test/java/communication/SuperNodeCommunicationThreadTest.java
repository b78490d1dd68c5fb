/*
 * Drives SuperNodeCommunicationThread against local server sockets that act as super nodes. The
 * selected node's port has no listener, so the thread must move to the live node, send the local
 * host name and Main.port_no joined by &, and react to each answer line. The test and the thread
 * share the static fields of CoreDatabase and Main, so clear() resets them after the test.
 */
package communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import database.CoreDatabase;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import gardalia.Main;

import org.junit.After;
import org.junit.Test;

import structures.SuperNodeObject;

public class SuperNodeCommunicationThreadTest {

	private static Socket lastPing;		//kept open, so the thread waits on it until the JVM ends

	@After
	public void clear(){
		CoreDatabase.superNodes.clear();
		CoreDatabase.selectedSuperNode = null;
		Main.continueFlag = false;
	}

	private static SuperNodeObject superNode(String ID, int port){
		SuperNodeObject tmp = new SuperNodeObject();
		tmp.setID(ID);
		tmp.setIPAddress("127.0.0.1");
		tmp.setRM_Tcp_portNo(Integer.toString(port));
		return tmp;
	}

	@Test
	public void pingsFailOverToALiveSuperNodeAndTakeItsAnswer() throws Exception {
		ServerSocket live = new ServerSocket(0);
		live.setSoTimeout(10000);
		// Binding to port 0 and then closing the socket gives a port with no listener, so
		// connecting to the first selected node fails.
		ServerSocket gone = new ServerSocket(0);
		gone.close();
		SuperNodeObject down = superNode("down", gone.getLocalPort());
		SuperNodeObject up = superNode("up", live.getLocalPort());
		CoreDatabase.superNodes.add(down);
		CoreDatabase.superNodes.add(up);
		CoreDatabase.selectedSuperNode = down;
		Main.port_no = "9000";
		Main.pingTime = "50";
		Main.continueFlag = true;
		new SuperNodeCommunicationThread().start();

		// This accept only returns once the thread has given up on the closed port, and it waits
		// at most the ten-second socket timeout.
		Socket ping = live.accept();
		assertSame(up, CoreDatabase.selectedSuperNode);
		assertEquals(InetAddress.getLocalHost().getHostName()+"&9000",
				new BufferedReader(new InputStreamReader(ping.getInputStream())).readLine());
		ping.getOutputStream().write("7\n".getBytes());

		ping = live.accept();
		// After the answer 7, the next ping comes with continueFlag cleared. The answer yes has
		// set it again by the following ping.
		assertFalse(Main.continueFlag);
		ping.getOutputStream().write("yes\n".getBytes());

		lastPing = live.accept();
		assertTrue(Main.continueFlag);

		// the super node reads the ping and closes without a line: the only other one is selected
		ServerSocket next = new ServerSocket(0);
		next.setSoTimeout(10000);
		CoreDatabase.superNodes.clear();
		CoreDatabase.superNodes.add(superNode("next", next.getLocalPort()));
		new BufferedReader(new InputStreamReader(lastPing.getInputStream())).readLine();
		lastPing.close();
		// Passes only if an unanswered ping makes the thread connect to next within ten seconds.
		lastPing = next.accept();
	}
}
