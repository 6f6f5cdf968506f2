/*
 * Models a product of factors held in the AbstractMultiTerm list and printed joined by "*".
 * evaluate multiplies the evaluated factors into one float. toString puts sum factors in brackets,
 * so 2*(x+1) does not read as 2*x+1.
 */
package pl.quadelio.expression.model;

import pl.quadelio.expression.utils.SortProductComparator;

/**
 * <p>
 * Class represents product of terms.
 * </p>
 * 
 */
public class ProductTerm extends AbstractMultiTerm {

	public ProductTerm() {
		super("*");
	}

	@Override
	public boolean isAbsTheSame(Term term) {

		if (!(term instanceof ProductTerm)) {
			return false;
		}

		return super.isAbsTheSame(term);
	}

	@Override
	public Term evaluate() {

		// Starting at 1 means an empty product evaluates to 1, or to -1 when the product is
		// negative.
		float value = 1;

		for (Term term : getTerms()) {
			Term eval = term.evaluate();
			// A single factor that is no number, such as a variable, leaves the product
			// unevaluated, and the same object is returned.
			if (!(eval instanceof NumberTerm)) {
				return this;
			}
			value *= ((NumberTerm) eval).getValue();
		}

		// Each factor's sign reaches value through its own evaluate, so the product's own sign is
		// applied only once, here.
		if (isNegative()) {
			value = -value;
		}

		return new NumberTerm(value);
	}

	@Override
	public void sort() {
		sortTerms(new SortProductComparator());
	}

	@Override
	public String toString() {
		String output = "";
		for (Term term : getTerms()) {
			if (output.length() > 0) {
				output += getText();
			}
			// Only sums need brackets; a negative factor prints its own "-" right after the "*",
			// as in 2*(x+1)*-1.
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
	 * A factor turned into 0 stays in the product, so the product becomes 0.
	 */
	@Override
	protected boolean isZero(Term term) {
		return false;
	}

	@Override
	protected AbstractMultiTerm createObject() {
		return new ProductTerm();
	}
}
