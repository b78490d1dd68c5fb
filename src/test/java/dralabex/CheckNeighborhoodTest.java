/*
 * Checks that a started CheckNeighborhood removes cars whose last message time is older than
 * Main.timeout, and keeps recent ones.
 */
package dralabex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import database.CoreDatabase;

import java.util.Date;

import gardalia.Main;

import org.junit.After;
import org.junit.Test;

import structures.NeighborStateDBValue;

public class CheckNeighborhoodTest {

	@After
	public void clear(){
		CoreDatabase.neighbors.neighborDatabase.clear();
	}

	private static void car(String name, long time){
		NeighborStateDBValue neighbor = new NeighborStateDBValue("127.0.0.1", 7000, "pw", "40.7", "-74.0");
		neighbor.setTime(time);
		CoreDatabase.neighbors.neighborDatabase.put(name, neighbor);
	}

	@Test
	public void carsSilentForLongerThanTheTimeoutAreDropped() throws Exception {
		Main.timeout = "1000";
		new CheckNeighborhood().start();
		// The cars are added half a timeout after the start. At the first check, one timeout in,
		// stale is about 5500 ms old and fresh about 500 ms old.
		Thread.sleep(500);
		long now = new Date().getTime();
		car("stale", now-5000);
		car("fresh", now);

		Thread.sleep(1000);		//the first check comes one timeout after the start
		assertFalse(CoreDatabase.neighbors.neighborDatabase.containsKey("stale"));
		assertTrue(CoreDatabase.neighbors.neighborDatabase.containsKey("fresh"));
	}
}
