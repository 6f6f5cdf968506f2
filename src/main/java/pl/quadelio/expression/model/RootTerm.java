package pl.quadelio.expression.model;

/**
 * <p>
 * Class represents root of given degree: base<sup>(1/degree)</sup>. It
 * inherits from <code>ExponentiationTerm</code> class.
 * </p>
 * 
 */
public class RootTerm extends ExponentiationTerm {

	/**
	 * Constructor creates root term.
	 * 
	 * @param base
	 *            term under root.
	 * @param degree
	 *            degree of root.
	 */
	public RootTerm(Term base, Term degree) {
		// A root of degree n is stored as the power 1/n; 8$3 evaluates as 8^(1/3) = 2.
		super(base, new FractionTerm(new NumberTerm(1), degree));
	}

	/**
	 * Function returns degree of root.
	 * 
	 * @return degree of root.
	 */
	public Term getDegree() {
		// The cast holds because every RootTerm gets its exponent from the constructor.
		return ((FractionTerm) getExponent()).getDenominator();
	}

	@Override
	protected Term createObject(Term base, Term exponent) {
		// A degree still stands under a non-negative 1, so the root stays a root.
		if (isRootExponent(exponent)) {
			return new RootTerm(base, ((FractionTerm) exponent).getDenominator());
		}
		return super.createObject(base, exponent);
	}
}
