/*
 * Writes small XML files into a temporary folder and reads them with NeighborsSuperNodeReader and
 * CentroidReader, which store into CoreDatabase's shared static fields. clear() empties those
 * fields after each test, so one test never sees another's data.
 */
package xmlpackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import database.CoreDatabase;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import structures.Centroid;
import structures.SuperNodeObject;

public class XmlReadersTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@After
	public void clear(){
		CoreDatabase.superNodes.clear();
		CoreDatabase.selectedSuperNode = null;
		CoreDatabase.centroidDataBase.clear();
	}

	private File xml(String text) throws Exception {
		File file = folder.newFile();
		Files.write(file.toPath(), text.getBytes("UTF-8"));
		return file;
	}

	/**
	 * Builds one superNode element whose three ports are the given prefix with 1, 2 and 3
	 * appended, so prefix 600 gives 6001, 6002 and 6003 and each port field can be told apart.
	 */
	private static String superNode(String ID, String IP, String port){
		return "<superNode><ID>"+ID+"</ID><IP>"+IP+"</IP><RM_TCP_PORT>"+port+"1</RM_TCP_PORT>"
				+"<NODE_TCP_PORT>"+port+"2</NODE_TCP_PORT><SUPERNODE_TCP_PORT>"+port+"3</SUPERNODE_TCP_PORT></superNode>";
	}

	/**
	 * Builds one centroidset whose first centroid is always 1.5, -2.5 and whose second is the
	 * given pair, so the order of the stored Vector can be checked.
	 */
	private static String centroidSet(String ID, String latitude, String longitude){
		return "<centroidset><ID>"+ID+"</ID><centroids><centroid><latitude>1.5</latitude><longitude>-2.5</longitude></centroid>"
				+"<centroid><latitude>"+latitude+"</latitude><longitude>"+longitude+"</longitude></centroid></centroids></centroidset>";
	}

	@Test
	public void superNodesAreStoredAndOneIsSelected() throws Exception {
		new NeighborsSuperNodeReader().ExtractFromFile(xml("<supernodes>"+superNode("A", "127.0.0.1", "500")+superNode("B", "127.0.0.2", "600")+"</supernodes>"));

		assertEquals(2, CoreDatabase.superNodes.size());
		SuperNodeObject b = CoreDatabase.superNodes.get(1);
		assertEquals("B", b.getID());
		assertEquals("127.0.0.2", b.getIPAddress());
		assertEquals("6001", b.getRM_Tcp_portNo());
		assertEquals("6002", b.getNode_tcp_portNo());
		assertEquals("6003", b.getSuperNode_TCP_portNo());
		// Which node gets selected is not fixed here, only that it is one of the stored nodes.
		assertTrue(CoreDatabase.superNodes.contains(CoreDatabase.selectedSuperNode));
	}

	@Test
	public void centroidSetsAreStoredByTheirID() throws Exception {
		new CentroidReader().ExtractFromFile(xml("<allcentroids>"+centroidSet("1", "3.5", "-4.5")+centroidSet("2", "5.5", "-6.5")+"</allcentroids>"));

		assertEquals(2, CoreDatabase.centroidDataBase.size());
		Vector<Centroid> set = CoreDatabase.centroidDataBase.get("2");
		assertEquals(2, set.size());
		// Centroids keep document order: the fixed one first, then the given one.
		assertEquals(1.5, set.get(0).getLatitude(), 0);
		assertEquals(-2.5, set.get(0).getLongitude(), 0);
		assertEquals(5.5, set.get(1).getLatitude(), 0);
		assertEquals(-6.5, set.get(1).getLongitude(), 0);
	}

	/**
	 * A file with the wrong root element must throw a RuntimeException. It must leave the super
	 * node list, the selection and the centroid table as they were.
	 */
	@Test
	public void filesWithoutTheirRootElementStoreNothingAndFail() throws Exception {
		try{
			new NeighborsSuperNodeReader().ExtractFromFile(xml("<other>"+superNode("A", "127.0.0.1", "500")+"</other>"));
			fail();
		}catch(RuntimeException expected){}
		try{
			new CentroidReader().ExtractFromFile(xml("<other>"+centroidSet("1", "3.5", "-4.5")+"</other>"));
			fail();
		}catch(RuntimeException expected){}

		assertTrue(CoreDatabase.superNodes.isEmpty());
		assertNull(CoreDatabase.selectedSuperNode);
		assertTrue(CoreDatabase.centroidDataBase.isEmpty());
	}
}
