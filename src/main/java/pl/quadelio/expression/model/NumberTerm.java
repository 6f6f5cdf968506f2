package pl.quadelio.expression.model;

import pl.quadelio.expression.utils.RealNumber;

/**
 * <p>
 * Class represents float value and inherits from <code>Term</code> class.
 * </p>
 * 
 * <p>
 * Be carefully when we create new term because we can lose sign value;
 * </p>
 * 
 */
public class NumberTerm extends Term {

	private final float value;

	public static boolean isZero(Term term) {
		if (term instanceof NumberTerm) {
			if (((NumberTerm) term).getValue() == 0) {
				return true;
			}
		}
		return false;
	}

	public static boolean isOne(Term term) {
		if (term instanceof NumberTerm) {
			// Uses the signed value, so -1 does not count as one.
			if (((NumberTerm) term).getValue() == 1) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Constructor creates numeric term with given text.
	 * 
	 * @param text
	 *            numeric term text.
	 */
	public NumberTerm(String text) {
		super(text);
		// Parsing a negative text keeps the sign in the stored value, unlike the float
		// constructor. For example, "-2" stores -2 with the flag unset.
		this.value = Float.parseFloat(text);
	}

	/**
	 * Function creates numeric term with given absolute value and sign.
	 * 
	 * @param v
	 *            value with sign.
	 */
	public NumberTerm(float v) {
		super(RealNumber.toString(Math.abs(v)));

		// The magnitude is stored separately from the sign flag; getValue joins them again.
		this.value = Math.abs(v);
		this.setNegative(v < 0);
	}

	@Override
	public Term copy() {

		// getValue joins the stored value with the flag, so the copy keeps the signed value.
		return new NumberTerm(getValue());
	}

	/**
	 * Function returns value of this term.
	 * 
	 * @return value with sign.
	 */
	public float getValue() {
		return this.isNegative() ? -value : value;
	}

	@Override
	public boolean isNumber() {
		return true;
	}

	@Override
	public boolean isAbsTheSame(Term term) {
		if (term instanceof NumberTerm) {
			// Compares magnitudes only, so 3 and -3 count as the same.
			float a = Math.abs(((NumberTerm) term).getValue());
			float b = Math.abs(this.getValue());
			if (a == b) {
				return true;
			}
			return false;
		}
		return false;
	}

}
