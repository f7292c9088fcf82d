package com.ixvovik.util.math.expression.skeleton;

/** 变量的回调函数。<br><br>
 */
public interface VariableCB
{
	/** 当公式计算中需要用到变量时调用。
	 * @return 变量值
	 */
	public Object getValue( );
}
