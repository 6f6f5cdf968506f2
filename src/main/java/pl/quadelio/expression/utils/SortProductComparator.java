/*
 * Orders the factors of a product by kind. Numbers come first, then variables, powers, sums and
 * fractions, and any other kind comes last. Terms of the same kind are ordered by their string
 * form.
 */
package pl.quadelio.expression.utils;

import java.util.Comparator;

import pl.quadelio.expression.model.ExponentiationTerm;
import pl.quadelio.expression.model.FractionTerm;
import pl.quadelio.expression.model.SumTerm;
import pl.quadelio.expression.model.Term;
import pl.quadelio.expression.model.VariableTerm;

public class SortProductComparator implements Comparator<Term> {

	@Override
	public int compare(Term t1, Term t2) {
		int val1 = type2int(t1);
		int val2 = type2int(t2);
		if (val1 == val2) {
			return t1.toString().compareTo(t2.toString());
		}
		else {
			// A higher rank sorts earlier, so a number (100) comes before a variable (90).
			if (val1 > val2) {
				return -1;
			}
			else {
				return 1;
			}
		}
	}

	private int type2int(Term term) {
		if (term.isNumber()) {
			return 100;
		}
		else if (term instanceof VariableTerm) {
			return 90;
		}
		else if (term instanceof ExponentiationTerm) {
			return 80;
		}
		else if (term instanceof SumTerm) {
			return 70;
		}
		else if (term instanceof FractionTerm) {
			return 60;
		}
		return 0;
	}
}
