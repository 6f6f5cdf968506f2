package pl.quadelio.expression.model;

/**
 * <p>
 * Class represents relation (=, !=, &gt;, &gt;=, &lt;, &lt;=) between two
 * terms.
 * </p>
 * 
 */
public class RelationTerm extends AbstractPairTerm {

	/**
	 * Each symbol must equal the text of a relation token for the parser to give it a type.
	 */
	public enum RelationType {
		EQUALITY("="), NOT_EQUAL("!="), GREATER_THEN(">"), GREATER_THEN_OR_EQUAL_TO(">="), LESS_THEN("<"),
		LESS_THEN_OR_EQUAL_TO("<=");

		private final String symbol;

		RelationType(String symbol) {
			this.symbol = symbol;
		}
	}

	private final RelationType relationType;

	/**
	 * Constructor creates relation term.
	 * 
	 * @param text
	 *            relation symbol; unknown symbol gives null relation type.
	 * @param left
	 *            left side of relation.
	 * @param right
	 *            right side of relation.
	 */
	public RelationTerm(String text, Term left, Term right) {
		super(text, left, right);

		RelationType type = null;
		// The symbols are distinct, so at most one type matches. Two relations with the same
		// unknown symbol both get null and so compare as the same type.
		for (RelationType t : RelationType.values()) {
			if (t.symbol.equals(text)) {
				type = t;
			}
		}
		this.relationType = type;
	}

	/**
	 * Function returns type of relation.
	 * 
	 * @return type of relation.
	 */
	public RelationType getRelationType() {
		return relationType;
	}

	/**
	 * Function returns left side of relation.
	 * 
	 * @return left term.
	 */
	public Term getLeftTerm() {
		return getFirst();
	}

	/**
	 * Function returns right side of relation.
	 * 
	 * @return right term.
	 */
	public Term getRightTerm() {
		return getSecond();
	}

	@Override
	public Term copy() {

		// Both sides are copied, so a change to a side of the copy leaves this relation as it is.
		Term tmp = createObject(getFirst().copy(), getSecond().copy());
		tmp.setNegative(this.isNegative());
		return tmp;
	}

	@Override
	public boolean isAbsTheSame(Term term) {
		if (term instanceof RelationTerm) {
			RelationTerm rt = (RelationTerm) term;
			// The signs of the sides are not compared, but their order is: x<1 differs from 1<x.
			return rt.getRelationType() == getRelationType() && getFirst().isAbsTheSame(rt.getLeftTerm())
					&& getSecond().isAbsTheSame(rt.getRightTerm());
		}
		return false;
	}

	@Override
	protected AbstractPairTerm createObject(Term term1, Term term2) {
		return new RelationTerm(getText(), term1, term2);
	}
}
