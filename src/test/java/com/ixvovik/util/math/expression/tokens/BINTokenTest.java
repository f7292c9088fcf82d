/*
 * Checks BINToken.evaluate for each operator across Long, Double and String operands. It covers
 * the exceptions for unsupported pairs and the precedence table. Each check builds a fresh token,
 * so the position carried by a caught exception can be compared with the one given to the
 * constructor.
 */
package com.ixvovik.util.math.expression.tokens;

import static org.junit.Assert.*;

import org.junit.Test;

import com.ixvovik.util.math.expression.exception.XExpression;
import com.ixvovik.util.math.expression.exception.XIllegalOperation;
import com.ixvovik.util.math.expression.exception.XIllegalStatus;

public class BINTokenTest
{
	private static Object eval( int kBINToken, Object oValue1, Object oValue2 ) throws XExpression
	{ return new BINToken(kBINToken, 0).evaluate(oValue1, oValue2); }
	
	@Test
	public void arithmetic( ) throws XExpression
	{
		// Two longs stay long. SDIV truncates toward zero (-7 / 2 = -3) and gives 0 for a zero
		// divisor, while POW and DIV return doubles.
		assertEquals(9L, eval(BINToken.ADD, 7L, 2L));
		assertEquals(5L, eval(BINToken.SUB, 7L, 2L));
		assertEquals(14L, eval(BINToken.MUL, 7L, 2L));
		assertEquals(1L, eval(BINToken.MOD, 7L, 2L));
		assertEquals(3L, eval(BINToken.SDIV, 7L, 2L));
		assertEquals(-3L, eval(BINToken.SDIV, -7L, 2L));
		assertEquals(0L, eval(BINToken.SDIV, 7L, 0L));
		assertEquals(8.0, eval(BINToken.POW, 2L, 3L));
		assertEquals(3.5, eval(BINToken.DIV, 7L, 2L));
		// 有double参与时按十进制计算
		assertEquals(0.3, eval(BINToken.ADD, 0.1, 0.2));
		assertEquals(3.3, eval(BINToken.MUL, 1.1, 3L));
		assertEquals(3.0, eval(BINToken.DIV, 0.3, 0.1));
		assertEquals(0.1, eval(BINToken.SUB, 1L, 0.9));
		assertEquals(0.3333333333333333, eval(BINToken.DIV, 1L, 3.0));
		// With a double operand, SDIV acts like DIV, and either one gives 0.0 for a zero divisor.
		assertEquals(3.5, eval(BINToken.SDIV, 7.0, 2L));
		assertEquals(0.0, eval(BINToken.SDIV, 7L, 0.0));
		assertEquals(0.0, eval(BINToken.DIV, 7.0, 0L));
		// long除以0得到Infinity，之后的运算不抛出异常
		assertEquals(Double.POSITIVE_INFINITY, eval(BINToken.ADD, eval(BINToken.DIV, 1L, 0L), 1.0));
	}
	
	@Test
	public void comparisonAndLogic( ) throws XExpression
	{
		// Results are 1L for true and 0L for false, and a Long and a Double compare by value.
		assertEquals(1L, eval(BINToken.LT, 1L, 2L));
		assertEquals(0L, eval(BINToken.GT, 1L, 2.0));
		assertEquals(1L, eval(BINToken.LE, 2.0, 2L));
		assertEquals(0L, eval(BINToken.GE, 1.5, 2.5));
		assertEquals(1L, eval(BINToken.NE, 1L, 1.5));
		assertEquals(1L, eval(BINToken.EQ, 2L, 2.0));
		// Strings compare case-sensitively by character code, so "B" (66) sorts before "a" (97).
		assertEquals(1L, eval(BINToken.LT, "B", "a"));
		assertEquals(0L, eval(BINToken.EQ, "a", "A"));
		assertEquals(1L, eval(BINToken.GE, "b", "b"));
		// AND, OR and XOR are bitwise: 110 & 011 = 010 = 2, 110 | 011 = 7, 110 ^ 011 = 5. LAND and
		// LOR treat any non-zero value as true.
		assertEquals(2L, eval(BINToken.AND, 6L, 3L));
		assertEquals(7L, eval(BINToken.OR, 6L, 3L));
		assertEquals(5L, eval(BINToken.XOR, 6L, 3L));
		assertEquals(1L, eval(BINToken.LAND, 6L, -1L));
		assertEquals(0L, eval(BINToken.LAND, 6L, 0L));
		assertEquals(1L, eval(BINToken.LOR, 0L, 3L));
		assertEquals(0L, eval(BINToken.LOR, 0L, 0L));
	}
	
