/*
 * Raised when a unit has no callback; stores the unit name for getUnitName next to the positioned
 * message.
 */
package com.ixvovik.util.math.expression.exception;

/** 单位引发的错误。
 */
public class XUndefinedUnit extends XExpression
{
	private String m_sName;
	
	public XUndefinedUnit( int iPos, String sDesc )
	{ 
		super(iPos, "Undefined Unit: " + sDesc); 
		m_sName = sDesc;
	}
	
	public String getUnitName( )
	{ return m_sName; }
}
