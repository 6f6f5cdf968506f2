package pl.quadelio.expression.model;

/**
 * <p>
 * Class represents union (&#8746;) of sets. A negative member is subtracted
 * from the union.
 * </p>
 * 
 */
public class SetSumTerm extends AbstractMultiTerm {

	public SetSumTerm() {
		// The LaTeX union operator; the parser reads the same text as a keyword.
		super(" \\cup ");
	}

	@Override
	public boolean isAbsTheSame(Term term) {

		if (!(term instanceof SetSumTerm)) {
			return false;
		}

		return super.isAbsTheSame(term);
	}

	@Override
	protected AbstractMultiTerm createObject() {
		return new SetSumTerm();
	}
}
