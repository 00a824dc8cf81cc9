/*
 * Evaluates a boolean rule string against a ParameterBean context with a small recursive-descent
 * parser that reads one token at a time. evaluate pads and resets the input and reads the first
 * token; evalExp1 folds AND/OR, evalExp2 handles parentheses, and atom compares a left operand, an
 * operator and a right operand. Every step shares the exp, expIdx, token, tokType, tokDataType and
 * context fields, which evaluate guards by being synchronized on the single shared instance.
 */
package workflow.ext.expr;

import java.util.ArrayList;
import java.util.List;

import workflow.locale.MessageFormat;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowProcessvariableVO;

public class Parser {

	// Token Types
	final int NONE = 0;

	final int DELIMITER = 1;

	/**
	 * Token written with a leading '^'; getToken strips the prefix and findVar looks the name up
	 * in the context.
	 */
	final int VARIABLE = 2;
	
	/**
	 * Token written with a leading '~', resolved through the context's decision values.
	 */
	final int DECISION = 3;

	/**
	 * Any other word that is not an operator, used as a literal right-hand operand.
	 */
	final int DATA = 4;

	// Data Types
	final int STRING = 0;

	/**
	 * tokDataType is set while resolving the left operand and reused to convert the right, so a
	 * literal becomes a Double only when the left side is numeric.
	 */
	final int NUMBER = 1;

	final int DATE = 2;

	// Error Types
	final int SYNTAX = 0;

	/**
	 * Error codes index straight into the message array in handleErr.
	 */
	final int UNBALPARENS = 1;

	final int NOEXP = 2;

	// Expression end
	final String EOE = "\0";

	private String exp;

	/**
	 * Position of the next unread character in exp.
	 */
	private int expIdx;

	private String token;

	private int tokType;

	private int tokDataType;

	private ParameterBean context;

	private static Parser instance;

	/**
	 * Order matters because atom switches on indexOf, e.g. "<=" is index 3; AND, OR and the
	 * parentheses sit past the comparison cases.
	 */
	private static List<String> delim = new ArrayList<String>();

	static {
		delim.add("=");
		delim.add("!=");
		delim.add("<");
		delim.add("<=");
		delim.add(">");
		delim.add(">=");
		delim.add("IN");
		delim.add("INCLUDE");
		delim.add("AND");
		delim.add("OR");
		delim.add("(");
		delim.add(")");
	}

	private Parser() {
	}

	public static Parser getInstance() {
		if (instance == null) {
			instance = new Parser();
		}

		return instance;
	}

	public synchronized boolean evaluate(String expstr, ParameterBean context)
			throws ParserException {
		this.context = context;
		// The pattern adds one trailing space, e.g. "^a = 1" becomes "^a = 1 ", so the last word
		// ends in whitespace and getToken's check after a word stays in range.
		exp = MessageFormat.format("{0} ", expstr.trim());
		expIdx = 0;
		getToken();
		// Empty or all-whitespace input gives EOE at once.
		if (token.equals(EOE)) {
			handleErr(NOEXP); // no expression present
		}

		return evalExp1();
	}

	private boolean evalExp1() throws ParserException {
		boolean result, partialResult;
		char op;
		result = evalExp2();
		// AND and OR share one precedence level and apply left to right, so "x OR y AND z"
		// evaluates as (x OR y) AND z.
		while ((token.equals("AND")) || (token.equals("OR"))) {
			op = token.charAt(0);
			getToken();
			partialResult = evalExp2();
			switch (op) {
			case 'O':
				// The right side has already been parsed, since its tokens must be consumed either
				// way.
				result = result | partialResult;
				break;
			case 'A':
				result = result & partialResult;
				break;
			}
		}

		return result;
	}

	// Process parenthesized expression.
	private boolean evalExp2() throws ParserException {
		boolean result;
		if (token.equals("(")) {
			getToken();
			result = evalExp1();
			if (!token.equals(")"))
				handleErr(UNBALPARENS);
			// Skip the closing ')'.
			getToken();
		} else
			result = atom();
		return result;
	}

