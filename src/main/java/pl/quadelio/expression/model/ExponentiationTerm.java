package pl.quadelio.expression.model;

/**
 * <p>
 * Class represent exponentiation: (baseTerm)<sup>(exponentTerm)</sup> and
 * inherits from <code>Term</code> class.
 * </p>
 * 
 */
public class ExponentiationTerm extends Term {

	private final Term base;
	private final Term exponent;

	public static Term createExponentation(Term base, Term exponent) {

		Term outputTerm;

		// A non-negative exponent of 1/n becomes a root of degree n; -1/n stays a power.
		if (isRootExponent(exponent)) {
			/* exponent is fraction with numerator 1, replace with root */
			outputTerm = new RootTerm(base, ((FractionTerm) exponent).getDenominator());
		} else if (NumberTerm.isOne(exponent)) {
			/* exponent is equal to one, no need to create exponent */
			outputTerm = base;
		} else {
			outputTerm = new ExponentiationTerm(base, exponent);
		}

		return outputTerm;
	}

	/**
	 * Function checks if exponent is 1/n with non-negative sign, so power is root of degree n.
	 * 
	 * @param exponent
	 *            exponent of exponentiation.
	 * @return true if exponent makes root.
	 */
	protected static boolean isRootExponent(Term exponent) {
		return exponent instanceof FractionTerm && !exponent.isNegative()
				&& NumberTerm.isOne(((FractionTerm) exponent).getNumerator());
	}

	/**
	 * Constructor creates exponentiation in general form a<sup>b</sup>.
	 * 
	 * @param base
	 *            base of exponentiation (a).
	 * @param exponent
	 *            exponent of exponentiation (b).
	 */
	public ExponentiationTerm(Term base, Term exponent) {
		super("^");
		this.base = base;
		this.exponent = exponent;
	}

	protected ExponentiationTerm(String text, Term base, Term exponent) {
		super(text);

		this.base = base;
		this.exponent = exponent;
	}

	@Override
	public Term copy() {

		Term tmp = createObject(getBase().copy(), getExponent().copy());
		tmp.setNegative(this.isNegative());
		return tmp;
	}

	/**
	 * Function creates a term of the same kind from the given parts.
	 * 
	 * @param base
	 *            base of exponentiation.
	 * @param exponent
	 *            exponent of exponentiation.
	 * @return new term without sign.
	 */
	protected Term createObject(Term base, Term exponent) {
		return new ExponentiationTerm(base, exponent);
	}

	/**
	 * Function returns exponentiation base.
	 * 
	 * @return base of exponentiation.
	 */
	public Term getBase() {
		return base;
	}

	/**
	 * Function returns exponentiation exponent.
	 * 
	 * @return exponent of exponentiation.
	 */
	public Term getExponent() {
		return exponent;
	}

	@Override
	public Term evaluate() {

		Term outputTerm = this;

		Term baseTerm = getBase().evaluate();
		Term expTerm = getExponent().evaluate();

		if (baseTerm instanceof NumberTerm && expTerm instanceof NumberTerm) {

			float base = ((NumberTerm) baseTerm).getValue();
			float exp = ((NumberTerm) expTerm).getValue();
			// Computed in double and narrowed to float. A negative base with a fractional exponent
			// gives NaN.
			float value = (float) Math.pow(base, exp);

			if (this.isNegative()) {
				value = -value;
			}

			outputTerm = new NumberTerm(value);
		}

		return outputTerm;
	}

	@Override
	public boolean isAbsTheSame(Term term) {
		if (term instanceof ExponentiationTerm) {
			ExponentiationTerm et = (ExponentiationTerm) term;

			if (getBase().isAbsTheSame(et.getBase())
					&& getExponent().isAbsTheSame(et.getExponent())) {
				return true;
			}
			return false;
		}
		return false;
	}

	@Override
	public boolean isNumber() {
		if (base.isNumber() && exponent.isNumber()) {
			return true;
		}
		return false;
	}

	@Override
	public String toString() {
		String output = "";

		if (this.isNegative()) {
			output = "-";
		}
		// Numbers and variables without a sign print bare; everything else is bracketed, so -2^3
		// prints as (-2)^3.
		if (((base instanceof NumberTerm) || (base instanceof VariableTerm))
				&& !base.isNegative()) {
			output += base.toString();
		} else {
			output += "(" + base.toString() + ")";
		}

		output += getText();

		if (((exponent instanceof NumberTerm) || (exponent instanceof VariableTerm))
				&& !exponent.isNegative()) {
			output += exponent.toString();
		} else {
			output += "(" + exponent.toString() + ")";
		}

		return output;
	}

	@Override
	public Term transform(ITransform trans) {

		Term outputTerm = null, term1 = null, term2 = null;

		outputTerm = trans.process(this);

		if (outputTerm == this) {
			/*
			 * No any action has taken place. We have to check if inside terms
			 * are changed.
			 */

			term1 = base.transform(trans);
			term2 = exponent.transform(trans);

			if (term1 != base || term2 != exponent) {
				outputTerm = createObject(term1, term2);
				outputTerm.setNegative(this.isNegative());
			}
		} else {
			/*
			 * we receive another term. Event if it is ExponentiationTerm we
			 * have to check inside elements
			 */
			outputTerm = outputTerm.transform(trans);
		}

		return outputTerm;
	}
}
