/*
 * Checks that both addVariable overloads store variable number, weight and negation as given.
 */
package cz.alvidor.ok.kapo.paa.sat.objects;

import junit.framework.TestCase;

public class ClausuleTest extends TestCase {

    protected void setUp() throws Exception {
        super.setUp();
    }

    protected void tearDown() throws Exception {
        super.tearDown();
    }

    /*
     * Test method for 'cz.alvidor.ok.kapo.paa.sat.objects.Clausule.addVariable(int, int)'
     */
    public void testAddVariableIntInt() {

        Clausule cls = new Clausule();
        // A negative value must become negation plus a positive weight, giving variable 3, weight
        // 5, negated.
        cls.addVariable(3, -5);

        assertTrue(cls.getVariable(0).getVarNeg());
        assertEquals(cls.getVariable(0).getVarWeight(), 5);
        assertEquals(cls.getVariable(0).getVarNum(), 3);
    }

    /*
     * Test method for 'cz.alvidor.ok.kapo.paa.sat.objects.Clausule.addVariable(int, int, boolean)'
     */
    public void testAddVariableIntIntBoolean() {

        Clausule cls = new Clausule();
        // With the explicit overload the weight is stored as passed and the flag stays false.
        cls.addVariable(3, 5, false);

        assertFalse(cls.getVariable(0).getVarNeg());
        assertEquals(cls.getVariable(0).getVarWeight(), 5);
        assertEquals(cls.getVariable(0).getVarNum(), 3);
    }
}