	// Get result of rule.
	private boolean atom() throws ParserException {
		boolean result = false;
		Object lVal = null;
		Object rVal = null;
		// The left operand must be a variable or decision; passing -1 lets it set tokDataType.
		switch (tokType) {
		case VARIABLE:
			lVal = findVar(token, -1);
			break;
		case DECISION:
			lVal = findDec(token, -1);
			break;
		default:
			handleErr(SYNTAX); // Syntax Error
		}
		getToken();
		String op = token;
		getToken();
		// The right operand is converted with the left side's type, e.g. a numeric ^amount against
		// "100" gives Double 100.0.
		switch (tokType) {
		case VARIABLE:
			rVal = findVar(token, tokDataType);
			break;
		case DECISION:
			rVal = findDec(token, tokDataType);
			break;
		case DATA:
			rVal = findData(token, tokDataType);
			break;
		default:
			handleErr(SYNTAX); // Syntax Error
		}
		// Unknown words give -1, and AND, OR and parentheses give 8 to 11, so all reach the syntax
		// error.
		int index = delim.indexOf(op);
		switch (index) {
		case 0:// "="
			result = (lVal == null) ? (rVal == null) : lVal.equals(rVal);
			break;
		case 1:// "!="
			result = (lVal == null) ? (rVal != null) : !lVal.equals(rVal);
			break;
		case 2:// "<"
			// A null left is less than a non-null right; nothing is less than a null right.
			if (lVal == null)
				result = true;
			if (rVal == null)
				result = false;
			if (lVal != null && rVal != null)
				result = ((Comparable) lVal).compareTo((Comparable) rVal) < 0;
			break;
		case 3:// "<="
			if (lVal == null)
				result = true;
			if (rVal == null && lVal != null)
				result = false;
			if (lVal != null && rVal != null)
				result = ((Comparable) lVal).compareTo((Comparable) rVal) <= 0;
			break;
		case 4:// ">"
			if (lVal == null)
				result = false;
			if (rVal == null && lVal != null)
				result = true;
			if (lVal != null && rVal != null)
				result = ((Comparable) lVal).compareTo((Comparable) rVal) > 0;
			break;
		case 5:// ">="
			// Null on both sides or on the right makes >= true; a null left with a non-null right
			// makes it false.
			if (lVal == null) {
				if (rVal == null)
					result = true;
				else
					result = false;
			}
			if (rVal == null)
				result = true;
			if (lVal != null && rVal != null)
				result = ((Comparable) lVal).compareTo(rVal) >= 0;
			break;
		case 6:// "IN"
			if ((lVal == null) || (rVal == null)) {
				result = false;
			} else if (lVal instanceof String && rVal instanceof String) {
				// True when the left text occurs inside the right, e.g. "b" IN "abc".
				result = ((String) rVal).indexOf((String) lVal) >= 0;
			} else {
				result = false;
			}
			break;
		case 7:// "INCLUDE"
			if ((lVal == null) || (rVal == null)) {
				result = false;
			} else if (lVal instanceof String && rVal instanceof String) {
				result = ((String) lVal).indexOf((String) rVal) >= 0;
			} else {
				result = false;
			}
			break;
		default:
			handleErr(SYNTAX); // Syntax Error
		}
		// Advance past the right operand so the caller sees AND, OR, ')' or EOE.
		getToken();
		return result;
	}

	// Get value of variable
	private Object findVar(String vname, int type) throws ParserException {
		FlowProcessvariableVO vo = context.getVariable(vname);
		// Only a left operand reads the declared datatype; exactly "String" and "date" are
		// matched, anything else is numeric.
		if (type == -1) {
			String dataType = vo.getDatatype();
			if (dataType.equals("String")) {
				tokDataType = STRING;
			} else if (dataType.equals("date")) {
				tokDataType = DATE;
			} else {
				tokDataType = NUMBER;
			}
		}
		switch (tokDataType) {
		case STRING:
			return vo.getValue();
		case NUMBER:
			// Non-numeric text makes the Double constructor throw NumberFormatException.
			return (vo.getValue() == null) ? null : new Double(vo.getValue());
		case DATE:
			return vo.getValue();
		default:
			handleErr(SYNTAX);
		}

		return null;
	}

	private Object findDec(String dname, int type) throws ParserException {
		if (type == -1) {
			// A decision on the left always makes the comparison string-based.
			tokDataType = STRING;
		}
		return context.getDecisionValue(dname);
	}

	private Object findData(String data, int type) throws ParserException {
		switch (tokDataType) {
		case STRING:
			return data;
		case NUMBER:
			return (data == null) ? null : new Double(data);
		case DATE:
			return data;
		default:
			handleErr(SYNTAX);
		}

		return null;
	}

	// Handle Error
	private void handleErr(int error) throws ParserException {
		String err[] = { "Syntax Error", "Unbalanced Parentheses",
				"No Expression Present", "Division by Zero" };
		throw new ParserException(err[error]);
	}

	// Obtain an Expression token
	private void getToken() {
		tokType = NONE;
		token = "";
		if (expIdx == exp.length()) {
			token = EOE;
			return;
		}
		// skip over white space
		while (expIdx < exp.length() && Character.isWhitespace(exp.charAt(expIdx))) {
			expIdx++;
		}
		// trailing whitespace ends expression
		if (expIdx == exp.length()) {
			token = EOE;
			return;
		}
		// get rule /expression/parentheses
		if ('(' == exp.charAt(expIdx) || ')' == exp.charAt(expIdx)) {
			token += exp.charAt(expIdx);
			expIdx++;
		}else{
			// A word runs to whitespace or ')', so "1)" splits into "1" and ")".
			while (expIdx < exp.length() 
					&& !Character.isWhitespace(exp.charAt(expIdx)) 
					&& ')' != exp.charAt(expIdx)) {
				token += exp.charAt(expIdx);
				expIdx++;
			}
			// Consume the single space that ended the word.
			if(Character.isWhitespace(exp.charAt(expIdx))){
				//eat up the extra space
				expIdx++;
			}
		}
		
		// Operators are checked first, so "AND" can never be literal data.
		if (isDelim(token)) {
			tokType = DELIMITER;
		}else if (isVariable(token)) {
			token = token.substring(1); //get rid of '^' in front
			tokType = VARIABLE;
		}else if (isDecision(token)){
			token = token.substring(1); //get rid of '~' in front
			tokType = DECISION;
		}else{
			tokType = DATA;
		}
	}

	// Returns true if token is a delimiter.
	private boolean isDelim(String token) {
		if (delim.contains(token)) {
			return true;
		}
		return false;
	}

	// Returns true if token is a variable
	private boolean isVariable(String token) {
		if ((token.indexOf("^") == 0)) {
			return true;
		}
		return false;
	}
	
	// Returns true if token is a decision
	private boolean isDecision(String token) {
		if ((token.indexOf("~") == 0)) {
			return true;
		}
		return false;
	}
}
