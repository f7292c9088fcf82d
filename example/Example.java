/*
 * Evaluates the formula in the class comment by hand. An Environment receives a constant, a
 * callback variable, a function and a unit. Each operand and operator gets its own token, and
 * operators are applied in precedence order. The last argument of each token is its character
 * offset in that formula (base at 5, k at 23), which exceptions report as their position.
 */
import com.ixvovik.util.math.expression.Environment;
import com.ixvovik.util.math.expression.exception.XExpression;
import com.ixvovik.util.math.expression.tokens.BINToken;
import com.ixvovik.util.math.expression.tokens.FNCToken;
import com.ixvovik.util.math.expression.tokens.UNIToken;
import com.ixvovik.util.math.expression.tokens.VALToken;
import com.ixvovik.util.math.expression.tokens.VARToken;

/** 调用者的示例: 手工计算 "MAX((base + qty * 0.1) k, 1000)"，然后在公式 "rate" 中引用一个未定义的变量。<br><br>
 */
public class Example
{
	public static void main( String [] args ) throws XExpression
	{
		Environment oEnv = new Environment();
		oEnv.addConstant("base", 1.2);
		oEnv.addVariable("qty", () -> Long.valueOf(3));
		oEnv.addFunction("max", oPars -> Math.max(((Number)oPars[0]).doubleValue(), ((Number)oPars[1]).doubleValue()));
		oEnv.addUnit("k", oValue -> ((Number)oValue).doubleValue() * 1000);
		
		VARToken oBase = new VARToken("base", 5);
		oBase.setVariable(oEnv.getVariable("base"));
		BINToken oAdd = new BINToken(BINToken.ADD, 10);
		VARToken oQty = new VARToken("qty", 12);
		oQty.setVariable(oEnv.getVariable("qty"));
		BINToken oMul = new BINToken(BINToken.MUL, 16);
		VALToken oTenth = new VALToken(0.1, 18);
		
		Object oSum;
		// MUL has precedence 8 and ADD has 7, so the product is taken first: 3 * 0.1 = 0.3, then
		// 1.2 + 0.3 = 1.5.
		if ( oMul.getPrecedence() > oAdd.getPrecedence() )
		{
			Object oProduct = oMul.evaluate(oQty.evaluate(), oTenth.getValue());
			System.out.println("qty * 0.1 = " + oProduct);
			oSum = oAdd.evaluate(oBase.evaluate(), oProduct);
		}
		else
			oSum = oMul.evaluate(oAdd.evaluate(oBase.evaluate(), oQty.evaluate()), oTenth.getValue());
		System.out.println("base + qty * 0.1 = " + oSum);
		
		// The unit callback multiplies by 1000, turning 1.5 into 1500.0.
		Object oThousands = new UNIToken("k", oEnv.getUnit("k"), 23).evaluate(oSum);
		System.out.println("(base + qty * 0.1) k = " + oThousands);
		
		// "MAX" finds the function added as "max" because function names ignore case by default;
		// the call returns Math.max(1500.0, 1000) = 1500.0.
		FNCToken oMax = new FNCToken("MAX", oEnv.getFunction("MAX"), 0);
		oMax.setNumberOfParameters(2);
		System.out.println("MAX(..., 1000) = " + oMax.evaluate(new Object [] { oThousands, new VALToken(1000, 26).getValue() }));
		
		// No "rate" was added, so the token gets null and evaluate throws; the message is printed
		// instead.
		VARToken oRate = new VARToken("rate", 0);
		oRate.setVariable(oEnv.getVariable("rate"));
		try
		{
			oRate.evaluate();
		}
		catch ( XExpression e )
		{
			System.out.println(e.getMessage());
		}
	}
}
