/*
 * Raised when a variable has neither a value nor a callback; the unresolved name is kept apart
 * from the formatted message for getVariableName.
 */
package com.ixvovik.util.math.expression.exception;

/** 引用未定义的变量并且没有注册变量的回调函数返回变量引起的错误。
 *  <br><br>
 */
public class XUndefinedVariable extends XExpression
{
	private String m_sName;
	public XUndefinedVariable( int iPos, String sDesc )
	{
		super(iPos, "未定义的变量: " + sDesc);
		m_sName = sDesc;
	}
	
	/** 获取变量字符串。没有识别的变量字符串值。
	 * @return 返回无法识别的变量字符串。
	 */
	public String getVariableName( )
	{ return m_sName; }
}
