/*
 * Models a sum in which a negative member stands for subtraction, so no separate minus operator
 * exists. evaluate adds the evaluated members. toString leaves out the "+" before negative
 * members, so members x and negative 1 print as x-1.
 */
package pl.quadelio.expression.model;

import pl.quadelio.expression.utils.SortSumComparator;

/**
 * <p>
 * Class represents sum of terms.
 * </p>
 * 
 */
public class SumTerm extends AbstractMultiTerm {

	public SumTerm() {
		super("+");
	}

	@Override
	public boolean isAbsTheSame(Term term) {

		if (!(term instanceof SumTerm)) {
			return false;
		}

		return super.isAbsTheSame(term);
	}

	@Override
	public Term evaluate() {

		// Starting at 0 means an empty sum evaluates to 0, and any member that is no number
		// returns this sum unevaluated.
		float value = 0;

		for (Term term : getTerms()) {
			Term eval = term.evaluate();
			if (!(eval instanceof NumberTerm)) {
				return this;
			}
			value += ((NumberTerm) eval).getValue();
		}

		if (isNegative()) {
			value = -value;
		}

		return new NumberTerm(value);
	}

	@Override
	public void sort() {
		sortTerms(new SortSumComparator());
	}

	@Override
	public String toString() {
		String output = "";
		for (Term term : getTerms()) {
			// A negative member prints its own "-", so no "+" is put before it.
			if ((output.length() > 0) && !term.isNegative()) {
				output += getText();
			}
			// Only a positive nested sum is bracketed here, because a negative one prints its own
			// "-(...)", so x with a negated x+1 gives x-(x+1).
			if ((term instanceof SumTerm) && !term.isNegative()) {
				output += "(" + term.toString() + ")";
			} else {
				output += term.toString();
			}
		}
		if (this.isNegative()) {
			// The bracket keeps the sign on the whole sum, so it prints -(x+1) and not -x+1.
			output = "-(" + output + ")";
		}
		return output;
	}

	@Override
	protected AbstractMultiTerm createObject() {
		return new SumTerm();
	}
}
