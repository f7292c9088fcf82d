/*
 * Evaluates one binary operator applied to two already computed operands, each a Long, Double or
 * String. The constructor fixes the operator kind and derives its precedence through
 * resolvePrecedence, which rejects unknown kinds. evaluate tests the runtime classes of both
 * operands and forwards to one of nine eval methods, one per type pair, each switching on the
 * kind. Numeric results stay Long only when both operands are Long and the operator is not POW or
 * DIV. Comparisons and logical operators return Long 1 or 0, unsupported pairs raise
 * XIllegalOperation, and unexpected operand classes raise XIllegalStatus.
 */
package com.ixvovik.util.math.expression.tokens;

import com.ixvovik.util.math.expression.exception.XExpression;
import com.ixvovik.util.math.expression.exception.XIllegalOperation;
import com.ixvovik.util.math.expression.exception.XIllegalStatus;
import com.ixvovik.util.math.expression.util.Arith;

/** 代表了两个对象的操作。过程就是处理两个对象。
 * <br><br>
 */
public class BINToken extends Token
{
	/* (double, double) = double;
	 * (long, double) = double;
	 * (double, long) = double;
	 * (long, long) = long;
	 */
	
	/** 幂(^)，具有最高级别。
	 * (double, double) = double;<br><br>
	 */
	public static final int POW = 0;
	/** 乘(*)，(string)*(long)。<br>
	 * (string, long) = string，当且仅当long >= 1
	 * (double, double) = double;
	 * (double, long) = double;
	 * (long, double) = double;
	 * (long, long) = long;<br><br>
	 */
	public static final int MUL = 1;
	/** 除(/)，(double, double) = double<br><br>
	 */
	public static final int DIV = 2;
	/** 求模(%)，(long, long) = long<br><br>
	 */
	public static final int MOD = 3;
	/** 加(+)，(string, string) = string;<br>
	 * (string, long) = string;<br>
	 * (long, string) = string;<br>
	 * (string, double) = string;<br>
	 * (double, string) = string;<br>
	 * (double, double) = double;<br>
	 * (double, long) = double;<br>
	 * (long, double) = double;<br>
	 * (long, long) = long;<br><br>
	 */
	public static final int ADD = 4;
	/** 减(-)，(double, double) = double<br>
	 * (double, long) = double;<br>
	 * (long, double) = double;<br>
	 * (long, long) = long;<br><br>
	 */
	public static final int SUB = 5;
	/** 小于(<)，(double, double) = (1, 0)<br>
	 * (double, long) = (1, 0);<br>
	 * (long, double) = (1, 0);<br>
	 * (long, long) = (1, 0);<br><br>
	 */
	public static final int LT = 6;
	/** 大于(>)，(double, double) = (1, 0)<br>
	 * (double, long) = (1, 0);<br>
	 * (long, double) = (1, 0);<br>
	 * (long, long) = (1, 0);<br><br>
	 */
	public static final int GT = 7;
	/** 小于等于(<=)，(double, double) = (1, 0)<br>
	 * (double, long) = (1, 0);<br>
	 * (long, double) = (1, 0);<br>
	 * (long, long) = (1, 0);<br><br>
	 */
	public static final int LE = 8;
	/** 大于等于(>=)，(double, double) = (1, 0)<br>
	 * (double, long) = (1, 0);<br>
	 * (long, double) = (1, 0);<br>
	 * (long, long) = (1, 0);<br><br>
	 */
	public static final int GE = 9;
	/** 不等于(!=)，(double, double) = (1, 0)<br>
	 * (double, long) = (1, 0);<br>
	 * (long, double) = (1, 0);<br>
	 * (string, string) = (1, 0)
	 * (long, long) = (1, 0);<br><br>
	 */
	public static final int NE = 10;
	/** 等于(==)，(double, double) = (1, 0)<br>
	 * (double, long) = (1, 0);<br>
	 * (long, double) = (1, 0);<br>
	 * (string, string) = (1, 0)
	 * (long, long) = (1, 0);<br><br>
	 */
	public static final int EQ = 11;
	/** 与(&)，(long, long) = long<br><br>
	 */
	public static final int AND = 12;
	/** 或(|)，(long, long) = long<br><br>
	 */
	public static final int OR = 13;
	/** 异或，(long, long) = long<br><br>
	 */
	public static final int XOR = 14;
	/** 逻辑与(&&)，(long, long) = (1, 0)<br><br>
	 */
	public static final int LAND = 15;
	/** 逻辑或(||)，(long, long) = (1, 0)<br><br>
	 */
	public static final int LOR = 16;
	/** 整除，(long, long) = long，除数为0时结果为0
	 * (long, double) = double;
	 * (double, double) = double;
	 * (double, long) = double;
	 */
	public static final int SDIV = 17;
	
