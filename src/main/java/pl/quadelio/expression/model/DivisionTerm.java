/*
 * Chained division of operands in list order. Evaluation folds their numeric values, normalizeSign
 * moves the operands' signs onto the whole term, and toString brackets sums.
 */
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

		// The first operand is the dividend, divided by each of the others: 6:2 gives 3.
		float value = 1;
		boolean dividend = true;

		for (Term term : getTerms()) {
			Term eval = term.evaluate();
			// One operand that does not reduce to a number leaves the whole division unevaluated;
			// with no operands the result is 1.
			if (!(eval instanceof NumberTerm)) {
				return this;
			}

			// A zero divisor follows float rules and gives infinity or NaN, not an exception.
			value = dividend ? ((NumberTerm) eval).getValue() : value / ((NumberTerm) eval).getValue();
			dividend = false;
		}

		if (isNegative()) {
			value = -value;
		}

		return new NumberTerm(value);
	}

	@Override
	public void normalizeSign() {
		boolean negative = false;

		// getTerms copies the list but not the terms, so clearing flags changes the stored
		// operands; in -6:-2 both are cleared and the parity toggles twice, so the sign stays.
		for (Term term : getTerms()) {
			if (term.isNegative()) {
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

	protected AbstractMultiTerm createObject() {
		return new DivisionTerm();
	}
}
