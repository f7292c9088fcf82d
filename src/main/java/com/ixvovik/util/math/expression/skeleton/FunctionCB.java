package com.ixvovik.util.math.expression.skeleton;

/** 函数的回调函数。<br><br>
 */
public interface FunctionCB
{
	/** 当公式计算中需要用到该函数时调用。
	 * @param oParameters 函数列表
	 * @return 函数计算的值。
	 */
	public Object call( Object [] oParameters );
}