	/**
	 * These bounds cover the kinds 0 to 17; the eval methods use this range to tell a known
	 * operator that a type pair lacks (XIllegalOperation) from an unknown kind (XIllegalStatus).
	 */
	public static final int MIN_TYPE = POW;
	public static final int MAX_TYPE = SDIV;
	
	private int m_kBINToken;
	/**
	 * Computed once by the constructor and never recomputed.
	 */
	private int m_iPrecedence;
	/* predence是一个优先级别，数字越大，优先级别越高。
	 */
	
	private static int resolvePrecedence( int kBINToken )
	{
		// Resulting order is POW 9, then SDIV, MUL, DIV and MOD at 8, ADD and SUB at 7, relational
		// 6, equality 5, AND 4, XOR 3, OR 2, LAND 1, LOR 0; so MUL's 8 outranks ADD's 7 in 1+2*3.
		switch ( kBINToken )
		{
			case POW:
				return 9;
			case SDIV:
			case MUL:
			case DIV:
			case MOD:
				return 8;
			case ADD:
			case SUB:
				return 7;
			case LT:
			case GT:
			case LE:
			case GE:
				return 6;
			case EQ:
			case NE:
				return 5;
			case AND:
				return 4;
			case OR:
				return 2;
			case XOR:
				return 3;
			case LAND:
				return 1;
			case LOR:
				return 0;
			// Any kind outside 0 to 17 throws IllegalArgumentException, so no BINToken can be
			// built with an unknown kind.
			default:
				throw new IllegalArgumentException( );
		}
	}
	
	public BINToken( int kBINToken, int iPos )
	{
		// The position given here is the one every evaluation error of this token reports.
		super(Token.BIN, iPos);
		
		m_kBINToken = kBINToken;
		m_iPrecedence = resolvePrecedence(kBINToken);
	}
	
	/** 计算两个对象的操作结果。<br><br>
	 * @param oValue1 公式左边的参数对象，注意，如果描述的值是整数数字，那么实际上这个
	 * 对象将会是Long，而小数的话是Double，字符串则是String。
	 * @param oValue2 公式右边的参数对象
	 * @return 经过运算之后的结果对象，可以实际上是{double|long|String}的集合
	 * @throws XExpression 表示在计算的时候发生了一个计算错误
	 */
	public Object evaluate( Object oValue1, Object oValue2 ) 
			throws XExpression
	{
		// Classes are tested in the order Double, Long, String; a null operand or any other class,
		// such as Integer, falls through to XIllegalStatus at this token's position.
		if ( oValue1 instanceof Double ) //(double, *)类型
		{
			double fValue1 = ((Double)oValue1).doubleValue();
			if ( oValue2 instanceof Long ) //(double, long)类型
				return evalDoubleLong(oValue1, oValue2, fValue1, ((Long)oValue2).longValue());
			else if ( oValue2 instanceof Double ) //(double, double)类型
				return evalDoubleDouble(oValue1, oValue2, fValue1, ((Double)oValue2).doubleValue());
			else if ( oValue2 instanceof String ) //(double, string)类型
				return evalDoubleString(oValue1, oValue2, fValue1, (String)oValue2);
			throw new XIllegalStatus(getPosition());
		}
		else if ( oValue1 instanceof Long )	//(long, *)类型
		{
			long dValue1 = ((Long)oValue1).longValue();
			if ( oValue2 instanceof Long ) //(long, long)类型
				return evalLongLong(dValue1, ((Long)oValue2).longValue());
			else if ( oValue2 instanceof Double ) //(long, double)类型
				return evalLongDouble(oValue1, oValue2, dValue1, ((Double)oValue2).doubleValue());
			else if ( oValue2 instanceof String ) //(long, string)类型
				return evalLongString(oValue1, oValue2, dValue1, (String)oValue2);
			throw new XIllegalStatus(getPosition());
		}
		else if ( oValue1 instanceof String )	//(string, *)类型
		{
			String sValue1 = (String)oValue1;
			if ( oValue2 instanceof Long ) //(string, long)类型
				return evalStringLong(oValue1, oValue2, sValue1, ((Long)oValue2).longValue());
			else if ( oValue2 instanceof Double ) //(string, double)类型
				return evalStringDouble(oValue1, oValue2, sValue1, ((Double)oValue2).doubleValue());
			else if ( oValue2 instanceof String ) //(string, string)类型
				return evalStringString(oValue1, oValue2, sValue1, (String)oValue2);
			throw new XIllegalStatus(getPosition());
		}		
		throw new XIllegalStatus(getPosition());
	}
	
