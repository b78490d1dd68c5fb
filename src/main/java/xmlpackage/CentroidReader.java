/*
 * Loads centroid sets from an XML file into CoreDatabase.centroidDataBase. ExtractFromFile parses
 * the file with external entities, XInclude and entity expansion turned off. ExtractCentroids then
 * walks the first allcentroids element. For each centroidset it takes the ID text and, for each
 * centroids element inside it, builds a Vector of Centroid from latitude/longitude pairs through
 * ExtractCentroidsInd and stores that Vector under the ID. The three text helpers return the value
 * of the first child of the first matching element. Any parse or conversion failure is printed and
 * rethrown as a RuntimeException.
 */
package xmlpackage;

import CommonFunctions.debugPrinter;

import database.CoreDatabase;

import java.io.File;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import structures.Centroid;

public class CentroidReader {



	public void ExtractFromFile(File xmlFile)
	{
		try{

			DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
			/// do not resolve external entities
			docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			docBuilderFactory.setXIncludeAware(false);
			docBuilderFactory.setExpandEntityReferences(false);
			DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
			// parse throws on a missing or malformed file, and the catch below turns that into the
			// unchecked RuntimeException that callers see.
			Document doc = docBuilder.parse(xmlFile);


			ExtractCentroids(doc);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw new RuntimeException(ex);		//Main tells that the file is not loaded and stops

		}
	}

	private void ExtractCentroids(Document doc)
	{
		try
		{
			///get the root node
			NodeList listCentroidSets = doc.getElementsByTagName("allcentroids");
			
			/// get the first element
			Node sections = listCentroidSets.item(0);
			// Only the first allcentroids element is read. If there is none, item(0) is null and
			// the exception is caught below and thrown on, so nothing is stored.
			if (sections.getNodeType() == Node.ELEMENT_NODE)
			{

				/// cast it to Element
				Element singleSection = (Element)sections;
				
				// getElementsByTagName matches descendants at any depth, not only direct children.
				NodeList listCentroidSet = singleSection.getElementsByTagName("centroidset");
				
				
				for (int i=0;i<listCentroidSet.getLength();i++)
				{
					Node subSections = listCentroidSet.item(i);

					if(subSections.getNodeType() == Node.ELEMENT_NODE)
					{
						Element singleSubSection = (Element)subSections;
						//////get ID
						NodeList IDList = singleSubSection.getElementsByTagName("ID");
						// A set without an ID element gets null here, and that null is then used
						// as the map key.
						String ID =ExtractCentroidSetID( IDList);
						

						
						///extract centroids
						NodeList centroidList = singleSubSection.getElementsByTagName("centroids");
						for (int j=0;j<centroidList.getLength();j++)
						{
							Node centroidSection = centroidList.item(j);
							
							if(centroidSection.getNodeType() == Node.ELEMENT_NODE)
							{
								Element singleCentroids = (Element)centroidSection;
								NodeList listCentroids = singleCentroids.getElementsByTagName("centroid");
								
								Vector<Centroid> tmpVector =ExtractCentroidsInd(listCentroids);
								// Each centroids element in one set overwrites the previous put
								// for the same ID, so when a set holds two such groups only the
								// last group's centroids remain. A set with no centroids element
								// stores nothing.
								CoreDatabase.centroidDataBase.put(ID,tmpVector);
							}
						}
						
						
						
					
						
						
						
					}
				}
				debugPrinter.printLine("done");
			
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw new RuntimeException(ex);		//Main tells that the file is not loaded and stops
		}
	}
	
	private Vector<Centroid> ExtractCentroidsInd(NodeList typeList)
	{
		Vector<Centroid> tmpVector = new Vector<Centroid>();
		// The result keeps the document order of the centroid elements.
		for (int i=0;i<typeList.getLength();i++)
		{
			Centroid tmpCentroid = new Centroid();
			Node subSections = typeList.item(i);

			if(subSections.getNodeType() == Node.ELEMENT_NODE)
			{
				Element singleSubSection = (Element)subSections;
				NodeList latitudeList = singleSubSection.getElementsByTagName("latitude");
				// A missing latitude makes the helper return null, and Double.parseDouble then
				// throws, which aborts the whole load through the catch in ExtractCentroids.
				tmpCentroid.setLatitude(Double.parseDouble(ExtractCentroidSetLatitude(latitudeList)));
				
				NodeList longitudeList = singleSubSection.getElementsByTagName("longitude");
				tmpCentroid.setLongitude(Double.parseDouble(ExtractCentroidSetLongitude(longitudeList)));
				tmpVector.add(tmpCentroid);
			}
		}
		
		return tmpVector;
				
	}

	private String ExtractCentroidSetLongitude(NodeList typeList)
	{
		// For example, <latitude>45.5</latitude> yields the text "45.5". An empty element has no
		// child, so item(0) is null and getNodeValue throws.
		if(typeList.getLength()>0)
		{
			Element termname= (Element)typeList.item(0);
			NodeList type= termname.getChildNodes();
			return type.item(0).getNodeValue();
		}
		else
		{
			return null;
		}
	}


	private String ExtractCentroidSetLatitude(NodeList typeList)
	{
		if(typeList.getLength()>0)
		{
			Element termname= (Element)typeList.item(0);
			NodeList type= termname.getChildNodes();
			return type.item(0).getNodeValue();
		}
		else
		{
			return null;
		}
	}


	private String ExtractCentroidSetID(NodeList typeList)
	{
		if(typeList.getLength()>0)
		{
			Element termname= (Element)typeList.item(0);
			NodeList type= termname.getChildNodes();
			return type.item(0).getNodeValue();
		}
		else
		{
			return null;
		}
	}

}
