/*
 * Prints one debug line to standard output.
 */
package CommonFunctions;

public class debugPrinter {

	public static void printLine(String line){
		System.out.println(line);
	}
}
