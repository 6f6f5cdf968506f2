package pl.quadelio.expression.model;

/**
 * <p>
 * Class represents fraction: (numerator)/(denominator) and inherits from
 * <code>Term</code> class.
 * </p>
 * 
 */
public class FractionTerm extends Term {

	private final Term numerator;
	private final Term denominator;

	/**
	 * Constructor create fraction.
	 * 
	 * @param num
	 *            numerator of fraction.
	 * @param denom
	 *            denominator of fraction.
	 */
	public FractionTerm(Term num, Term denom) {
		super("/");

		this.numerator = num;
		this.denominator = denom;
	}

	public FractionTerm(String symbol, Term num, Term denom) {
		super(symbol);

		this.numerator = num;
		this.denominator = denom;
	}

	@Override
	public Term copy() {

		// copy and transform rebuild with this fraction's symbol, so 6:2 stays 6:2.
		Term tmp = new FractionTerm(getText(), numerator.copy(), denominator.copy());
		tmp.setNegative(this.isNegative());
		return tmp;
	}

	/**
	 * Function returns denominator part of fraction.
	 * 
	 * @return denominator of fraction.
	 */
	public Term getDenominator() {
		return denominator;
	}

	/**
	 * Function returns numerator part of fraction.
	 * 
	 * @return numerator of fraction.
	 */
	public Term getNumerator() {
		return numerator;
	}

	@Override
	public Term evaluate() {

		Term output = this;

		Term numerator = getNumerator().evaluate();
		Term denominator = getDenominator().evaluate();

		if (numerator instanceof NumberTerm && denominator instanceof NumberTerm) {

			float up = ((NumberTerm) numerator).getValue();
			float down = ((NumberTerm) denominator).getValue();

			// A zero denominator gives an infinite or NaN float and does not throw.
			float frac = up / down;
			if (this.isNegative()) {
				frac = -frac;
			}

			output = new NumberTerm(frac);
		}

		return output;
	}

	@Override
	public boolean isNumber() {
		if (numerator.isNumber() && denominator.isNumber()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean isAbsTheSame(Term term) {
		if (term instanceof FractionTerm) {
			FractionTerm ft = (FractionTerm) term;
			if (numerator.isAbsTheSame(ft.getNumerator())
					&& denominator.isAbsTheSame(ft.getDenominator())) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * Function to normalize sign in element.
	 */
	@Override
	public void normalizeSign() {
		// Moves the signs of the numerator and denominator onto the fraction. Both negative cancel
		// out: -a/-b becomes a/b.
		if (numerator.isNegative()) {
			setNegative(!this.isNegative());
			numerator.setNegative(false);
		}
		if (denominator.isNegative()) {
			setNegative(!this.isNegative());
			denominator.setNegative(false);
		}
	}

	@Override
	public String toString() {
		String output;

		// Only multi-term parts are bracketed, so an exponent or another fraction inside prints
		// without brackets.
		if (numerator instanceof AbstractMultiTerm) {
			output = "(" + numerator.toString() + ")";
		} else {
			output = numerator.toString();
		}

		output += getText();

		if (denominator instanceof AbstractMultiTerm) {
			output += "(" + denominator.toString() + ")";
		} else {
			output += denominator.toString();
		}

		if (this.isNegative()) {
			output = "-" + output;
		}

		return output;
	}

	@Override
	public Term transform(ITransform t) {

		Term outputTerm = null, upTerm = null, downTerm = null;

		outputTerm = t.process(this);

		if (outputTerm == this) {
			/*
			 * No any action has taken place. We have to check if inside terms
			 * are changed.
			 */
			upTerm = numerator.transform(t);
			downTerm = denominator.transform(t);

			if (upTerm != numerator || downTerm != denominator) {
				outputTerm = new FractionTerm(getText(), upTerm, downTerm);
				outputTerm.setNegative(this.isNegative());
			}
		} else {
			/*
			 * we receive another term. Event if it is FractionTerm we have to
			 * check inside elements
			 */
			outputTerm = outputTerm.transform(t);
		}

		return outputTerm;
	}
}
