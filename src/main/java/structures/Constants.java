package structures;

public class Constants {

	public static final int FRONT_LEFT = 0;				//driver and main front left
	public static final int FRONT_CENTER = 1;			//Front right with no neighbour mostly center of car
	public static final int FRONT_RIGHT = 2;			//driver and main front right
	public static final int FRONT_ALL = 3;				//Senor pods and cluster fronts
	public static final int LEFT = 4;					//either direct left
	public static final int RIGHT = 5;					//either direct right
	public static final int ALL_INLINE = 6;				//any in a straight line 
	public static final int BACK_LEFT = 7;				//rear corner left
	public static final int BACK_CENTER = 8;			//rear center back
	public static final int BACK_RIGHT = 9;				//rear corner right
	public static final int BACK_ALL = 10;				//all at rear
	public static final int LEFT_ALL = 11;				//left sensors for short forward and short back
	public static final int RIGHT_ALL = 12;				//right sensors for short forward and short back
	public static final String PROPERTIES_FILE = "Application.properties";
	public static final String PROPERTIES_DEBUG = "DEBUG";
	public static final String PROPERTIES_TRUE = "TRUE";
	public static final String PROPERTIES_FALSE = "FALSE";
	public static final String PROPERTIES_RULES_FILES = "RULES";
	public static final String PROPERTIES_TICK = "TICK";		//ms
	public static final String PROPERTIES_COREHASH = "COREHASH";
	public static final String PROPERTIES_ME = "ME";
	public static final String PROPERTIES_MY_PORT_RECEIVE = "MY_PORT_RECEIVE";		//within the CAR
	public static final String PROPERTIES_MY_PORT_SEND = "MY_PORT_SEND";		//within the CAR
	public static final String PROPERTIES_SEND_TICK = "SEND_TICK";				//within the CAR
	
	public static final String PROPERTIES_PASSWORD = "PASSWORD";
	public static final String PROPERTIES_RM_PORT = "RM_PORT";					//RECEIVE
	public static final String PROPERTIES_RM_RECEIVE_PORT = "RM_RECEIVE_PORT";
	public static final String PROPERTIES_RM_TICK = "RM_TICK";
	
	public static final String PROPERTIES_RANGE = "RANGE";
	public static final String PROPERTIES_SUPERNODES = "SUPERNODES";
	public static final String PROPERTIES_CENTROID_FILES = "CENTROIDS";
	public static final String PROPERTIES_PING = "PING";
	public static final String PROPERTIES_PORT_NO = "PORT_NO";
	public static final String PROPERTIES_TIMEOUT = "TIMEOUT";		//used for determining when the prevoius neighbor list has expired and all the nodes in that neightbor must be told the new configuration
	
	public static final int TYPE_VEHICLE = 0;				//noremal
	public static final int TYPE_AMBULANCE = 1;				//has sirens
	public static final int TYPE_ROADSIDE = 2;				//has emergency numbers to be connected to
	public static final int TYPE_STOPSIGN = 3;				//has red lights
	public static final int TYPE_RESTAREA = 4;				//promotes special offers for food and hotels
	public static final int TYPE_PEDESTRIAN = 5;			//has services exclusibely meant for humans near a crosswalk
	
	//variables in the global section of XML
	public static final String INTEGER = "INTEGER";
	public static final String STRING = "STRING";
	public static final String DOUBLE = "DOUBLE";
	public static final String LOCATION = "LOCATION";
	
	//Variable container for the global variables
	public static final String GLOBAL_VARIABLES = "GlobalVariables";
	public static final String VARIABLES = "Variable";
	public static final String VARIABLE_NAME = "name";
	public static final String VARIABLE_TYPE = "type";
	public static final String VARIABLE_VALUE = "value";
	
	//Defining tags for the ruleset containing rules
	public static final String RULE_SET = "RuleSet";
	public static final String RULES = "Rule";
	public static final String RULE_CONDITIONS = "Conditions";
	public static final String RULE_ID = "ID";
	public static final String CONDITION = "condition";
	public static final String CONDITION_FUNCTION = "conditionFunction";
	public static final String CONDITION_NOT = "not";
	public static final String CONDITION_LOGIGAL_OPERATOR = "logicalOperator";
	public static final String RULE_ACTIONS = "Actions";
	public static final String ACTION = "action";
	public static final String ACTION_FUNCTION = "actionFunction";
	
