/*
 * Disjunction of operands printed with the LaTeX vee symbol; storage, copy and transform come from
 * the group base, which calls createObject to rebuild a disjunction.
 */
package pl.quadelio.expression.model;

import java.util.Iterator;

/**
 * <p>
 * Class representing disjunction of terms.
 * </p>
 * 
 */
public class DisjunctionTerm extends AbstractMultiTerm {

    public DisjunctionTerm() {
	super(" \\vee ");
    }

    @Override
    public boolean isAbsTheSame(Term term) {

	// Stops a conjunction with the same operands from matching.
	if (!(term instanceof DisjunctionTerm)) {
	    return false;
	}

	return super.isAbsTheSame(term);
    }

    @Override
    protected AbstractMultiTerm createObject() {
	return new DisjunctionTerm();
    }

    @Override
    public String toString() {
	String output = "";
	Iterator<Term> it = getTerms().iterator();
	while (it.hasNext()) {
	    Term term = it.next();

	    if (output.length() > 0) {
		output += getText();
	    }
	    // Brackets conjunctions, giving a \vee (b \wedge c).
	    if (term instanceof ConjunctionTerm) {
		output += "(" + term.toString() + ")";
	    } else {
		output += term.toString();
	    }
	}

	if (this.isNegative()) {
	    // Negation prints as "~" here, not the base's "-".
	    output = "~" + output;
	}
	return output;
    }
}
