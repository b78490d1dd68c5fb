/*
 * Loads the list of supernodes from an XML file and then sets which one this node uses.
 * ExtractFromFile records the local host name, parses the file with external entities and entity
 * expansion turned off, and passes the document to ExtractSuperNodes. ExtractSuperNodes turns each
 * superNode element under the first supernodes element into a SuperNodeObject and appends it to
 * CoreDatabase.superNodes. Only after the list is filled is CoreDatabase.selectedSuperNode set
 * from RandomSelectSuperNode.RandomSelect(), and the debug labels refreshed. Failures are printed
 * and rethrown as RuntimeException.
 */
package xmlpackage;

import CommonFunctions.RandomSelectSuperNode;
import CommonFunctions.debugPrinter;

import database.CoreDatabase;

import java.io.File;
import java.net.InetAddress;

import gardalia.Main;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import structures.SuperNodeObject;

public class NeighborsSuperNodeReader {
	
	/**
	 * Set by ExtractFromFile and only logged in this class. It stays null if the host lookup
	 * fails.
	 */
	private String myComputerName=null;
	public void ExtractFromFile(File xmlFile)
	{
		try{
			
			
			
			// A failed host-name lookup is only printed, and parsing still goes ahead.
			try
			{
			  myComputerName=InetAddress.getLocalHost().getHostName();
			  debugPrinter.printLine("computer name = "+myComputerName);
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
				
			}
			
			DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
			/// do not resolve external entities
			docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			docBuilderFactory.setXIncludeAware(false);
			docBuilderFactory.setExpandEntityReferences(false);
			DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
			Document doc = docBuilder.parse(xmlFile);


			ExtractSuperNodes(doc);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw new RuntimeException(ex);		//Main tells that the file is not loaded and stops

		}
	}

	private void ExtractSuperNodes(Document doc)
	{
		try
		{
			///get the root node
			NodeList listSuperNodes = doc.getElementsByTagName("supernodes");
			
			/// get the first element
			Node sections = listSuperNodes.item(0);
			// Without a supernodes element, item(0) is null and this check throws, which ends in
			// the RuntimeException below.
			if (sections.getNodeType() == Node.ELEMENT_NODE)
			{

				/// cast it to Element
				Element singleSection = (Element)sections;
				
				NodeList listSuperNode = singleSection.getElementsByTagName("superNode");
				
				
				for (int i=0;i<listSuperNode.getLength();i++)
				{
					Node subSections = listSuperNode.item(i);

					if(subSections.getNodeType() == Node.ELEMENT_NODE)
					{
						Element singleSubSection = (Element)subSections;
						//////get ID
						NodeList IDList = singleSubSection.getElementsByTagName("ID");
						String ID =ExtractSuperNodeInfo(IDList);
						
						NodeList IPadressList=singleSubSection.getElementsByTagName("IP");
						String IPAddress=ExtractSuperNodeInfo(IPadressList);
						
						NodeList RM_TCPPortList=singleSubSection.getElementsByTagName("RM_TCP_PORT");
						String rm_tcp_port=ExtractSuperNodeInfo(RM_TCPPortList);
						
						NodeList NODE_TCPPortList=singleSubSection.getElementsByTagName("NODE_TCP_PORT");
						String node_tcp_port=ExtractSuperNodeInfo(NODE_TCPPortList);
						
						NodeList SuperNodePortList =singleSubSection.getElementsByTagName("SUPERNODE_TCP_PORT");
						String superNode_TCP_port=ExtractSuperNodeInfo(SuperNodePortList);
						
						
						// All five values stay as text, and the ports are not parsed here. Any
						// missing tag leaves that field null.
						SuperNodeObject tmp = new SuperNodeObject();
						tmp.setID(ID);
						tmp.setIPAddress(IPAddress);
						tmp.setRM_Tcp_portNo(rm_tcp_port);
						tmp.setNode_tcp_portNo(node_tcp_port);
						tmp.setSuperNode_TCP_portNo(superNode_TCP_port);
						// Entries are only appended and nothing here clears the list, so a second
						// load adds to the existing entries.
						CoreDatabase.superNodes.add(tmp);
					}
				}
				
			
			}
			
			///// select the supernode
			CoreDatabase.selectedSuperNode=RandomSelectSuperNode.RandomSelect();
			debugPrinter.printLine("supernode selected = "+CoreDatabase.selectedSuperNode.getID());
			if(Main.debugSuper!=null){
				Main.debugSuper.UpdateSelectedSuperNodeLabels();
			}
			
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw new RuntimeException(ex);		//Main tells that the file is not loaded and stops
		}
	}
	
	private String ExtractSuperNodeInfo(NodeList typeList)
	{
		if(typeList.getLength()>0)
		{
			Element termname= (Element)typeList.item(0);
			NodeList type= termname.getChildNodes();
			// Returns the value of the first child node of the first match, for example "A" for
			// <ID>A</ID>. An empty element has no child, so this line throws.
			return type.item(0).getNodeValue();
		}
		else
		{
			return null;
		}
	}

}
