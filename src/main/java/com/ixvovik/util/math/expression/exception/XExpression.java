package com.ixvovik.util.math.expression.exception;

/** 公式发生错误的基类，定义了错误发生的位置。构造函数XExpression(int, String)
 *  可以帮助您新派生一个错误，这样能够区分自己的错误和Expression错误。<br><br>
 */
public class XExpression extends Exception
{	
	private int m_iPosition;
	
	/**
	 * 构造函数
	 * @param iPos 错误出现的位置
	 * @param sError 错误描述
	 */
	public XExpression( int iPos, String sError )
	{
		// The position is kept both in the message text and as a number, so callers can read it
		// without parsing.
		super("公式错误(在" + iPos + ")" + ": " + sError);
		m_iPosition = iPos;
	}
	
	/**
	 * 返回错误的地方
	 * @return 错误的字符串位置索引号 
	 */
	public int getPosition( )
	{ return m_iPosition; }
}
