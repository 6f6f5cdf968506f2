/*
 * Membership relation "element \in set" built from two child terms. transform first offers the
 * whole relation to the transform; if that returns it unchanged, both children are transformed,
 * and a new relation is built only when either comes back as a different object, keeping the sign.
 */
package pl.quadelio.expression.model;

public class InTerm extends Term {

    private final Term element;
    private final Term set;

    public InTerm(Term element, Term set) {
	super(" \\in ");

	this.element = element;
	this.set = set;
    }

    @Override
    public Term copy() {

	Term tmp = new InTerm(element.copy(), set.copy());
	tmp.setNegative(this.isNegative());
	return tmp;
    }

    public Term getElement() {
	return element;
    }

    public Term getSet() {
	return set;
    }

    @Override
    public boolean isNumber() {
	// A relation is never numeric, whatever its children are.
	return false;
    }

    @Override
    public boolean isAbsTheSame(Term term) {
	if (term instanceof InTerm) {
	    InTerm ft = (InTerm) term;
	    if (element.isAbsTheSame(ft.getElement())
		    && set.isAbsTheSame(ft.getSet())) {
		return true;
	    }
	    return false;
	}
	return false;
    }

    @Override
    public String toString() {
	return element.toString() + getText() + set.toString();
    }

    @Override
    public Term transform(ITransform t) {

	Term outputTerm = null, firstTerm = null, secondTerm = null;

	// If process returns another term, that term is transformed again, so its own children are
	// visited too.
	outputTerm = t.process(this);

	if (outputTerm == this) {
	    /*
	     * No any action has taken place. We have to check if inside terms
	     * are changed.
	     */
	    firstTerm = element.transform(t);
	    secondTerm = set.transform(t);

	    if (firstTerm != element || (secondTerm != set)) {
		outputTerm = new InTerm(firstTerm, secondTerm);
		outputTerm.setNegative(this.isNegative());
	    }
	} else {
	    /*
	     * we receive another term. Event if it is InTerm we have to check
	     * inside elements
	     */
	    outputTerm = outputTerm.transform(t);
	}

	return outputTerm;
    }
}
