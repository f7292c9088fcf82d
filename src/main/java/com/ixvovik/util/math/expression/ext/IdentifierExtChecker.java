/*
 * Checker pair that judges a single character and a whole string, each answering true when
 * accepted.
 */
package com.ixvovik.util.math.expression.ext;

public interface IdentifierExtChecker
{
	public boolean isValid( char ch );
	
	public boolean isValid( String sValue );
}
