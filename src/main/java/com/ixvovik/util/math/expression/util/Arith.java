/*
 * Each operation converts both doubles with BigDecimal.valueOf, which uses their shortest decimal
 * string, computes exactly, then converts back with doubleValue. A result too large for a double
 * comes back as an infinity.
 */
package com.ixvovik.util.math.expression.util;

import java.math.BigDecimal;
import java.math.MathContext;

/** 小数的四则运算，按两个参数的十进制形式计算，避免二进制小数的误差(0.1 + 0.2 = 0.3)。<br>
 * 参数是Infinity或NaN时没有十进制形式，直接返回double的运算结果。<br><br>
 */
public class Arith
{
	private static boolean hasDecimalForm( double fValue1, double fValue2 )
	{ return Double.isFinite(fValue1) && Double.isFinite(fValue2); }
	
	/**
	 * 0.1 + 0.2 becomes 0.1 + 0.2 in decimal, giving exactly 0.3.
	 */
	public static double add( double fValue1, double fValue2 )
	{
		if ( !hasDecimalForm(fValue1, fValue2) )
			return fValue1 + fValue2;
		return BigDecimal.valueOf(fValue1).add(BigDecimal.valueOf(fValue2)).doubleValue();
	}
	
	public static double subtract( double fValue1, double fValue2 )
	{
		if ( !hasDecimalForm(fValue1, fValue2) )
			return fValue1 - fValue2;
		return BigDecimal.valueOf(fValue1).subtract(BigDecimal.valueOf(fValue2)).doubleValue();
	}
	
	/**
	 * 1.1 * 3 is computed as decimal 3.3 instead of 3.3000000000000003.
	 */
	public static double multiply( double fValue1, double fValue2 )
	{
		if ( !hasDecimalForm(fValue1, fValue2) )
			return fValue1 * fValue2;
		return BigDecimal.valueOf(fValue1).multiply(BigDecimal.valueOf(fValue2)).doubleValue();
	}
	
	/** 结果保留16位有效数字(MathContext.DECIMAL64)。<br><br>
	 */
	public static double divide( double fValue1, double fValue2 )
	{
		if ( !hasDecimalForm(fValue1, fValue2) )
			return fValue1 / fValue2;
		// Without a MathContext, a non-terminating quotient such as 1 / 3 would throw
		// ArithmeticException; with it the result is 0.3333333333333333. A finite zero divisor
		// reaches BigDecimal.divide, which throws ArithmeticException.
		return BigDecimal.valueOf(fValue1).divide(BigDecimal.valueOf(fValue2), MathContext.DECIMAL64).doubleValue();
	}
}
