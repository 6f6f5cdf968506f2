package pl.quadelio.expression.model;

/**
 * <p>
 * Class represents set of elements, for example {1,2}.
 * </p>
 * 
 */
public class SetTerm extends AbstractMultiTerm {

	public SetTerm() {
		// Elements are joined by commas; toString adds the braces, as in {1,0}.
		super(",");
	}

	@Override
	public boolean isAbsTheSame(Term term) {

		if (!(term instanceof SetTerm)) {
			return false;
		}

		return super.isAbsTheSame(term);
	}

	@Override
	public String toString() {
		String output = "";
		for (Term term : getTerms()) {
			if (output.length() > 0) {
				output += getText();
			}
			output += term.toString();
		}
		// Braces are added even with no elements, so an empty set prints {}.
		output = "{" + output + "}";
		if (this.isNegative()) {
			output = "-" + output;
		}
		return output;
	}

	/**
	 * An element 0 is a member of the set like any other.
	 */
	@Override
	protected boolean isZero(Term term) {
		return false;
	}

	@Override
	protected AbstractMultiTerm createObject() {
		return new SetTerm();
	}
}