	public static final String SUBTRACT = "-";
	public static final String ADD = "+";
	public static final String DIVIDE = "/";
	public static final String MULTIPLY = "*";
	
	public static final String LOGICAL_AND = "AND";
	public static final String LOGICAL_NOT = "NOT";
	public static final String LOGICAL_OR = "OR";
	
	//Hash values used in building a hash for the car
	public static final String HASH_SPEED = "speed";
	public static final String HASH_TYPE = "type";
	public static final String HASH_CONDITION = "condition";
	public static final String HASH_ACCELERATION = "acceleration";
	public static final String HASH_GPS_LOCATION = "gpsLocation";
	public static final String HASH_SPEED_LIMIT = "speedLimit";
	public static final String HASH_OVER_SPEED_LIMIT = "overSpeedLimit";
	public static final String HASH_RANGE = "range";
	public static final String HASH_ID = "name";
	public static final String HASH_LOCATION = "location";
	public static final String HASH_PRESENT = "present";
	public static final String HASH_VALUE_TRUE = "true";
	public static final String HASH_VALUE_FALSE = "false";
	public static final String HASH_HASHTAG = "hash";
	public static final String HASH_LATITUDE = "latitude";
	public static final String HASH_LONGITUDE = "longitude";
	public static final String HASH_COREHASHTAG = "hash_core";
	
	public static final int HASH_INITAL_VALUE = 23;
	
	//Data field values
	public static final int CONDITION_NORMAL = 0;
	public static final int CONDITION_ABNORMAL = 1;
	
	public static final String DELIMITER = ",";					//for softcode hashing
	public static final String DELIMITER_CORE = ";";			//Core hashing    percentage;count ; id;latitude; ..::someid;..;..
	
	public static final String SCALAR = "s";
	public static final String VECTOR = "v";
	public static final String TYPE_DOUBLE = "d";
	public static final String TYPE_STRING = "s";
	
	//Buffer for TCP Connection
	public static int MAX_BUFFER = 2048;
	public static final String DELIMITER_ENTRY = "::";
	public static final String DELIMITER_SINGLE_ENTRY = ";";
	public static final String DELIMITER_FOR_VIN = "&";						//used for VIN comparision
	
	public static final String DELIMITER_FOR_ENCRYPTION = ":::";			//Takes care of the last cell in \n delimited format
	public static final String DELIMITER_FOR_HASHCODE = "@@";
	public static final String XML_SUPERNODES = "supernodes";				//SAME AS XMLCONST//
	public static final String XML_SUPERNODES_SUPERNODE = "superNode";
	public static final String XML_SUPERNODES_SUPERNODE_ID = "ID";
	public static final String XML_SUPERNODES_SUPERNODE_IP = "IP";
	public static final String XML_SUPERNODES_SUPERNODE_RM_TCP_PORT = "RM_TCP_PORT";				//to communicate with Regional manager s
	public static final String XML_SUPERNODES_SUPERNODE_NODE_TCP_PORT = "NODE_TCP_PORT";			//to communicate with client(car) nodes
	public static final String XML_SUPERNODES_SUPERNODE_TCP_PORT = "SUPERNODE_TCP_PORT";			//to communicate with SUPERnode 
	

	public static final String XML_ALL_CENTROIDS = "allcentroids";
	public static final String XML_CENTROIDSET = "centroidset";
	public static final String XML_CENTROIDS = "centroids";
	public static final String XML_CENTROIDSET_ID = "ID";
	
	public static final String XML_CENTROIDS_CENTROID = "centroid";
	public static final String XML_CENTROIDS_CENTROID_LATITUDE = "latitude";
	public static final String XML_CENTROIDS_CENTROID_LONGITUDE = "longitude";
	public static final String CENTROID_TAKEN = "yes";
	public static final String CENTROID_NOT_TAKEN = "no";
	public static final String CENTROID_MARKED = "OK";
	
}
