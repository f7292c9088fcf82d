/*
 * Unit token that passes an already computed value through its UnitCB. Built without a callback,
 * its evaluate throws XUndefinedUnit with the unit name and the token's position.
 */
package com.ixvovik.util.math.expression.tokens;

import com.ixvovik.util.math.expression.exception.XUndefinedUnit;
import com.ixvovik.util.math.expression.skeleton.UnitCB;

/**
 * 单位
 *
 */
public class UNIToken extends Token
{
	private UnitCB m_oCallBack;
	private String m_sName;
	
	public UNIToken( String sName, UnitCB oCallBack, int iPos )
	{
		super(Token.UNI, iPos);
		m_oCallBack = oCallBack;
		m_sName = sName;
	}
	
	public UNIToken( String sName, int iPos )
	{
		super(Token.UNI, iPos);
		m_oCallBack = null;
		m_sName = sName;
	}
	
	public Object evaluate( Object oValue ) throws XUndefinedUnit
	{
		if ( m_oCallBack != null )
		{
			// The callback's result is returned as is.
			return m_oCallBack.apply(oValue);
		}
		throw new XUndefinedUnit(getPosition(), m_sName);
	}
}