	@Test
	public void strings( ) throws XExpression
	{
		// ADD concatenates once either side is a String, using the number's text, e.g. 1.5 becomes
		// "1.5".
		assertEquals("ab", eval(BINToken.ADD, "a", "b"));
		assertEquals("a5", eval(BINToken.ADD, "a", 5L));
		assertEquals("5x", eval(BINToken.ADD, 5L, "x"));
		assertEquals("1.5x", eval(BINToken.ADD, 1.5, "x"));
		assertEquals("x1.5", eval(BINToken.ADD, "x", 1.5));
		// MUL repeats the string; the count may come first or second.
		assertEquals("ababab", eval(BINToken.MUL, 3L, "ab"));
		assertEquals("ab", eval(BINToken.MUL, "ab", 1L));
	}
	
	@Test
	public void illegalOperations( ) throws XExpression
	{
		// These operators reject a double in either position.
		int [] kDoubleRejected = { BINToken.MOD, BINToken.AND, BINToken.OR, BINToken.XOR, BINToken.LAND, BINToken.LOR };
		for ( int kBINToken : kDoubleRejected )
		{
			assertIllegalOperation(kBINToken, 1.5, 2L);
			assertIllegalOperation(kBINToken, 2L, 1.5);
			assertIllegalOperation(kBINToken, 1.5, 2.5);
		}
		assertIllegalOperation(BINToken.SUB, "a", "b");
		// A repeat count of 0 or below is rejected, as is MOD by zero.
		assertIllegalOperation(BINToken.MUL, "ab", 0L);
		assertIllegalOperation(BINToken.MUL, -1L, "ab");
		assertIllegalOperation(BINToken.LT, "a", 1L);
		assertIllegalOperation(BINToken.SUB, 1.5, "a");
		assertIllegalOperation(BINToken.MOD, 7L, 0L);
		
		// A null or an Integer instead of a Long raises XIllegalStatus rather than
		// XIllegalOperation, even beside a String.
		Object [][] oBadPairs = { { null, 1L }, { 1L, null }, { Integer.valueOf(1), 1L }, { "a", Integer.valueOf(1) }, { 1.5, null } };
		for ( Object [] oPair : oBadPairs )
		{
			try
			{
				new BINToken(BINToken.ADD, 4).evaluate(oPair[0], oPair[1]);
				fail("XIllegalStatus expected");
			}
			catch ( XIllegalStatus e )
			{
				assertEquals(4, e.getPosition());
			}
		}
	}
	
	/**
	 * Only XIllegalOperation is caught, so any other exception escapes and fails the test.
	 */
	private static void assertIllegalOperation( int kBINToken, Object oValue1, Object oValue2 ) throws XExpression
	{
		try
		{
			new BINToken(kBINToken, 7).evaluate(oValue1, oValue2);
			fail("XIllegalOperation expected for " + kBINToken);
		}
		catch ( XIllegalOperation e )
		{
			assertEquals(7, e.getPosition());
		}
	}
	
	@Test
	public void precedence( )
	{
		// Precedence runs from 9 (POW) down to 0 (LOR), with equal values inside each group.
		int [][] iExpected = {
			{ BINToken.POW, 9 }, { BINToken.MUL, 8 }, { BINToken.DIV, 8 }, { BINToken.MOD, 8 }, { BINToken.SDIV, 8 },
			{ BINToken.ADD, 7 }, { BINToken.SUB, 7 }, { BINToken.LT, 6 }, { BINToken.GT, 6 }, { BINToken.LE, 6 },
			{ BINToken.GE, 6 }, { BINToken.EQ, 5 }, { BINToken.NE, 5 }, { BINToken.AND, 4 }, { BINToken.XOR, 3 },
			{ BINToken.OR, 2 }, { BINToken.LAND, 1 }, { BINToken.LOR, 0 } };
		for ( int [] iPair : iExpected )
			assertEquals("operator " + iPair[0], iPair[1], new BINToken(iPair[0], 0).getPrecedence());
		// The constructor rejects codes -1 and 18 with IllegalArgumentException.
		for ( int kBINToken : new int [] { -1, 18 } )
		{
			try
			{
				new BINToken(kBINToken, 0);
				fail("IllegalArgumentException expected");
			}
			catch ( IllegalArgumentException e )
			{
			}
		}
	}
}
