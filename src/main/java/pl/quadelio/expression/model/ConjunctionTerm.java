/*
 * Conjunction of operands printed with the LaTeX wedge symbol; the group base does storage,
 * copying and transforming, and calls createObject to rebuild a conjunction.
 */
package pl.quadelio.expression.model;

import java.util.Iterator;

/**
 * <p>
 * Class representing conjunction (&#8743;) of terms.
 * </p>
 * 
 */
public class ConjunctionTerm extends AbstractMultiTerm {

    public ConjunctionTerm() {
	super(" \\wedge ");
    }

    @Override
    public boolean isAbsTheSame(Term term) {

	// Without this check a disjunction with the same operands would match, since the base accepts
	// any group.
	if (!(term instanceof ConjunctionTerm)) {
	    return false;
	}

	return super.isAbsTheSame(term);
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
	    // Brackets disjunctions, giving a \wedge (b \vee c).
	    if (term instanceof DisjunctionTerm) {
		output += "(" + term.toString() + ")";
	    } else {
		output += term.toString();
	    }
	}

	if (this.isNegative()) {
	    output = "~" + output;
	}
	return output;
    }

    protected AbstractMultiTerm createObject() {
	return new ConjunctionTerm();
    }
}
