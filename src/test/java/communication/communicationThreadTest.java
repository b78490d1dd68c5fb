/*
 * Starts one communicationThread on a free port for the whole class and plays cars against it.
 * Each connection sends one line of name, port, password, latitude and longitude joined by &, and
 * reads back one answer line. That answer lists the other cars within Main.rangeinMiles as
 * name&IP&port&password, or is null when there are none. Entries stay in CoreDatabase.neighbors
 * until clear() empties them after each test.
 */
package communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import database.CoreDatabase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;

import gardalia.Main;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import structures.NeighborStateDBValue;

public class communicationThreadTest {

	private static ServerSocket servSock;

	@BeforeClass
	public static void startServer() throws IOException {
		Main.rangeinMiles = "1";
		Main.timeout = "500";
		servSock = new ServerSocket(0);
		new communicationThread(servSock).start();
	}

	@After
	public void clear(){
		CoreDatabase.neighbors.neighborDatabase.clear();
	}

	//One car's message to the RM: sends the line and gives back the RM's one line answer
	public static String send(int port, String line) throws IOException {
		try(Socket sock = new Socket("127.0.0.1", port)){
			sock.setSoTimeout(5000);
			sock.getOutputStream().write((line+"\n").getBytes());
			return new BufferedReader(new InputStreamReader(sock.getInputStream())).readLine();
		}
	}

	@Test
	public void carsGetTheOtherCarsWithinRange() throws Exception {
		int port = servSock.getLocalPort();
		// car1 and car2 are about 0.18 miles apart, inside the one-mile range, while far is more
		// than two thousand miles from both.
		assertEquals("null", send(port, "car1&7001&pw1&40.7128&-74.0060"));
		// The IP in the answer is not part of car1's message; it matches the address car1
		// connected from.
		assertEquals("car1&127.0.0.1&7001&pw1", send(port, "car2&7002&pw2&40.7150&-74.0080"));
		assertEquals("null", send(port, "far&7003&pw3&34.0500&-118.2400"));

		NeighborStateDBValue car1 = CoreDatabase.neighbors.neighborDatabase.get("car1");
		long firstSeen = car1.getTime();
		// The pause makes the time of the repeated message strictly greater than the first one.
		Thread.sleep(20);
		assertEquals("car2&127.0.0.1&7002&pw2", send(port, "car1&7001&pw1&40.7128&-74.0060"));
		// A repeated message from car1 updates its entry instead of adding a fourth one.
		assertEquals(3, CoreDatabase.neighbors.neighborDatabase.size());
		assertTrue(car1.getTime() > firstSeen);

		send(port, "car1&7001&pw1&34.0500&-118.2400");		//car1 moves away from car2
		assertEquals("null", send(port, "car2&7002&pw2&40.7150&-74.0080"));
	}

	@Test
	public void aCarThatSendsNothingDoesNotHoldUpTheOthers() throws Exception {
		try(Socket silent = new Socket("127.0.0.1", servSock.getLocalPort())){
			// The silent socket stays open with nothing sent, yet the answer must still arrive
			// within send's five-second read timeout.
			assertEquals("null", send(servSock.getLocalPort(), "car1&7001&pw1&40.7128&-74.0060"));
		}
	}

	@Test
	public void aLineWithFewerThanFiveFieldsIsAnsweredNull() throws Exception {
		assertEquals("null", send(servSock.getLocalPort(), "car1&7001&pw1&40.7128"));
		// A short line is answered null and is not stored.
		assertTrue(CoreDatabase.neighbors.neighborDatabase.isEmpty());
	}
}