	/**
	 * With both operands Long, integer arithmetic wraps on overflow as Java long does, so
	 * Long.MAX_VALUE + 1 gives Long.MIN_VALUE.
	 */
	private Object evalLongLong( long dValue1, long dValue2) 
		throws XExpression
	{
		switch ( m_kBINToken )
		{
			case POW:
				// POW returns a Double even here, so 2 ^ 3 yields 8.0 rather than 8.
				return new Double(Math.pow(dValue1, dValue2));
			case MUL:
				return new Long(dValue1 * dValue2);
			case DIV: //结果肯定变成double啦...
				// Casting the left side first forces floating division: 7 / 2 gives 3.5, and a
				// zero divisor yields Infinity or NaN rather than an exception.
				return new Double( (double)dValue1 / dValue2 );
			case MOD:
				// A zero divisor is reported as an XIllegalOperation.
				if ( dValue2 == 0 )
					throw new XIllegalOperation(this, new Long(dValue1), new Long(dValue2));
				// The Java remainder takes the sign of the left operand, so -7 % 3 gives -1.
				return new Long(dValue1 % dValue2);
			case ADD:
				return new Long(dValue1 + dValue2);
			case SUB:
				return new Long(dValue1 - dValue2);
			case LT:
				// Each comparison returns 1 when true and 0 when false; for 3 < 5 the test 3 >= 5
				// is false, giving 1.
				return new Long( (dValue1 >= dValue2) ? 0 : 1 );
			case GT:
				return new Long( (dValue1 <= dValue2) ? 0 : 1 );
			case LE:
				return new Long( (dValue1 > dValue2) ? 0 : 1 );
			case GE:
				return new Long( (dValue1 < dValue2) ? 0 : 1 );
			case NE:
				return new Long( (dValue1 == dValue2) ? 0 : 1 );
			case EQ:
				return new Long( (dValue1 != dValue2) ? 0 : 1 );
			case AND:
				// Bitwise on the full 64 bits: 6 & 3 gives 2, 6 | 3 gives 7, 6 ^ 3 gives 5.
				return new Long(dValue1 & dValue2);
			case OR:
				return new Long(dValue1 | dValue2);
			case XOR:
				return new Long(dValue1 ^ dValue2);
			case LAND:
				// Any nonzero value counts as true, and both operands arrive already evaluated, so
				// nothing is short-circuited: 5 && 2 gives 1, 5 && 0 gives 0.
				return new Long( (dValue1 != 0 && dValue2 != 0) ? 1 : 0 );
			case LOR:
				return new Long( (dValue1 == 0 && dValue2 == 0) ? 0 : 1 );
			case SDIV:
				// Long division truncates toward zero, so -7 SDIV 2 gives -3, and a zero divisor
				// gives 0 instead of failing.
				return new Long((dValue2 != 0) ? (dValue1 / dValue2) : 0);
			default:
				throw new XIllegalStatus(getPosition());
		}
	}
	
	/**
	 * With a long on the left and a double on the right, arithmetic goes through Arith and returns
	 * Double, while MOD and the bitwise and logical operators are rejected; the boxed operands are
	 * passed only for the error report.
	 */
	private Object evalLongDouble(Object oValue1, Object oValue2, long dValue1, double fValue2) 
		throws XExpression
	{
		switch ( m_kBINToken )
		{
			case POW:
				return new Double(Math.pow(dValue1, fValue2));
			case MUL:
				return new Double(Arith.multiply(dValue1, fValue2));
			case DIV: 
			case SDIV:
				// DIV and SDIV share this branch, so SDIV does not truncate when a double is
				// involved, and a zero divisor, 0.0 or -0.0, returns 0.0.
				return new Double( (fValue2 != 0) ? Arith.divide(dValue1, fValue2) : 0 );
			case MOD:
				throw new XIllegalOperation(this, oValue1, oValue2); 
			case ADD:
				return new Double(Arith.add(dValue1, fValue2));
			case SUB:
				return new Double(Arith.subtract(dValue1, fValue2));
			case LT:
				// Java promotes the long to double for these comparisons, so 2 < 2.5 gives 1.
				return new Long( (dValue1 >= fValue2) ? 0 : 1 );
			case GT:
				return new Long( (dValue1 <= fValue2) ? 0 : 1 );
			case LE:
				return new Long( (dValue1 > fValue2) ? 0 : 1 );
			case GE:
				return new Long( (dValue1 < fValue2) ? 0 : 1 );
			case NE:
				return new Long( (dValue1 == fValue2) ? 0 : 1 );
			case EQ:
				return new Long( (dValue1 != fValue2) ? 0 : 1 );
			case AND:
			case OR:
			case XOR:
			case LAND:
			case LOR:
				throw new XIllegalOperation(this, oValue1, oValue2);
			default:
				throw new XIllegalStatus(getPosition());
		}
	}
	
