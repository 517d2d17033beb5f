/*
 * Tests fill, empty and pour against capacities 5,4,7,4,3, each case starting from a freshly built
 * State. Some start levels exceed the capacities, because the manipulator never checks them.
 */
package cz.alvidor.ok.kapo.paa.kybl;

import junit.framework.TestCase;

public class StateManipulatorTest extends TestCase {
	private Configuration c;
	private StateManipulator sg;

	protected void setUp() throws Exception {
		super.setUp();
		this.c = new Configuration(5,4,7,4,3);
		this.sg = new StateManipulator(this.c);
	}
	
	public void testFill(){
		State s = new State(2,4,2,5,7);
		sg.fill(s, 1);
		int cap1 = this.c.getCapacities().getK1();
		assertEquals(cap1, s.getK1());
		assertEquals(cap1, s.getKybl(1));
		
		sg.fill(s, 5);
		int cap5 = c.getCapacities().getK5();
		assertEquals(cap5, s.getK5());
		assertEquals(cap5, s.getKybl(5));
		
		// Container 5 was just set to its capacity of 3, so filling it again returns false.
		assertEquals(false, sg.fill(s, 5));
	}
	
	public void testEmpty(){
		State s = new State(2,4,2,5,7);
		sg.empty(s, 1);
		assertEquals(0, s.getK1());
		assertEquals(0, s.getKybl(1));
		
		sg.empty(s, 5);
		assertEquals(0, s.getK5());
		assertEquals(0, s.getKybl(5));
		
		assertEquals(false, sg.empty(s, 5));
	}
	
	public void testPour(){
		State s = new State(1,2,3,4,3);
		sg.pour(s, 1, 2);
		assertEquals(0, s.getK1());
		assertEquals(3, s.getK2());
		
		s = new State(1,2,3,4,3);
		// Container 5 pours all 3 into container 3, which rises from 3 to 6; container 4 can then
		// give only 1 of its 4, filling container 3 to 7.
		sg.pour(s, 5, 3);
		sg.pour(s, 4, 3);
		assertEquals(1, s.getK1());
		assertEquals(2, s.getK2());
		assertEquals(7, s.getK3());
		assertEquals(3, s.getK4());
		assertEquals(0, s.getK5());
		
		// Container 3 is full and container 5 is empty, so both pours move nothing and return
		// false.
		assertEquals(false, sg.pour(s, 1, 3));
		assertEquals(false, sg.pour(s, 5, 1));
	}

}
