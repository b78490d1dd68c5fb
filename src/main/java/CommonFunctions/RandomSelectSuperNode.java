/*
 * Picks one entry of CoreDatabase.superNodes uniformly at random; an empty list makes nextInt
 * throw IllegalArgumentException.
 */
package CommonFunctions;

import database.CoreDatabase;

import java.util.Random;

import structures.SuperNodeObject;

public class RandomSelectSuperNode {

	public static SuperNodeObject RandomSelect(){
		
		Random generator = new Random();
		int randomIndex = generator.nextInt(CoreDatabase.superNodes.size());
		return CoreDatabase.superNodes.get(randomIndex);
		
	}
}
