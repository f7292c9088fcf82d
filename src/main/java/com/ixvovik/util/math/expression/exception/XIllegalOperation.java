/*
 * Signals a binary operator applied to an unsupported pair of values, reporting the operator
 * token's position and both values.
 */
package com.ixvovik.util.math.expression.exception;

import com.ixvovik.util.math.expression.tokens.Token;

/** 运算符不支持两个参数的类型时引发的错误。<br><br>
 */
public class XIllegalOperation extends XExpression
{
	public XIllegalOperation( Token oToken, Object oValue1, Object oValue2 )
	{ super(oToken.getPosition(), "非法操作: " + describe(oValue1) + ", " + describe(oValue2)); }
	
	/**
	 * Gives the simple class name and the value, e.g. 1.5 becomes "Double(1.5)".
	 */
	private static String describe( Object oValue )
	{ return oValue.getClass().getSimpleName() + "(" + oValue + ")"; }
}
