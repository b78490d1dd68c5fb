/*
 * Runs Main.main with no arguments on the shipped configuration files. It checks the loaded super
 * nodes and centroid sets, then serves one car on Main.port_no.
 */
package gardalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import communication.communicationThreadTest;

import database.CoreDatabase;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Test;

public class MainTest {

	@After
	public void clear(){
		CoreDatabase.superNodes.clear();
		CoreDatabase.selectedSuperNode = null;
		CoreDatabase.centroidDataBase.clear();
		CoreDatabase.neighbors.neighborDatabase.clear();
	}

	@Test
	public void startLoadsTheShippedFilesAndServesCars() throws Exception {
		// RM_TCP_PORTs of SuperNodes.xml: open and never answered, so the ping thread waits on its first ping
		ServerSocket superNode1 = new ServerSocket(9101);
		ServerSocket superNode2 = new ServerSocket(9102);

		Main.main(new String[0]);

		assertEquals(2, CoreDatabase.superNodes.size());
		assertTrue(CoreDatabase.superNodes.contains(CoreDatabase.selectedSuperNode));
		assertEquals(2, CoreDatabase.centroidDataBase.get("1").size());
		assertEquals(2, CoreDatabase.centroidDataBase.get("2").size());
		// A lone car has no neighbor, so it is answered null but still stored.
		assertEquals("null", communicationThreadTest.send(Integer.parseInt(Main.port_no), "car1&7001&pw1&40.7128&-74.0060"));
		assertTrue(CoreDatabase.neighbors.neighborDatabase.containsKey("car1"));
	}
}