	/**
	 * With a long on the left and a string on the right, only repetition (MUL) and concatenation
	 * (ADD) are defined.
	 */
	private Object evalLongString(Object oValue1, Object oValue2, long dValue1, String sValue2)
		throws XExpression
	{
		switch ( m_kBINToken )
		{
			case MUL:
				String sValue = sValue2;
				// A count of zero or less is rejected; a count of 3 with "ab" appends twice after
				// the initial copy and gives "ababab".
				if ( dValue1 <= 0 )
					throw new XIllegalOperation(this, oValue1, oValue2);
				for ( int iCount = 1; iCount < dValue1; iCount++ )
					sValue += sValue2;
				return sValue;
			case ADD:
				// The decimal form of the long is prepended, so 3 + "x" gives "3x".
				return Long.toString(dValue1) + sValue2;
			default:
				if ( m_kBINToken >= MIN_TYPE && m_kBINToken <= MAX_TYPE )
					throw new XIllegalOperation(this, oValue1, oValue2);
				throw new XIllegalStatus(getPosition());
		}
	}
	
	/**
	 * Follows the same table as evalLongDouble, with the double on the left.
	 */
	private Object evalDoubleLong(Object oValue1, Object oValue2, double fValue1, long dValue2) 
		throws XExpression
	{
		switch ( m_kBINToken )
		{
			case POW:
				return new Double(Math.pow(fValue1, dValue2));
			case MUL:
				return new Double(Arith.multiply(fValue1, dValue2));
			case DIV:
			case SDIV:
				// A zero long divisor returns 0.0 for both DIV and SDIV.
				return new Double( (dValue2 != 0) ? Arith.divide(fValue1, dValue2) : 0 );
			case MOD:
				throw new XIllegalOperation(this, oValue1, oValue2);
			case ADD:
				return new Double(Arith.add(fValue1, dValue2));
			case SUB:
				return new Double(Arith.subtract(fValue1, dValue2));
			case LT:
				return new Long( (fValue1 >= dValue2) ? 0 : 1 );
			case GT:
				return new Long( (fValue1 <= dValue2) ? 0 : 1 );
			case LE:
				return new Long( (fValue1 > dValue2) ? 0 : 1 );
			case GE:
				return new Long( (fValue1 < dValue2) ? 0 : 1 );
			case NE:
				return new Long( (fValue1 == dValue2) ? 0 : 1 );
			case EQ:
				return new Long( (fValue1 != dValue2) ? 0 : 1 );
			case AND:
			case OR:
			case XOR:
			case LAND:
			case LOR:
				throw new XIllegalOperation(this, oValue1, oValue2);
			default:
				throw new XIllegalStatus(getPosition());
		}
	}
	/**
	 * Two doubles follow the same table as the mixed cases; MOD is rejected even for whole values
	 * such as 7.0 % 2.0.
	 */
	private Object evalDoubleDouble(Object oValue1, Object oValue2, double fValue1, double fValue2)
		throws XExpression
	{
		switch ( m_kBINToken )
		{
			case POW:
				return new Double(Math.pow(fValue1, fValue2));
			case MUL:
				return new Double(Arith.multiply(fValue1, fValue2));
			case DIV:
			case SDIV:
				// A divisor of 0.0 returns 0.0 instead of Infinity.
				return new Double( (fValue2 != 0) ? Arith.divide(fValue1, fValue2) : 0 );
			case MOD:
				throw new XIllegalOperation(this, oValue1, oValue2);
			case ADD:
				return new Double(Arith.add(fValue1, fValue2));
			case SUB:
				return new Double(Arith.subtract(fValue1, fValue2));
			case LT:
				return new Long( (fValue1 >= fValue2) ? 0 : 1 );
			case GT:
				return new Long( (fValue1 <= fValue2) ? 0 : 1 );
			case LE:
				return new Long( (fValue1 > fValue2) ? 0 : 1 );
			case GE:
				return new Long( (fValue1 < fValue2) ? 0 : 1 );
			case NE:
				// Equality is the exact == test, so NaN is unequal to everything including itself,
				// giving NE 1 and EQ 0.
				return new Long( (fValue1 == fValue2) ? 0 : 1 );
			case EQ:
				return new Long( (fValue1 != fValue2) ? 0 : 1 );
			case AND:
			case OR:
			case XOR:
			case LAND:
			case LOR:
				throw new XIllegalOperation(this, oValue1, oValue2);
			default:
				throw new XIllegalStatus(getPosition());
		}
	}

