package pl.quadelio.expression.model;

import java.util.Iterator;

import pl.quadelio.expression.utils.SortProductComparator;

/**
 * <p>
 * Class represents division (multiplication with exponent -1) of terms.
 * </p>
 * 
 */
public class DivisionTerm extends AbstractMultiTerm {

	public DivisionTerm() {
		super(":");
	}

	@Override
	public boolean isAbsTheSame(Term term) {

		if (!(term instanceof DivisionTerm)) {
			return false;
		}

		return super.isAbsTheSame(term);
	}

	@Override
	public Term evaluate() {

		// Starts at 1 and divides by every operand, including the first. With operands 6 and 2
		// this gives 1/6/2, or 1/12.
		float value = 1;

		for (Term term : getTerms()) {
			Term eval = term.evaluate();
			if (!(eval instanceof NumberTerm)) {
				return this;
			}

			// A zero operand gives an infinite float rather than an exception.
			value /= ((NumberTerm) eval).getValue();
		}

		if (isNegative()) {
			value = -value;
		}

		return new NumberTerm(value);
	}

	@Override
	public void normalizeSign() {
		boolean negative = false;

		for (Term term : getTerms()) {
			if (term.isNegative()) {
				// Each negative operand flips the overall sign once; two negatives cancel out.
				negative = !negative;
				term.setNegative(false);
			}
		}

		setNegative(this.isNegative() ^ negative);
	}

	@Override
	public void sort() {
		sortTerms(new SortProductComparator());
	}

	@Override
	public String toString() {
		String output = "";
		Iterator<Term> it = getTerms().iterator();
		while (it.hasNext()) {
			Term term = it.next();

			if (output.length() > 0) {
				output += ":";
			}
			if (term instanceof SumTerm) {
				output += "(" + term.toString() + ")";
			} else {
				output += term.toString();
			}
		}
		if (this.isNegative()) {
			output = "-" + output;
		}
		return output;
	}

	/**
	 * Returns null, so copy() and a changed transform() on a division will fail on a null
	 * reference.
	 */
	protected AbstractMultiTerm createObject() {
		return null;
	}
}
