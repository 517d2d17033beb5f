/*
 * Shows an AWT window whose canvas plots the statistic lists held in SharedVars as line graphs.
 * paint draws the axes, derives one vertical scale from the largest value across all three lists,
 * then draws each list as a polyline in its own colour. Repainting is driven by a java.util.Timer
 * that runs RefreshTimerTask at a fixed rate once startRefreshing is called, until stopRefreshing
 * cancels it; closing the window exits the JVM. main fills the lists with sample data and shows
 * the frame without starting the timer.
 */
package cz.alvidor.ok.kapo.paa.sat.awt;

import cz.alvidor.ok.kapo.paa.sat.objects.EConstants;
import cz.alvidor.ok.kapo.paa.sat.objects.SharedVars;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * This class contains implementation of frame in which graph
 * of solutions distribution is drawed.
 *
 */
public class GraphDrawer extends Frame {
	private static final long serialVersionUID = 1549146834832548008L;
	
	/**
	 * Created lazily by getGraphCanvas during initialize; RefreshTimerTask repaints it, so it must
	 * exist before the timer starts.
	 */
	GraphCanvas gCanvas = null;
	private Timer timer = null;
	private TimerTask ttask = null;

	public GraphDrawer() {
		super();
		timer = new Timer();
		ttask = new RefreshTimerTask();
		initialize();
	}

	/**
	 * This method initializes graphCanvas
	 * 
	 * @return cz.alvidor.ok.kapo.paa.sat.awt.GraphDrawer.GraphCanvas
	 */
	private GraphCanvas getGraphCanvas() {
		if (gCanvas == null) {
			gCanvas = new GraphCanvas();
			gCanvas.setName("Graph");
		}
		return gCanvas;
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		setUndecorated(false);
		setName("Frame1");
		setLayout(new BorderLayout());
		setBounds(45, 25, 640, 480);
		setTitle("Graph");
		add(getGraphCanvas());
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent arg0) {
				doExit();
			}
		});
	}

	void doExit() {
		System.exit(0);
	}
	
	public void startRefreshing() {
		// The first run is immediate. A TimerTask cannot be scheduled twice and a cancelled Timer
		// accepts no new tasks, so a second call, or a call after stopRefreshing, throws
		// IllegalStateException.
		timer.scheduleAtFixedRate(ttask, 0, EConstants.graphRepaintPeriod);
	}
	
	public void stopRefreshing() {
		timer.cancel();
	}
	
	/**
	 * Runs the application
	 */
	public static void main(String[] args) {
	    // Sample curve 10*e^(i/2): small i truncates to 0, and from i = 39 (10*e^19.5 ≈ 2.9e9) the
	    // product exceeds the int range, so the cast yields Integer.MAX_VALUE.
	    for(int i=-100;i<100;i++) {
	    	SharedVars.bestWorkingsStat.add(new Integer((int)(10*Math.exp(i/2.0))));
	    }
	    SharedVars.bestSolutionsStat.add(new Integer(12056));
	    SharedVars.bestSolutionsStat.add(new Integer(22345325));
	    SharedVars.bestSolutionsStat.add(new Integer(1345));
	    SharedVars.bestSolutionsStat.add(new Integer(22453056));
	    SharedVars.bestSolutionsStat.add(new Integer(1543453));
	    SharedVars.bestSolutionsStat.add(new Integer(25345445));
	    SharedVars.bestSolutionsStat.add(new Integer(13423467));
	    SharedVars.bestSolutionsStat.add(new Integer(24365656));
	    SharedVars.bestSolutionsStat.add(new Integer(12055646));
	 
		GraphDrawer gd = new GraphDrawer();
		gd.setVisible(true);
	}

	public class GraphCanvas extends Canvas {
		private static final long serialVersionUID = 7208031158049178051L;
		private int yscale = 1;
		
		private void drawAxis(Graphics g) {
			g.drawLine(10,5,10,getHeight()-5);
			g.drawLine(5,getHeight()-10,getWidth()-5,getHeight()-10);
		}
		
		private void computeScales() {
			// Values are copied into a set while holding SharedVars.lock and scanned after it is
			// released; only the maximum matters, so dropped duplicates do no harm.
			Collection<Integer> set = new HashSet<Integer>();
			synchronized(SharedVars.lock) {
				set.addAll(SharedVars.bestSolutionsStat);
				set.addAll(SharedVars.bestWorkingsStat);
				set.addAll(SharedVars.workingsStat);
			}
			int maxH = getHeight()-15; // 15 for axis offset
			yscale = 0;
			Integer tmp;
			for(Iterator<Integer> it=set.iterator(); it.hasNext();) {
				tmp = it.next();
				if (tmp.intValue()>yscale) {
					yscale = tmp.intValue();
				}
			}
			// Integer division rounds down, so adding 1 keeps max/yscale within maxH; for example,
			// maxH 450 and a maximum of 12056 give 26+1 = 27, and 12056/27 = 446.
			yscale = yscale/maxH + 1; //+1 so that the largest value fits into the canvas
			// Guards the divisor used in drawGraph: on a canvas shorter than 15 px maxH is
			// negative, so height 0 with a maximum of 20 gives 20/-15+1 = 0.
			if (yscale==0) yscale = 1;
		}
		
		private void drawGraph(Graphics g, Vector<Integer> graph, Color color) {
			if(graph.size()<=0) return;
			
			Color ctmp = g.getColor();
			g.setColor(color);
			
			int maxH = getHeight()-15; // 15 for axis offset
			int xoff = 10, yoff = 10;
			int[] xs = new int[graph.size()+1];
			int[] ys = new int[graph.size()+1];
			for(int i=0; i<graph.size(); i++) {
				xs[i] = i+xoff;
				// Larger values get smaller y and so plot higher; a value of 0 lands at height-25,
				// while the x-axis is drawn at height-10.
				ys[i] = maxH-yoff-graph.get(i).intValue()/yscale;
			}
			g.drawPolyline(xs,ys,graph.size());
			g.setColor(ctmp);
		}
		
		public void paint(Graphics g) {
			drawAxis(g);
			computeScales();
			
			// The scale is recomputed on every paint, so it follows both the current data and the
			// current canvas height.
			drawGraph(g, SharedVars.cloneBestWorkingsStat(), Color.BLUE);
			drawGraph(g, SharedVars.cloneSolutionsStat(), Color.RED);
			drawGraph(g, SharedVars.cloneWorkingsStat(), Color.GREEN);
		}
	}
	
	public class RefreshTimerTask extends TimerTask {
		public void run() {
			// Runs on the Timer's background thread; repaint only requests a paint, which AWT
			// performs later on its own event thread.
			gCanvas.repaint();
		}
	}
}
