/*
 * Checks registration and lookup of constants, variables, functions and units. By default variable
 * names keep their case, while function and unit names are folded. The maps returned by the
 * getters are the live stores. Switching a case flag affects later adds and lookups but not keys
 * already stored.
 */
package com.ixvovik.util.math.expression;

import static org.junit.Assert.*;

import org.junit.Test;

import com.ixvovik.util.math.expression.skeleton.FunctionCB;
import com.ixvovik.util.math.expression.skeleton.UnitCB;
import com.ixvovik.util.math.expression.skeleton.VariableCB;

public class EnvironmentTest
{
	@Test
	public void lookupAndCaseFolding( )
	{
		Environment oEnv = new Environment();
		VariableCB oVar = () -> 1L;
		FunctionCB oFun = oPars -> null;
		UnitCB oUnit = oValue -> oValue;
		oEnv.addConstant("S", "text");
		oEnv.addConstant("F", 1.5);
		oEnv.addConstant("L", 2L);
		oEnv.addVariable("Rate", oVar);
		oEnv.addFunction("Sum", oFun);
		oEnv.addUnit("KG", oUnit);
		
		// A constant's lookup returns the stored value itself, while a variable returns its
		// callback.
		assertEquals("text", oEnv.getVariable("S"));
		assertEquals(1.5, oEnv.getVariable("F"));
		assertEquals(2L, oEnv.getVariable("L"));
		assertSame(oVar, oEnv.getVariable("Rate"));
		assertNull(oEnv.getVariable("rate"));
		assertSame(oFun, oEnv.getFunction("SUM"));
		assertSame(oUnit, oEnv.getUnit("kg"));
		// The key appears in lower case, so function names are stored folded.
		assertTrue(oEnv.getFunctions().containsKey("sum"));
		
		oEnv.getVariables().put("Live", "yes");
		assertEquals("yes", oEnv.getVariable("Live"));
		// Removing the folded key "kg" from the live map drops the unit for every spelling.
		oEnv.getUnits().remove("kg");
		assertNull(oEnv.getUnit("KG"));
		
		oEnv.setIgnoreCaseOfFunName(false);
		assertNull(oEnv.getFunction("SUM"));
		oEnv.addFunction("Max", oFun);
		assertNull(oEnv.getFunction("max"));
		oEnv.setIgnoreCaseOfUntName(false);
		oEnv.addUnit("G", oUnit);
		assertNull(oEnv.getUnit("g"));
		assertSame(oUnit, oEnv.getUnit("G"));
		oEnv.setIgnoreCaseOfVarName(true);
		oEnv.addConstant("Pi", 3.14);
		assertEquals(3.14, oEnv.getVariable("PI"));
		// Lookups now fold to "rate", which misses the key "Rate" stored while case was kept.
		assertNull(oEnv.getVariable("Rate"));
	}
}
