/*
 * Function-call token that computes its value through the FunctionCB given at construction. The
 * name-only constructor leaves the callback null, so evaluate throws XUndefinedFunction naming the
 * function. The parameter count starts at 0; this class only stores and returns it and never
 * compares it with the array evaluate receives.
 */
package com.ixvovik.util.math.expression.tokens;

import com.ixvovik.util.math.expression.exception.XUndefinedFunction;
import com.ixvovik.util.math.expression.skeleton.FunctionCB;

/** 函数对象，通过回调函数计算函数值。<br><br>
 */
public class FNCToken extends Token
{	
	private FunctionCB m_oCallBack;
	private String m_sName;
	private int m_nParameters;
	
	public FNCToken( String sName, FunctionCB oCallBack, int iPos )
	{
		super(Token.FNC, iPos);
		m_oCallBack = oCallBack;
		m_sName = sName;
		m_nParameters = 0;
	}
	
	public FNCToken( String sName, int iPos )
	{
		super(Token.FNC, iPos);
		m_oCallBack = null;
		m_sName = sName;
		m_nParameters = 0;
	}
	
	public void setNumberOfParameters( int nPars )
	{ m_nParameters = nPars; }
	
	public int getNumberOfParameters( )
	{ return m_nParameters; }
	
	public Object evaluate( Object [] oPars ) 
		throws XUndefinedFunction
	{
		// The argument array goes to the callback as received.
		if ( m_oCallBack != null )
			return m_oCallBack.call(oPars);
		
		throw new XUndefinedFunction(getPosition(), m_sName);
	}
}
