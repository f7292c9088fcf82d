/*
 * Signals an internal inconsistency, with a fixed message and a position that is -1 when none is
 * given.
 */
package com.ixvovik.util.math.expression.exception;

/** 内部错误。<br><br>
 */
public class XIllegalStatus extends XExpression
{
	public XIllegalStatus( int iPos )
	{ super(iPos, "内部错误，请联系软件供应商！"); }
	
	public XIllegalStatus( )
	{ super(-1, "内部错误，请联系软件供应商！"); }
}
