/*
 * Holds what is known of one car. Its address, port and password are fixed when it is built. Its
 * position and the time of its last message stay settable, so a single entry is updated in place
 * as new messages arrive, and a reference held elsewhere sees the new values.
 */
package structures;

public class NeighborStateDBValue {
	private String IPAddress = null;
	private int port = 0;
	private String passwd = null;
	/**
	 * Coordinates are kept as the strings received, not as parsed numbers.
	 */
	private String latitude = null;
	private String longitude = null;
	private long time = 0;		//ms of the last message from the car
	public NeighborStateDBValue(String ipAddress, int port, String password, String latitude, String longitude) {
		this.IPAddress = ipAddress;
		this.port = port;
		this.passwd = password;
		this.latitude = latitude;
		this.longitude = longitude;
	}
	public String getIPAddress() {
		return IPAddress;
	}
	public int getPort() {
		return port;
	}
	public String getPasswd() {
		return passwd;
	}
	public String getLatitude() {
		return latitude;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public String getLongitude() {
		return longitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public long getTime() {
		return time;
	}
	public void setTime(long time) {
		this.time = time;
	}
}
