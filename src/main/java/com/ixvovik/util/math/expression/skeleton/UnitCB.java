package com.ixvovik.util.math.expression.skeleton;

/**
 * 单位回调函数。
 */
public interface UnitCB
{
	/**
	 * 使用回调函数的返回值
	 * @param compute 真实的值
	 * @return 使用回调函数计算的值
	 */
	public Object apply( Object compute );
}
