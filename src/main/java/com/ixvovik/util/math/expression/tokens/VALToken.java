/*
 * Constant token holding a Long, Double or String. An int argument is stored as Long, so integer
 * constants reach BINToken's Long arithmetic.
 */
package com.ixvovik.util.math.expression.tokens;

/** 常数对象。<br><br>
 */
public class VALToken extends Token
{	
	private Object m_oValue;
	
	public VALToken( int dValue, int iPos )
	{
		super(Token.VAL, iPos);
		
		m_oValue = new Long(dValue);
	}
	
	public VALToken( String sValue, int iPosition )
	{
		super(Token.VAL, iPosition);
		
		m_oValue = sValue;
	}
	
	public VALToken( double fValue, int iPos )
	{
		super(Token.VAL, iPos);
		
		m_oValue = new Double(fValue);
	}
	
	public Object getValue( )
	{ return m_oValue; }
	
	/**
	 * A literal's value never changes after construction.
	 */
	public boolean isConstant( )
	{
		return true;
	}
}