	/**
	 * Only ADD is defined; Double.toString renders the number, so 2.0 + "x" gives "2.0x".
	 */
	private Object evalDoubleString(Object oValue1, Object oValue2, double fValue1, String sValue2)
		throws XExpression
	{
		if ( m_kBINToken == ADD )
			return Double.toString(fValue1) + sValue2;
		if ( m_kBINToken >= MIN_TYPE && m_kBINToken <= MAX_TYPE )
			throw new XIllegalOperation(this, oValue1, oValue2);
		throw new XIllegalStatus(getPosition());				
	}
	
	/**
	 * With a string on the left, ADD appends the long's decimal form ("x" + 3 gives "x3") and MUL
	 * repeats the string.
	 */
	private Object evalStringLong(Object oValue1, Object oValue2, String sValue1, long dValue2) 
		throws XExpression
	{
		if ( m_kBINToken == ADD )
			return sValue1 + Long.toString(dValue2) ;
		if ( m_kBINToken == MUL )
		{
			String sValue = sValue1;
			// A count of 1 returns the string unchanged; a count of 0 or less is rejected.
			if ( dValue2 <= 0 )
				throw new XIllegalOperation(this, oValue1, oValue2);
			for ( int iCount = 1; iCount < dValue2; iCount++ )
				sValue += sValue1;
			return sValue;
		}
		if ( m_kBINToken >= MIN_TYPE && m_kBINToken <= MAX_TYPE )
			throw new XIllegalOperation(this, oValue1, oValue2);
		throw new XIllegalStatus(getPosition());		
	}
	
	/**
	 * Only ADD is defined, so "x" + 1.5 gives "x1.5".
	 */
	private Object evalStringDouble(Object oValue1, Object oValue2, String sValue1, double fValue2)
		throws XExpression
	{
		if ( m_kBINToken == ADD )
			return sValue1 + Double.toString(fValue2) ;
		if ( m_kBINToken >= MIN_TYPE && m_kBINToken <= MAX_TYPE )
			throw new XIllegalOperation(this, oValue1, oValue2);
		throw new XIllegalStatus(getPosition());	
	}
	
	/**
	 * ADD concatenates; ordering uses String.compareTo on UTF-16 code units, so "B" < "a" gives 1,
	 * and equality is the case-sensitive equals.
	 */
	private Object evalStringString(Object oValue1, Object oValue2, String sValue1, String sValue2)
		throws XExpression
	{
		switch ( m_kBINToken )
		{
			case ADD:
				return sValue1 + sValue2;
			case LT:
				return new Long(sValue1.compareTo(sValue2) >= 0 ? 0 : 1);
			case GT:
				return new Long(sValue1.compareTo(sValue2) <= 0 ? 0 : 1);
			case LE:
				return new Long(sValue1.compareTo(sValue2) > 0 ? 0 : 1);
			case GE:
				return new Long(sValue1.compareTo(sValue2) < 0 ? 0 : 1);
			case NE:
				return new Long(sValue1.equals(sValue2) ? 0 : 1);
			case EQ:
				return new Long(sValue1.equals(sValue2) ? 1 : 0);
			default:
				// SUB, MUL, DIV and the other operators that have no string meaning land here.
				if ( m_kBINToken >= MIN_TYPE && m_kBINToken <= MAX_TYPE )
					throw new XIllegalOperation(this, oValue1, oValue2);
				throw new XIllegalStatus(getPosition());
		}
	}
	
	/**
	 * Returns the precedence fixed at construction.
	 */
	public int getPrecedence( )
	{ return m_iPrecedence; }
	
	public int getKindOfBIN( )
	{ return m_kBINToken; }
}
