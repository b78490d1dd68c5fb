/*
 * Fills CoreDatabase with one selected super node, one centroid set and one car, then opens the
 * debugger1 window. Its private widgets are read by reflection to check what they show. Closing
 * the window must clear Main.debugSuper, which the test uses to reach the window.
 */
package peldelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import database.CoreDatabase;

import java.awt.EventQueue;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTextArea;

import gardalia.Main;

import org.junit.After;
import org.junit.Test;

import structures.Centroid;
import structures.NeighborStateDBValue;
import structures.SuperNodeObject;

public class debugger1Test {

	@After
	public void clear(){
		CoreDatabase.selectedSuperNode = null;
		CoreDatabase.centroidDataBase.clear();
		CoreDatabase.neighbors.neighborDatabase.clear();
	}

	/**
	 * Reads a private field by name, so renaming a widget in debugger1 makes getDeclaredField
	 * throw NoSuchFieldException.
	 */
	private static Object field(debugger1 deb, String name) throws Exception {
		java.lang.reflect.Field field = debugger1.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(deb);
	}

	@Test
	public void windowShowsTheSuperNodeTheCentroidsAndTheCars() throws Exception {
		SuperNodeObject superNode = new SuperNodeObject();
		superNode.setID("SN1");
		superNode.setIPAddress("127.0.0.1");
		superNode.setRM_Tcp_portNo("9101");
		CoreDatabase.selectedSuperNode = superNode;
		Centroid centroid = new Centroid();
		centroid.setLatitude(40.5);
		centroid.setLongitude(-74.5);
		Vector<Centroid> set = new Vector<Centroid>();
		set.add(centroid);
		CoreDatabase.centroidDataBase.put("1", set);
		CoreDatabase.neighbors.neighborDatabase.put("car1", new NeighborStateDBValue("127.0.0.1", 7001, "pw1", "40.7", "-74.0"));

		debugger1.main(null);
		// An empty task run with invokeAndWait returns only after the tasks already queued on the
		// event thread, such as any queued by debugger1.main, have run.
		EventQueue.invokeAndWait(new Runnable() { public void run() {} });
		final debugger1 deb = Main.debugSuper;
		deb.UpdateCentroid("1");
		deb.UpdateInArea();

		// A header row, then one tab-separated row of set ID, latitude and longitude for the one
		// centroid.
		assertEquals("ID\tLatitude\tLongitude\t\n1\t40.5\t-74.5\n", ((JTextArea)field(deb, "txtCentroids")).getText());
		// Only the end of the text is checked; the car row is name, latitude, longitude, IP, port
		// and password.
		assertTrue(((JTextArea)field(deb, "txtNeighborhood")).getText().endsWith("\ncar1\t40.7\t-74.0\t127.0.0.1\t7001\tpw1\n"));
		assertEquals("SN1", ((JLabel)field(deb, "lblSuperNodeName")).getText());
		assertEquals("127.0.0.1", ((JLabel)field(deb, "lblSuperNodeIP")).getText());
		assertEquals("9101", ((JLabel)field(deb, "lblSuperNodePort")).getText());

		// The closing event is dispatched on the event thread, so its handler has finished before
		// assertNull runs.
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				deb.dispatchEvent(new WindowEvent(deb, WindowEvent.WINDOW_CLOSING));
			}
		});
		assertNull(Main.debugSuper);
	}
}
