package structures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class NeighborStateDBTest {

	@Test
	public void toStringJoinsEveryEntryButTheLast(){
		NeighborStateDB db = new NeighborStateDB();
		assertNull(db.toString());

		for(String name : new String[]{"car1", "car2", "car3"}){
			db.neighborDatabase.put(name, new NeighborStateDBValue("127.0.0.1", 7000, "pw", "40.7", "-74.0"));
		}
		List<String> keys = Collections.list(db.neighborDatabase.keys());		//the table's own order
		assertEquals(keys.get(0)+"&127.0.0.1&7000&pw::"+keys.get(1)+"&127.0.0.1&7000&pw\n", db.toString());
	}
}
