/*
 * Stand-in for the super node, another program of the vehicle network that is not in this
 * repository. It only answers the Regional Manager's pings so that the RM can be run and tried.
 *
 * Start: java stubs/SuperNodeStub.java PORT SETID...
 * Each RM ("hostname&port", the line that SuperNodeCommunicationThread sends) gets the next
 * unused centroid set ID of the arguments and is answered with its own ID on every ping;
 * "null" once no set is left.
 */
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

public class SuperNodeStub {

	public static void main(String[] args) throws Exception {
		Map<String,String> setOfRM = new HashMap<String,String>();
		int next = 1;
		ServerSocket servSock = new ServerSocket(Integer.parseInt(args[0]));
		System.out.println("super node stand-in listening on "+args[0]);
		while(true){
			Socket sock = servSock.accept();
			try{
				BufferedReader in = new BufferedReader(new InputStreamReader(sock.getInputStream()));
				String rm = in.readLine();
				if(rm!=null && !setOfRM.containsKey(rm) && next<args.length){
					setOfRM.put(rm, args[next++]);
				}
				String answer = setOfRM.get(rm);
				if(answer==null){
					answer = "null";
				}
				sock.getOutputStream().write((answer+"\n").getBytes());
				System.out.println(rm+" -> "+answer);
			}catch(Exception ex){
				ex.printStackTrace();
			}finally{
				sock.close();
			}
		}
	}
}
