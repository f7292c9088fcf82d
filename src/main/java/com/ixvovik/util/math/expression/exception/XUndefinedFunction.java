/*
 * Raised when a function has no callback; keeps the function name for getFunctionName besides
 * embedding it in the message.
 */
package com.ixvovik.util.math.expression.exception;

/** 函数调用发生错误。<br><br>
 */
public class XUndefinedFunction extends XExpression
{
	private String m_sName;
	
	public XUndefinedFunction( int iPos, String sDesc )
	{ 
		super(iPos, "Undefined Function: " + sDesc); 
		m_sName = sDesc;
	}
	
	public String getFunctionName( )
	{ return m_sName; }
}
