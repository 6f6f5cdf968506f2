/*
 * Tests that run text through TextParser and check the result three ways: as LaTeX from
 * LatexSerializer, in object form from ObjectSerializer, and as a value. They cover precedence,
 * products written side by side, sets and logic, missing operands that become gaps, and the error
 * messages for text that no rule accepts.
 */
package pl.quadelio.expression.parser.text;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import pl.quadelio.expression.model.AbsTerm;
import pl.quadelio.expression.model.BooleanTerm;
import pl.quadelio.expression.model.ConjunctionTerm;
import pl.quadelio.expression.model.DisjunctionTerm;
import pl.quadelio.expression.model.FractionTerm;
import pl.quadelio.expression.model.FunctionTerm;
import pl.quadelio.expression.model.GapTerm;
import pl.quadelio.expression.model.NumberTerm;
import pl.quadelio.expression.model.RelationTerm;
import pl.quadelio.expression.model.SumTerm;
import pl.quadelio.expression.model.Term;
import pl.quadelio.expression.serializer.LatexSerializer;
import pl.quadelio.expression.serializer.ObjectSerializer;

class TextParserTest {

	private final TextParser parser = new TextParser();

	private String latex(String text) {
		return new LatexSerializer().serialize(parser.parse(text));
	}

	private String object(String text) {
		return ObjectSerializer.toString(parser.parse(text));
	}

	private float value(String text) {
		return ((NumberTerm) parser.parse(text).evaluate()).getValue();
	}

	@Test
	void parsesPolynomial() {
		// Subtraction is stored as a negative member, so -1 shows as "+-1" in object form.
		assertEquals("Sum{Product{2*Exp{x}{2}}+Product{3*x}+-1}", object("2*x^2+3*x-1"));
		assertEquals("2 x^{2}+3 x-1", latex("2*x^2+3*x-1"));
	}

	@Test
	void parsesDivisionsAndRoots() {
		// The power binds first: (3+4)^2 = 49, 2*49 = 98 and 98/7 = 14.
		assertEquals(14, value("2*(3+4)^2/7"));
		assertEquals("6 \\colon 2", latex("6:2"));
		assertEquals(3, value("6:2"));
		assertEquals("\\sqrt[3]{8}", latex("8$3"));
		// 8$3 is the cube root of 8, which is 2.
		assertEquals(2, value("8$3"));
		// A factor written right after a fraction starts a product: 1/2 times x, and then that
		// product over 3.
		assertEquals("Frac{Product{Frac{1}{2}*x}}{3}", object("1/2x/3"));
	}

	@Test
	void parsesSetsAndLogic() {
		// \setminus joins the set {0} as a member of the set sum, and its braces are escaped in
		// LaTeX.
		assertEquals("x \\in \\mathbb{R} \\setminus \\{0\\}", latex("x \\in \\mathbb{R} \\setminus {0}"));
		assertEquals("Set{}", object("{}"));
		assertEquals("SetSum{Set{1,2}+Set{3}}", object("{1,2} \\cup {3}"));

		// \wedge binds tighter than \vee, so the disjunction holds the conjunction and TRUE.
		DisjunctionTerm or = (DisjunctionTerm) parser.parse("x>1 \\wedge x<5 \\vee TRUE");
		ConjunctionTerm and = (ConjunctionTerm) or.getTerms().get(0);
		assertEquals(RelationTerm.RelationType.GREATER_THEN, ((RelationTerm) and.getTerms().get(0)).getRelationType());
		assertEquals(RelationTerm.RelationType.LESS_THEN, ((RelationTerm) and.getTerms().get(1)).getRelationType());
		assertInstanceOf(BooleanTerm.class, or.getTerms().get(1));
	}

	@Test
	void parsesOperandsAndSigns() {
		assertEquals(FunctionTerm.FunctionType.SIN, ((FunctionTerm) parser.parse("sin(x)")).getType());
		assertEquals("x-1", ((AbsTerm) parser.parse("|x-1|")).getInsideTerm().toString());
		assertEquals("Product{2*Sum{x+1}*y}", object("2(x+1)y"));
		// A leading minus negates the whole power, not just its base.
		assertEquals("-Exp{x}{2}", object("-x^2"));
		// The two minus signs flip the sign twice, which leaves a plain sum.
		assertEquals("Sum{x+y}", object("x-(-y)"));
		assertEquals("Product{Sum{x+1}*3}", object("[x+1]*3"));
		assertEquals("Sum{x+1}", object("x\t+\n1"));
		// The exponent may carry its own sign.
		assertEquals("Exp{2}{-1}", object("2^-1"));
	}

	@Test
	void putsGapWhereOperandIsMissing() {
		// A missing operand at the end, at the start, before "/" or before "=" becomes a GapTerm
		// instead of an error.
		List<Term> sum = ((SumTerm) parser.parse("x+")).getTerms();
		assertInstanceOf(GapTerm.class, sum.get(1));
		assertInstanceOf(GapTerm.class, ((SumTerm) parser.parse("+2")).getTerms().get(0));
		assertInstanceOf(GapTerm.class, ((FractionTerm) parser.parse("/2")).getNumerator());
		assertInstanceOf(GapTerm.class, ((RelationTerm) parser.parse("(x+)=")).getRightTerm());
	}

	@Test
	void rejectsTokensThatNoRulePlaces() {
		// Each case pairs an input with text its error message must contain: a stray bracket, a
		// character that is no token, an unclosed bracket, a comma outside a set, an unknown
		// keyword, a non-name in \mathbb and an unclosed set.
		String[][] cases = { { ")", "Unexpected ')'" }, { "2#3", "no token" }, { "(x+1", "Expected ')'" },
				{ "1,2", "Unexpected ','" }, { "\\foo", "'\\foo'" }, { "\\mathbb{1}", "'1'" }, { "{1,2", "Expected '}'" } };
		for (String[] c : cases) {
			String message = assertThrows(IllegalArgumentException.class, () -> parser.parse(c[0])).getMessage();
			assertTrue(message.contains(c[1]), message);
		}
	}
}
