/*
 * Variable token whose value is either stored directly or fetched from a VariableCB. setVariable
 * chooses by the argument's class and clears the other slot, so the last call wins. A null
 * argument leaves both slots empty, and evaluate then throws XUndefinedVariable.
 */
package com.ixvovik.util.math.expression.tokens;

import com.ixvovik.util.math.expression.exception.XUndefinedVariable;
import com.ixvovik.util.math.expression.skeleton.VariableCB;

/** 变量对象，值可以直接设置或者通过回调函数获取。<br><br>
 */
public class VARToken extends Token
{	
	private VariableCB m_oCallBack = null; 
	private Object m_oValue = null;
	private String m_sName = null;
	
	public VARToken( String sName, int iPos )
	{
		super(Token.VAR, iPos);
		m_sName = sName;
	}
	
	public void setVariable( Object variable )
	{
		if ( variable instanceof VariableCB )
		{
			m_oCallBack = (VariableCB)variable;
			m_oValue = null;
		}
		else
		{
			m_oCallBack = null;
			m_oValue = variable;
		}
	}
	
	public Object evaluate( ) throws XUndefinedVariable
	{
		if ( m_oValue != null )
			return m_oValue;
		// The callback is asked again on every evaluate; its result is not cached.
		if ( m_oCallBack != null )
			return m_oCallBack.getValue();
		throw new XUndefinedVariable(getPosition(), m_sName);
	}
	
	/**
	 * Only a directly stored value counts as constant, since callback values are fetched anew each
	 * time.
	 */
	boolean isConstant( )
	{
		if ( m_oValue != null )
			return true;
		return false;
	}
	
	public String getName( )
	{ return m_sName; }
}
