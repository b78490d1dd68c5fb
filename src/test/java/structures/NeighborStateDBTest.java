/*
 * Checks NeighborStateDB.toString. It gives null on an empty table. Otherwise it gives every entry
 * except the one with the greatest time, as name&IP&port&password joined by :: and ending in a
 * newline.
 */
package structures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class NeighborStateDBTest {

	@Test
	public void toStringJoinsEveryEntryButTheLastHeardFrom(){
		NeighborStateDB db = new NeighborStateDB();
		assertNull(db.toString());

		String []names = {"car1", "car2", "car3"};
		for(int i=0;i<names.length;i++){
			NeighborStateDBValue neighbor = new NeighborStateDBValue("127.0.0.1", 7000, "pw", "40.7", "-74.0");
			neighbor.setTime(i==1 ? 30 : 10+i);		//car2 is the last one heard from
			db.neighborDatabase.put(names[i], neighbor);
		}
		List<String> keys = Collections.list(db.neighborDatabase.keys());		//the table's own order
		keys.remove("car2");
		// With car2 (time 30) left out, car1 (10) and car3 (12) remain, in the order that keys()
		// gives.
		assertEquals(keys.get(0)+"&127.0.0.1&7000&pw::"+keys.get(1)+"&127.0.0.1&7000&pw\n", db.toString());
	}
}
