package pl.quadelio.expression.model;

/**
 * <p>
 * Class represents function as sinus, cosinus or logarithm and inherits from
 * <code>Term</code> class.
 * </p>
 * 
 */
public class FunctionTerm extends Term {

	public enum FunctionType {
		SIN, COS, LOG, LN, CUSTOM,
	}

	private final FunctionType functionType;
	private final Term paramTerm;

	/**
	 * Constructor creates function term.
	 * 
	 * @param name
	 *            name of function
	 * @param param
	 *            parameter (argument) of function.
	 */
	public FunctionTerm(String name, Term param) {
		super(name);

		this.paramTerm = param;
		this.functionType = typeFromName(name);
	}

	@Override
	public Term copy() {

		Term tmp = new FunctionTerm(getText(), paramTerm.copy());
		tmp.setNegative(this.isNegative());
		return tmp;
	}

	/**
	 * Function returns function param.
	 * 
	 * @return function param.
	 */
	public Term getParam() {
		return paramTerm;
	}

	/**
	 * Function returns type of function.
	 * 
	 * @return type of function.
	 */
	public FunctionType getType() {
		return functionType;
	}

	@Override
	public boolean isNumber() {
		return paramTerm.isNumber();
	}

	@Override
	public boolean isAbsTheSame(Term term) {
		if (term instanceof FunctionTerm) {
			// Function names are compared without regard to case, so "Sin" and "sin" count as the
			// same function.
			if (term.getText().compareToIgnoreCase(getText()) == 0) {
				return paramTerm.isAbsTheSame(((FunctionTerm) term).getParam());
			}
		}
		return false;
	}

	@Override
	public String toString() {
		String output = "";

		if (this.isNegative()) {
			output = "-";
		}

		output += getText() + "(" + paramTerm.toString() + ")";

		return output;
	}

	@Override
	public Term transform(ITransform t) {

		Term outputTerm = null, childTerm = null;

		outputTerm = t.process(this);

		if (outputTerm == this) {
			/*
			 * No any action has taken place. We have to check if inside terms
			 * are changed.
			 */
			childTerm = paramTerm.transform(t);

			if (paramTerm != childTerm) {
				// The function is rebuilt from its text, so its type is derived again from the
				// same name.
				outputTerm = new FunctionTerm(getText(), childTerm);
				outputTerm.setNegative(this.isNegative());
			}
		} else {
			/*
			 * we receive another term. Event if it is FunctionTerm we have to
			 * check inside elements
			 */
			outputTerm = outputTerm.transform(t);
		}

		return outputTerm;
	}

	/**
	 * Function returns function type according to name.
	 * 
	 * @param name
	 *            function name.
	 * @return function type.
	 */
	private FunctionType typeFromName(String name) {
		FunctionType type = FunctionType.CUSTOM;

		// Name matching ignores case; any name not listed maps to CUSTOM.
		String lowerCaseName = name.toLowerCase();

		if (lowerCaseName.compareTo("sin") == 0) {
			type = FunctionType.SIN;
		} else if (lowerCaseName.compareTo("cos") == 0) {
			type = FunctionType.COS;
		} else if (lowerCaseName.compareTo("ln") == 0) {
			type = FunctionType.LN;
		} else if (lowerCaseName.compareTo("log") == 0) {
			type = FunctionType.LOG;
		}

		return type;
	}

}
