/*
 * Tests for presentation terms (atoms, intervals, divisibility and other relations, gaps,
 * factorials and conjugates), checked here only for printing, copying and comparison.
 */
package pl.quadelio.expression.model.presentation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import pl.quadelio.expression.model.NumberTerm;
import pl.quadelio.expression.model.Term;
import pl.quadelio.expression.model.VariableTerm;

class PresentationTermTest {

	private static Term x() {
		return new VariableTerm("x");
	}

	private static Term num(float v) {
		return new NumberTerm(v);
	}

	@Test
	void atomPrintsCopiesAndCompares() {
		// An atom of x with subscript 1 and superscript -2; the negative superscript prints in
		// brackets.
		Term atom = new AtomTerm(x(), num(1), num(-2));
		assertEquals("x_1^(-2)", atom.toString());
		Term copy = atom.copy();
		copy.setNegative(true);
		assertEquals("-x_1^(-2)", copy.toString());
		assertEquals("x_1^(-2)", atom.toString());
		assertTrue(atom.isAbsTheSame(copy));
		// Swapping the subscript and the superscript makes the atoms differ.
		assertFalse(atom.isAbsTheSame(new AtomTerm(x(), num(-2), num(1))));
	}

	@Test
	void intervalAndRelationsPrintAndCompare() {
		// The kind sets the brackets: closed-open gives "<" on the left and ")" on the right.
		assertEquals("<1,5)", new IntervalTerm("closed-open", num(1), num(5)).toString());
		assertEquals("(1,5>", new IntervalTerm("open-closed", num(1), num(5)).toString());
		assertFalse(new IntervalTerm("closed", num(1), num(5)).isAbsTheSame(new IntervalTerm("open", num(1), num(5))));

		assertEquals("x|6", new FactorofTerm("factorof", x(), num(6)).toString());
		// The notfactorof kind prints as "!|".
		assertEquals("x!|6", new FactorofTerm("notfactorof", x(), num(6)).toString());
		assertTrue(new FactorofTerm("factorof", x(), num(6)).isAbsTheSame(new FactorofTerm("factorof", x(), num(6))));

		assertEquals("x~=2", new ExtendedRelationTerm("~=", x(), num(2)).toString());
		assertTrue(new ExtendedRelationTerm("||", x(), num(2)).isAbsTheSame(new ExtendedRelationTerm("||", x(), num(2))));
		assertFalse(new ExtendedRelationTerm("||", x(), num(2)).isAbsTheSame(new ExtendedRelationTerm("_|_", x(), num(2))));
	}

	@Test
	void defaultTermBehaviourServesPresentationTerms() {
		Term gap = new GapTerm();
		assertTrue(gap.isAbsTheSame(new GapTerm()));
		// A gap prints as a single space.
		assertEquals(" ", gap.toString());
		Term factorial = new FactorialTerm(x());
		Term copy = factorial.copy();
		copy.setNegative(true);
		assertEquals("x!", factorial.toString());
		// The negated copy prints "-" while the original stays positive.
		assertEquals("-x!", copy.toString());
		Term conjugate = new ConjugateTerm(new VariableTerm("z"));
		conjugate.setNegative(true);
		// The sign goes before the conjugate and the star after it.
		assertEquals("-z*", conjugate.toString());
	}
}
