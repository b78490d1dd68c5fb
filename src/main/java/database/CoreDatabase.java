/*
 * Keeps shared state as static fields created once at class load: the known neighbors, the super
 * node list, the chosen super node (null until set) and centroid lists per ID.
 */
package database;

import java.util.Hashtable;
import java.util.Vector;

import structures.Centroid;
import structures.NeighborStateDB;
import structures.SuperNodeObject;

public class CoreDatabase {

	public static NeighborStateDB neighbors;
	public static Vector<SuperNodeObject> superNodes;
	public static SuperNodeObject selectedSuperNode;
	public static Hashtable<String,Vector<Centroid>> centroidDataBase;

	static{
		neighbors = new NeighborStateDB();
		superNodes = new Vector<SuperNodeObject>();
		selectedSuperNode=null;
		centroidDataBase = new Hashtable<String,Vector<Centroid>>();

	}
}
