/*
 * Named number set kept only as its text, so copy rebuilds it from that text.
 */
package pl.quadelio.expression.model;

public class NumberSetTerm extends Term {

    public NumberSetTerm(String text) {
	super(text);
    }

    @Override
    public Term copy() {

	Term tmp = new NumberSetTerm(getText());
	tmp.setNegative(this.isNegative());
	return tmp;
    }

    @Override
    public boolean isAbsTheSame(Term term) {
	if (term instanceof NumberSetTerm) {
	    // Case-sensitive, unlike the ignore-case match of function names.
	    if (term.getText().compareTo(getText()) == 0) {
		return true;
	    }
	    return false;
	}
	return false;
    }
}
