/*
 * Holds a truth value whose negative flag works as logical negation, so getValue of a negated TRUE
 * returns false.
 */
package pl.quadelio.expression.model;

public class BooleanTerm extends Term {

    private final boolean value;

    public BooleanTerm(String text) {
	super(text);

	// Any text other than TRUE in any letter case, for example "yes", gives false.
	value = text.compareToIgnoreCase("TRUE") == 0;
    }

    public BooleanTerm(boolean v) {
	super(v ? "TRUE" : "FALSE");

	value = v;
    }

    @Override
    public Term copy() {

	Term tmp = new BooleanTerm(value);
	tmp.setNegative(isNegative());
	return tmp;
    }

    public boolean getValue() {
	return isNegative() ? !value : value;
    }

    @Override
    public boolean isAbsTheSame(Term term) {
	if (term instanceof BooleanTerm) {
	    // Compares both raw values, so the sign is ignored on both sides.
	    if (value == ((BooleanTerm) term).value) {
		return true;
	    }
	    return false;
	}
	return false;
    }

}
