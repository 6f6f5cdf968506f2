package pl.quadelio.expression.model;

/**
 * <p>
 * Base class of all terms. Term holds its text (symbol or name) and its sign.
 * </p>
 *
 */
public abstract class Term implements Cloneable {

	private final String text;
	/**
	 * The sign is kept apart from the text and starts as false, so a new term is positive.
	 */
	private boolean negative;

	protected Term(String text) {
		this.text = text;
	}

	/**
	 * Function returns text (symbol or name) of term.
	 * 
	 * @return text of term.
	 */
	public String getText() {
		return text;
	}

	/**
	 * Function returns sign of term.
	 * 
	 * @return true if term is negative.
	 */
	public boolean isNegative() {
		return negative;
	}

	/**
	 * Function sets sign of term.
	 * 
	 * @param negative
	 *            true makes term negative.
	 */
	public void setNegative(boolean negative) {
		this.negative = negative;
	}

	/**
	 * Function checks if term can be evaluated to number.
	 * 
	 * @return true if term is number.
	 */
	public boolean isNumber() {
		return false;
	}

	/**
	 * Function evaluates term.
	 * 
	 * @return evaluated term, or this term when it can not be evaluated.
	 */
	public Term evaluate() {
		return this;
	}

	/**
	 * Function moves signs of inside terms to this term.
	 */
	public void normalizeSign() {
	}

	/**
	 * Function sorts inside terms.
	 */
	public void sort() {
	}

	/**
	 * Function creates term of the same class with the same parts and sign.
	 * 
	 * @return copy of term.
	 */
	public Term copy() {
		try {
			// Object.clone is shallow. A term holding parts must override copy, as RelationTerm
			// does, or the copy shares those parts.
			return (Term) clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Function checks if term is the same as this one, sign not counted.
	 * 
	 * @param term
	 *            compared term.
	 * @return true if term is of the same class and has the same text.
	 */
	public boolean isAbsTheSame(Term term) {
		// The classes must match exactly: a VariableTerm x differs from a NumberSetTerm x. The
		// sign is not compared.
		return term != null && term.getClass() == getClass() && text.equals(term.getText());
	}

	/**
	 * Function transforms term with given transform.
	 * 
	 * @param t
	 *            transform.
	 * @return transformed term, or this term when nothing has changed.
	 */
	public Term transform(ITransform t) {
		// The transform may return this term, another term or null; null is returned as it is.
		Term outputTerm = t.process(this);

		// Another term is transformed again, as in AbsTerm.transform.
		if (outputTerm != this && outputTerm != null) {
			outputTerm = outputTerm.transform(t);
		}
		return outputTerm;
	}

	@Override
	public String toString() {
		// A negative term prints with a leading minus, as in -x.
		return (negative ? "-" : "") + text;
	}
}
