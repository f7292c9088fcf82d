/*
 * Checks the function, unit, variable and literal tokens. A token can be built with a null
 * callback from a failed lookup, and the lookup failure surfaces only when evaluate runs. The
 * resulting exception carries the token's position and the name as written.
 */
package com.ixvovik.util.math.expression.tokens;

import static org.junit.Assert.*;

import org.junit.Test;

import com.ixvovik.util.math.expression.Environment;
import com.ixvovik.util.math.expression.exception.XUndefinedFunction;
import com.ixvovik.util.math.expression.exception.XUndefinedUnit;
import com.ixvovik.util.math.expression.exception.XUndefinedVariable;

public class TokensTest
{
	@Test
	public void functions( ) throws XUndefinedFunction
	{
		Environment oEnv = new Environment();
		// The callback receives the whole argument array, so Count returns its length, 2.
		oEnv.addFunction("Count", oPars -> Long.valueOf(oPars.length));
		FNCToken oToken = new FNCToken("COUNT", oEnv.getFunction("COUNT"), 0);
		oToken.setNumberOfParameters(2);
		assertEquals(2L, oToken.evaluate(new Object [] { 1L, "x" }));
		assertEquals(2, oToken.getNumberOfParameters());
		try
		{
			// getFunction returns null here, and the error appears only at evaluate, reporting
			// position 5.
			new FNCToken("Nope", oEnv.getFunction("Nope"), 5).evaluate(new Object [0]);
			fail("XUndefinedFunction expected");
		}
		catch ( XUndefinedFunction e )
		{
			assertEquals(5, e.getPosition());
			assertEquals("Nope", e.getFunctionName());
		}
	}
	
	@Test
	public void units( ) throws XUndefinedUnit
	{
		Environment oEnv = new Environment();
		// The callback casts to Long, so only Long inputs work: 3L gives 3000L. "KM" is found as
		// "km" because unit names are folded.
		oEnv.addUnit("KM", oValue -> ((Long)oValue).longValue() * 1000);
		assertEquals(3000L, new UNIToken("km", oEnv.getUnit("km"), 0).evaluate(3L));
		try
		{
			new UNIToken("mile", oEnv.getUnit("mile"), 6).evaluate(3L);
			fail("XUndefinedUnit expected");
		}
		catch ( XUndefinedUnit e )
		{
			assertEquals(6, e.getPosition());
			assertEquals("mile", e.getUnitName());
		}
	}
	
	@Test
	public void variables( ) throws XUndefinedVariable
	{
		long [] dCounter = { 0 };
		Environment oEnv = new Environment();
		oEnv.addConstant("pi", 3.14);
		// The callback runs on every evaluate, which is why the same token yields 1 and then 2.
		oEnv.addVariable("n", () -> Long.valueOf(++dCounter[0]));
		
		VARToken oConst = new VARToken("pi", 0);
		oConst.setVariable(oEnv.getVariable("pi"));
		assertEquals(3.14, oConst.evaluate());
		assertTrue(oConst.isConstant());
		
		VARToken oVar = new VARToken("n", 0);
		oVar.setVariable(oEnv.getVariable("n"));
		assertEquals(1L, oVar.evaluate());
		assertEquals(2L, oVar.evaluate());
		assertFalse(oVar.isConstant());
		
		VARToken oUnset = new VARToken("x", 3);
		// A null from a failed lookup marks the token as undefined until a callback or value is
		// set.
		oUnset.setVariable(oEnv.getVariable("x"));
		try
		{
			oUnset.evaluate();
			fail("XUndefinedVariable expected");
		}
		catch ( XUndefinedVariable e )
		{
			assertEquals(3, e.getPosition());
			assertEquals("x", e.getVariableName());
		}
		// Setting null on a token that held a constant makes it undefined again.
		oConst.setVariable(null);
		try
		{
			oConst.evaluate();
			fail("XUndefinedVariable expected");
		}
		catch ( XUndefinedVariable e )
		{
			assertEquals("pi", e.getVariableName());
		}
	}
	
	@Test
	public void constants( )
	{
		// An int literal is stored as a Long, a double as a Double, and a String unchanged.
		assertEquals(Long.valueOf(3), new VALToken(3, 0).getValue());
		assertEquals(Double.valueOf(2.5), new VALToken(2.5, 0).getValue());
		assertEquals("s", new VALToken("s", 0).getValue());
	}
}
