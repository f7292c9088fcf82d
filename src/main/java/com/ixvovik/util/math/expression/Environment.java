/*
 * Keeps the named variables, constants, functions and units that an expression can refer to, each
 * in its own HashMap. Every add and lookup first passes the name through a per-kind case rule,
 * which lower-cases it when that kind ignores case. Set the case flags before adding entries: a
 * name stored under one setting may not be found under the other. For example, "Sin" added while
 * function case is ignored is stored as "sin", and getFunction("Sin") returns null after
 * setIgnoreCaseOfFunName(false).
 */
package com.ixvovik.util.math.expression;

import com.ixvovik.util.math.expression.ext.IdentifierExtChecker;
import com.ixvovik.util.math.expression.skeleton.FunctionCB;
import com.ixvovik.util.math.expression.skeleton.UnitCB;
import com.ixvovik.util.math.expression.skeleton.VariableCB;

import java.util.HashMap;
import java.util.Map;

/**
 * 表示表达式的运行环境
 */
public class Environment {
	/**
	 * Holds both constants and variables. Values are String, Double or Long for constants and
	 * VariableCB for variables, so adding either kind under a name already used replaces the
	 * earlier entry.
	 */
	private HashMap<String, Object> oVariables;
	private HashMap<String, FunctionCB> oFunctions;
	private HashMap<String, UnitCB> oUnits;
	
	//标识表达式解析过程中是否忽略变量名的大小写，默认是false
	private boolean isIgnoreCaseOfVarName = false;
	
	//标识表达式解析过程中是否忽略函数名的大小写，默认是true
	private boolean isIgnoreCaseOfFunName = true;
	
	//标识表达式解析过程中是否忽略单位名的大小写，默认是true
	private boolean isIgnoreCaseOfUntName = true;
	
	private IdentifierExtChecker identifierExtChecker;
	
	/**
	 * 默认构造函数
	 */
	public Environment()
	{
		oVariables = new HashMap<String,Object>();
		oFunctions = new HashMap<String,FunctionCB>();
		oUnits = new HashMap<String,UnitCB>();
	}
	
	/**
	 * With case ignored, a null name throws NullPointerException. With case kept, it is passed on,
	 * and HashMap takes it as a key.
	 */
	private String handleVarName(String sName) {
		if(isIgnoreCaseOfVarName)
			return sName.toLowerCase();
		else
			return sName;
	};
	
	private String handleFunName(String sName) {
		if(isIgnoreCaseOfFunName)
			return sName.toLowerCase();
		else
			return sName;
	};
	
	private String handleUntName(String sName) {
		if(isIgnoreCaseOfUntName)
			return sName.toLowerCase();
		else
			return sName;
	};
	
	/**
	 * 添加变量
	 * @param sName 变量名称
	 * @param oValue 变量的值
	 */
	private void setVariable(String sName, Object oValue) {
		sName = handleVarName(sName);
		oVariables.put(sName, oValue);
	}

	/**
	 * 添加常量
	 * @param sName 变量名称
	 * @param sValue 变量的值
	 */
	public void addConstant(String sName, String sValue) {
		setVariable(sName, sValue);
	}
	
	/**
	 * 添加常量
	 * @param sName 变量名称
	 * @param fValue 变量的值
	 */
	public void addConstant(String sName, double fValue) {
		// Boxed as Double so a number and a String value can share the same Object-valued map.
		setVariable(sName, Double.valueOf(fValue));
	}

	/**
	 * 添加常量
	 * @param sName 变量名称
	 * @param dValue 变量的值
	 */
	public void addConstant(String sName, long dValue) {
		setVariable(sName, Long.valueOf(dValue));
	}

	/**
	 * 添加变量
	 * @param sName 变量名称
	 * @param oVariable 变量的值
	 */
	public void addVariable(String sName, VariableCB oVariable) {
		setVariable(sName, oVariable);
	}

	/**
	 * 获得环境中的所有变量
	 */
	public Map<String, Object> getVariables() {
		// Returns the map field itself, so changes made through it change this environment. Keys
		// in it are already case-normalized.
		return oVariables;
	}
	
	/**
	 * 获得环境中的所有单位
	 */
	public Map<String, UnitCB> getUnits() {
		return oUnits;
	}

	/**
	 * 获得环境中的所有函数
	 */
	public Map<String, FunctionCB> getFunctions() {
		return oFunctions;
	}
	
	/**
	 * 获得变量的值
	 * @param sName 变量名称
	 */
	public Object getVariable(String sName) {
		sName = handleVarName(sName);
		return oVariables.get(sName);
	};

	/**
	 * 获得单位对象
	 * @param sName 单位名称
	 */
	public UnitCB getUnit(String sName) {
		sName = handleUntName(sName);
		return oUnits.get(sName);
	};
	
	/**
	 * 获得函数定义
	 * @param sName 函数名称
	 */
	public FunctionCB getFunction(String sName) {
		sName = handleFunName(sName);
		return oFunctions.get(sName);
	};
	
	/**
	 * 添加自定义函数
	 * @param sName 函数名称
	 * @param oFunction 函数定义
	 */
	public void addFunction(String sName, FunctionCB oFunction) {
		sName = handleFunName(sName);
		oFunctions.put(sName, oFunction);
	};

	/**
	 * 添加自定义单位
	 * @param sName 单位名称
	 * @param oUnit 单位定义
	 */
	public void addUnit(String sName, UnitCB oUnit) {
		sName = handleUntName(sName);
		oUnits.put(sName, oUnit);
	};

	/**
	 * Defaults to true, so "SIN", "Sin" and "sin" all reach the same function unless this is
	 * turned off before functions are added.
	 */
	public boolean isIgnoreCaseOfFunName() {
		return isIgnoreCaseOfFunName;
	}

	public void setIgnoreCaseOfFunName(boolean bIgnoreFunNameCase) {
		this.isIgnoreCaseOfFunName = bIgnoreFunNameCase;
	}

	public boolean isIgnoreCaseOfUntName() {
		return isIgnoreCaseOfUntName;
	}

	public void setIgnoreCaseOfUntName(boolean bIgnoreUntNameCase) {
		this.isIgnoreCaseOfUntName = bIgnoreUntNameCase;
	}

	public boolean isIgnoreCaseOfVarName() {
		return isIgnoreCaseOfVarName;
	}

	public void setIgnoreCaseOfVarName(boolean bIgnoreVarNameCase) {
		this.isIgnoreCaseOfVarName = bIgnoreVarNameCase;
	}

	/**
	 * Null until set. This class only stores and returns it.
	 */
	public IdentifierExtChecker getIdentifierExtChecker() {
		return identifierExtChecker;
	}

	public void setIdentifierExtChecker(IdentifierExtChecker identifierExtChecker) {
		this.identifierExtChecker = identifierExtChecker;
	}
}
