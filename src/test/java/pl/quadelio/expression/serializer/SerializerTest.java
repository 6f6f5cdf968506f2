/*
 * Checks that expression trees built from model terms render to the expected LaTeX through a
 * shared LatexSerializer and to a bracketed object form through the static
 * ObjectSerializer.toString. Each test builds its tree bottom-up and compares both strings.
 */
package pl.quadelio.expression.serializer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import pl.quadelio.expression.model.AbstractMultiTerm;
import pl.quadelio.expression.model.ExponentiationTerm;
import pl.quadelio.expression.model.FractionTerm;
import pl.quadelio.expression.model.InTerm;
import pl.quadelio.expression.model.NumberSetTerm;
import pl.quadelio.expression.model.NumberTerm;
import pl.quadelio.expression.model.ProductTerm;
import pl.quadelio.expression.model.RelationTerm;
import pl.quadelio.expression.model.RootTerm;
import pl.quadelio.expression.model.SumTerm;
import pl.quadelio.expression.model.Term;
import pl.quadelio.expression.model.VariableTerm;

class SerializerTest {

	private final LatexSerializer latex = new LatexSerializer();

	/**
	 * Adds the terms in argument order, which fixes the operand order in the output, and returns
	 * the same group so calls can nest inline.
	 */
	private static AbstractMultiTerm group(AbstractMultiTerm group, Term... terms) {
		for (Term term : terms) {
			group.addTerm(term);
		}
		return group;
	}

	@Test
	void serializesFractionOfProductAndPower() {
		Term power = new ExponentiationTerm(group(new SumTerm(), new NumberTerm(3), new NumberTerm(4)), new NumberTerm(2));
		Term term = new FractionTerm(group(new ProductTerm(), new NumberTerm(2), power), new NumberTerm(7));

		// The sum base gets parentheses in LaTeX, and the product's factors are joined by a space
		// rather than the * of the object form.
		assertEquals("\\frac{2 (3+4)^{2}}{7}", latex.serialize(term));
		assertEquals("Frac{Product{2*Exp{Sum{3+4}}{2}}}{7}", ObjectSerializer.toString(term));
	}

	@Test
	void serializesRelationAndRoot() {
		Term relation = new RelationTerm(">=", group(new SumTerm(), new VariableTerm("x"), new NumberTerm(1)), new NumberTerm(3));
		assertEquals("x+1 \\geq 3", latex.serialize(relation));
		assertEquals("Sum{x+1} >= 3", ObjectSerializer.toString(relation));

		Term root = new RootTerm(new NumberTerm(8), new NumberTerm(3));
		// The second constructor argument, 3, is the index, written in square brackets before the
		// radicand 8.
		assertEquals("\\sqrt[3]{8}", latex.serialize(root));
		assertEquals("Root{8}{3}", ObjectSerializer.toString(root));
	}

	@Test
	void writesMembershipApartFromPower() {
		Term in = new InTerm(new VariableTerm("x"), new NumberSetTerm("R"));
		assertEquals("In{x}{NumberSet{R}}", ObjectSerializer.toString(in));
		assertEquals("x \\in \\mathbb{R}", latex.serialize(in));
	}
}
