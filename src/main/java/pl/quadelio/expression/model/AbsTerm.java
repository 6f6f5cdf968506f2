package pl.quadelio.expression.model;

/**
 * <p>
 * Class representing module term. It inherits from <code>Term</code> class.
 * </p>
 * 
 */
public class AbsTerm extends Term {

    private final Term insideTerm;

    /**
     * Constructor creates module (modulus) term.
     * 
     * @param term
     *            inside term.
     */
    public AbsTerm(Term term) {
	super("|");
	this.insideTerm = term;
    }

    @Override
    public Term copy() {

	Term tmp = new AbsTerm(insideTerm.copy());
	tmp.setNegative(this.isNegative());

	return tmp;
    }

    /**
     * Function returns inside term.
     * 
     * @return inside term.
     */
    public Term getInsideTerm() {
	return insideTerm;
    }

    @Override
    public boolean isNumber() {
	return insideTerm.isNumber();
    }

    @Override
    public boolean isAbsTheSame(Term term) {
	if (term instanceof AbsTerm) {
	    AbsTerm abs = (AbsTerm) term;
	    return insideTerm.isAbsTheSame(abs.getInsideTerm());
	}
	return false;
    }

    @Override
    public String toString() {
	String output = "";

	if (this.isNegative()) {
	    output = "-";
	}
	output += "|" + insideTerm.toString() + "|";

	return output;
    }

    @Override
    public Term transform(ITransform t) {

	Term outputTerm = null, childTerm = null;

	// If the transform returns a different term, that result is transformed again, so a transform
	// that keeps producing new terms never stops.
	outputTerm = t.process(this);

	if (outputTerm == this) {
	    /*
	     * No any action has taken place. We have to check if inside terms
	     * are changed.
	     */
	    childTerm = insideTerm.transform(t);

	    // A new node is built only when the child changed, so an unchanged tree comes back as the
	    // same object.
	    if (insideTerm != childTerm) {
		outputTerm = new AbsTerm(childTerm);
		outputTerm.setNegative(this.isNegative());
	    }
	} else {
	    /*
	     * we receive another term. Event if it is AbsTerm we have to check
	     * inside elements
	     */
	    outputTerm = outputTerm.transform(t);
	}

	return outputTerm;
    }
}
