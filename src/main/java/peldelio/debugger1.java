/*
 * Shows a Swing window with three live views of CoreDatabase: the selected super node's ID, IP and
 * port, a table of centroids for one ID, and a table of the cars stored in the neighbor database.
 * Each Update method rebuilds its whole text from the database and replaces what is displayed.
 * They are synchronized on the window, so calls from SuperNodeCommunicationThread and
 * communicationThread do not interleave their rebuilds. The constructor fills all three views
 * once; later refreshes come from those threads through Main.debugSuper while it points at this
 * window.
 */
package peldelio;

import database.CoreDatabase;

import java.util.Enumeration;
import java.util.Vector;

import gardalia.Main;

import structures.Centroid;
import structures.NeighborStateDBValue;

/**
 * This class displays the database of the all the entities located in the scope of a RM
 *
 */
public class debugger1 extends javax.swing.JFrame {

	/**
	 * initComponents must run first because the Update methods write into the labels and text
	 * areas it creates; UpdateCentroid(null) leaves only the header row.
	 */
	public debugger1() {
		initComponents();
		UpdateSelectedSuperNodeLabels();
		UpdateCentroid(null);
		UpdateInArea();
	}

	/**
	 * This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {

		jLabel2 = new javax.swing.JLabel();
		jLabel3 = new javax.swing.JLabel();
		lblSuperNodePort = new javax.swing.JLabel();
		lblSuperNodeIP = new javax.swing.JLabel();
		jLabel1 = new javax.swing.JLabel();
		lblSuperNodeName = new javax.swing.JLabel();
		jScrollPane1 = new javax.swing.JScrollPane();
		txtCentroids = new javax.swing.JTextArea();
		jLabel4 = new javax.swing.JLabel();
		jLabel5 = new javax.swing.JLabel();
		jScrollPane2 = new javax.swing.JScrollPane();
		txtNeighborhood = new javax.swing.JTextArea();

		// DISPOSE_ON_CLOSE releases this frame without exiting the JVM, so other threads in the
		// process carry on.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Regional Manager");
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent evt) {
				formWindowClosing(evt);
			}
		});

		jLabel2.setText("Super Node IP Address:");

		jLabel3.setText("Super Node Port:");

		// These placeholder texts stay until UpdateSelectedSuperNodeLabels runs with a super node
		// selected.
		lblSuperNodePort.setText("jLabel4");

		lblSuperNodeIP.setText("jLabel3");

		jLabel1.setText("Super Node Selected:");

		lblSuperNodeName.setText("adsf");

		txtCentroids.setColumns(20);
		txtCentroids.setEditable(false);
		txtCentroids.setRows(5);
		jScrollPane1.setViewportView(txtCentroids);

		jLabel4.setText("Centroids:");

		jLabel5.setText("Cars in the location:");

		txtNeighborhood.setColumns(20);
		txtNeighborhood.setEditable(false);
		txtNeighborhood.setRows(5);
		jScrollPane2.setViewportView(txtNeighborhood);

		// GroupLayout needs a horizontal and a vertical group naming every component; here the
		// neighbor pane spans the full width and the centroid pane sits to the right of the super
		// node labels.
		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addComponent(jScrollPane2, javax.swing.GroupLayout.DEFAULT_SIZE, 686, Short.MAX_VALUE)
								.addGroup(layout.createSequentialGroup()
										.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
												.addGroup(layout.createSequentialGroup()
														.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
																.addComponent(jLabel2)
																.addComponent(jLabel3))
																.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
																		.addComponent(lblSuperNodePort, javax.swing.GroupLayout.PREFERRED_SIZE, 61, javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addComponent(lblSuperNodeIP, javax.swing.GroupLayout.PREFERRED_SIZE, 191, javax.swing.GroupLayout.PREFERRED_SIZE)))
																		.addGroup(layout.createSequentialGroup()
																				.addComponent(jLabel1)
																				.addGap(18, 18, 18)
																				.addComponent(lblSuperNodeName, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)))
																				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
																						.addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 368, javax.swing.GroupLayout.PREFERRED_SIZE)
																						.addComponent(jLabel4)))
																						.addComponent(jLabel5))
																						.addContainerGap())
				);
		// Vertically the super node rows and the centroid pane share the top band, and the
		// neighbor pane takes any extra height since its maximum is Short.MAX_VALUE.
		layout.setVerticalGroup(
				layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addGroup(layout.createSequentialGroup()
										.addGap(19, 19, 19)
										.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
												.addComponent(jLabel1)
												.addComponent(lblSuperNodeName))
												.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
												.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(jLabel2)
														.addComponent(lblSuperNodeIP))
														.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
														.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
																.addComponent(jLabel3)
																.addComponent(lblSuperNodePort)))
																.addGroup(layout.createSequentialGroup()
																		.addGap(16, 16, 16)
																		.addComponent(jLabel4)
																		.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)))
																		.addGap(25, 25, 25)
																		.addComponent(jLabel5)
																		.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
																		.addComponent(jScrollPane2, javax.swing.GroupLayout.DEFAULT_SIZE, 440, Short.MAX_VALUE)
																		.addContainerGap())
				);

		// pack sizes the frame to the preferred sizes set in the layout.
		pack();
	}

	private void formWindowClosing(java.awt.event.WindowEvent evt) {
		// Clearing Main.debugSuper makes both network threads skip their null-checked updates from
		// now on, so they stop touching this disposed frame.
		Main.debugSuper=null;
	}


	/**
	 * Runs the window on its own; construction happens on the event dispatch thread, and
	 * Main.debugSuper is set only after the constructor has filled the views.
	 */
	public static void main(String args[]) {

		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {
				debugger1 deb = new debugger1();
				Main.debugSuper=deb;
				deb.setVisible(true);
			}
		});
	}

	/**
	 * Builds a tab-separated table with a header and then one row per centroid stored under ID;
	 * for example, ID "c1" with two centroids gives three lines. A null ID, or an ID with no
	 * entry, leaves only the header. The ID passed in is the reply line received from the super
	 * node.
	 */
	public synchronized void UpdateCentroid(String ID){

		String [] columnNames = {"ID","Latitude","Longitude"};
		String str="";
		for(int i=0;i<columnNames.length;i++){
			str = str + columnNames[i]+"\t";
		}
		str=str+"\n";

		if(ID!=null){
			Vector<Centroid> centroidSet = CoreDatabase.centroidDataBase.get(ID);
			if(centroidSet!=null){
				Enumeration<Centroid> enCentroids = centroidSet.elements();
				// Vector.elements walks in insertion order, so the rows follow the order in which
				// centroids were added.
				for(int i=0;i<centroidSet.size();i++){

					Centroid centroid = enCentroids.nextElement();
					str = str + ID+"\t"+centroid.getLatitude()+"\t"+centroid.getLongitude()+"\n";
				}
			}
		}

		txtCentroids.setText(str);

	}

	/**
	 * Lists every stored neighbor as one tab-separated row under a six-column header, keyed by the
	 * name each car registered with; Hashtable.keys gives no fixed order, so the row order may
	 * change between refreshes.
	 */
	public synchronized void UpdateInArea(){
		String [] columnNames = {"VIN","Latitude","Longitude","IPAdress","PORT_NO","Password"};
		
		String str="";
		for(int i=0;i<columnNames.length;i++){
			str = str + columnNames[i]+"\t";
		}
		str=str+"\n";
		
		Enumeration<String> enKeys = CoreDatabase.neighbors.neighborDatabase.keys();
		while(enKeys.hasMoreElements()){

			String key = enKeys.nextElement();
			NeighborStateDBValue neighbor = CoreDatabase.neighbors.neighborDatabase.get(key);
			if(neighbor==null){
				continue;		//removed by the expiry thread meanwhile
			}

			str = str + key+"\t"+neighbor.getLatitude()+"\t"+neighbor.getLongitude()+"\t"+neighbor.getIPAddress()+"\t"+neighbor.getPort()+"\t"+neighbor.getPasswd()+"\n";

		}
		txtNeighborhood.setText(str);
		
	}

	/**
	 * Copies the ID, IP and TCP port of CoreDatabase.selectedSuperNode into the three labels; the
	 * pinging thread calls this after each reselection.
	 */
	public synchronized void UpdateSelectedSuperNodeLabels(){
		if(CoreDatabase.selectedSuperNode==null){
			return;		//not loaded yet: the reader sets the labels once it selects one
		}

		lblSuperNodeName.setText(CoreDatabase.selectedSuperNode.getID());
		lblSuperNodeIP.setText(CoreDatabase.selectedSuperNode.getIPAddress());
		lblSuperNodePort.setText(CoreDatabase.selectedSuperNode.getRM_Tcp_portNo());



	}


	/**
	 * These component fields are assigned only in initComponents.
	 */
	private javax.swing.JLabel jLabel1;
	private javax.swing.JLabel jLabel2;
	private javax.swing.JLabel jLabel3;
	private javax.swing.JLabel jLabel4;
	private javax.swing.JLabel jLabel5;
	private javax.swing.JScrollPane jScrollPane1;
	private javax.swing.JScrollPane jScrollPane2;
	private javax.swing.JLabel lblSuperNodeIP;
	private javax.swing.JLabel lblSuperNodeName;
	private javax.swing.JLabel lblSuperNodePort;
	private javax.swing.JTextArea txtCentroids;
	private javax.swing.JTextArea txtNeighborhood;
}
