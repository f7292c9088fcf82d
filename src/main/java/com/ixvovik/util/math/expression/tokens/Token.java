/*
 * Base for every token: holds an integer kind code and the formula position that subclasses pass
 * to their exceptions. The kind codes MRK through UNI take the distinct values 0 to 10.
 */
package com.ixvovik.util.math.expression.tokens;

/** 所有物件的基类。<br><br>
 */
public class Token
{	
	/** 标签，代表整个有了一个整体的公式。<br><br>
	 */
	public static final int MRK = 0;
	/** 左括号，("(")。<br><br>
	 */
	public static final int OPA = 1;
	/** 右括号，(")")。<br><br>
	 */
	public static final int CPA = 8;
	/** 逗号(",")，函数参数的分割符号<br><br>
	 */
	public static final int CMA = 3;
	/** 输入错误的标记。<br><br>
	 */
	public static final int ERR = 9;
	/** 函数类型(Name())，<br><br>
	 */
	public static final int FNC = 2;
	/** 取负类型("-"、"+")，比如-1、+1或者-(1+2)<br><br>
	 */
	public static final int UNA = 4;
	/** 操作类型("+"、"-"、"*"、"/"、"%"、"^"、"&"、"|")<br><br>
	 */
	public static final int BIN = 5;
	/** 常数值类型(long、double、String)。<br><br>
	 */
	public static final int VAL = 6;
	/** 变量类型<br><br>
	 */
	public static final int VAR = 7;
	/** 单位类型<br><br>
	 */
	public static final int UNI = 10;
	
	private int m_kToken;
	
	private int m_iPosition;
	
	/**
	 * Leaves the position at -1, the same value XIllegalStatus uses when no location is known.
	 */
	public Token( int kToken )
	{ 
		m_kToken = kToken; 
		m_iPosition = -1;
	}
	
	public Token( int kToken, int iPos )
	{
		m_kToken = kToken;
		m_iPosition = iPos;
	}
	
	public int getKindOfToken( )
	{
		return m_kToken;
	}
	
	public int getPosition( )
	{ return m_iPosition; }
}
