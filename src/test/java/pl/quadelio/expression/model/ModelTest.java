/*
 * Unit tests for the expression model built by hand, without the parser: evaluation, printing,
 * sorting, copying, comparison with isAbsTheSame and rewriting with transform. Small helpers build
 * numbers, the variable x and filled multi-terms, and negate a term in place. value evaluates a
 * term and casts the result to NumberTerm, so it fails on any term that evaluation leaves
 * symbolic.
 */
package pl.quadelio.expression.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ModelTest {

	/**
	 * Replaces each variable named x by the number 2 and returns every other term itself, which
	 * tells transform that nothing changed.
	 */
	static final ITransform X_TO_2 = t -> t instanceof VariableTerm && t.getText().equals("x") ? new NumberTerm(2) : t;

	static Term num(float v) {
		return new NumberTerm(v);
	}

	static Term x() {
		return new VariableTerm("x");
	}

	static AbstractMultiTerm group(AbstractMultiTerm group, Term... terms) {
		for (Term term : terms) {
			group.addTerm(term);
		}
		return group;
	}

	/**
	 * Sets the sign on the given object and returns it, so a term stays negative wherever it is
	 * used afterwards.
	 */
	static Term neg(Term term) {
		term.setNegative(true);
		return term;
	}

	static float value(Term term) {
		return ((NumberTerm) term.evaluate()).getValue();
	}

	@Test
	void evaluatesNestedTermsBuiltByHand() {
		Term power = new ExponentiationTerm(group(new SumTerm(), num(3), num(4)), num(2));
		Term term = new FractionTerm(group(new ProductTerm(), num(2), power), num(7));

		// (3+4)^2 = 49, 2*49 = 98 and 98/7 = 14.
		assertEquals(14, value(term));
		// neg changes term itself, so the next line prints the fraction already negative.
		assertEquals(-14, value(neg(term)));
		assertEquals("-(2*(3+4)^2)/7", term.toString());
		// The root stands for 8^(1/3), which evaluates to 2.
		assertEquals(2, value(new RootTerm(num(8), num(3))));
		assertEquals(-1, value(group(new SumTerm(), num(1), neg(num(2)))));
		Term unknown = group(new SumTerm(), x(), num(1));
		// x blocks evaluation, so the sum returns itself.
		assertSame(unknown, unknown.evaluate());
	}

	@Test
	void printsSumsAndProducts() {
		Term inner = group(new SumTerm(), x(), num(1));
		// Negative members print without "+", and the negated copy of the inner sum prints as
		// -(x+1).
		assertEquals("x-1+(x+1)-(x+1)", group(new SumTerm(), x(), neg(num(1)), inner, neg(inner.copy())).toString());
		// The product's sign comes first, and the negative factor prints as *-1.
		assertEquals("-2*(x+1)*-1", neg(group(new ProductTerm(), num(2), inner, neg(num(1)))).toString());
		assertEquals("8^(1/3)", new RootTerm(num(8), num(3)).toString());
		assertEquals("{1,0}", group(new SetTerm(), num(1), num(0)).toString());
	}

	@Test
	void sortsProductsAndSums() {
		Term product = group(new ProductTerm(), num(3), x(), num(2), new VariableTerm("y"));
		product.sort();
		assertEquals("2*3*x*y", product.toString());

		Term sum = group(new SumTerm(), num(1), x(), new VariableTerm("y"), new ExponentiationTerm(x(), num(2)));
		sum.sort();
		// In a product numbers come before variables; in this sum the higher power comes first and
		// the number last.
		assertEquals("x^2+x+y+1", sum.toString());

		Term powers = group(new SumTerm(), group(new ProductTerm(), new ExponentiationTerm(x(), num(3)), new VariableTerm("y")),
				group(new ProductTerm(), x(), new ExponentiationTerm(x(), num(2))));
		powers.sort();
		assertEquals("x*x^2+x^3*y", powers.toString());
	}

	@Test
	void copiesKeepValueAndLeaveOriginal() {
		Term[] terms = { group(new SumTerm(), x(), num(1)), group(new ProductTerm(), num(2), x()),
				new FractionTerm(x(), num(2)), new ExponentiationTerm(x(), num(2)),
				new RelationTerm(">=", x(), num(3)), new VariableTerm("y"), new RootTerm(num(8), num(3)) };
		for (Term term : terms) {
			Term copy = term.copy();
			assertEquals(term.getClass(), copy.getClass());
			assertTrue(copy.isAbsTheSame(term));
			// Changing the copy's sign must leave the original positive, so copy gives a separate
			// object.
			copy.setNegative(true);
			assertFalse(term.isNegative());
		}
		Term sum = group(new SumTerm(), x(), num(1));
		((SumTerm) sum.copy()).getTerms().get(0).setNegative(true);
		assertEquals("x+1", sum.toString());
	}

	@Test
	void comparesOnlyLikeTerms() {
		assertTrue(group(new SumTerm(), x(), num(1)).isAbsTheSame(group(new SumTerm(), num(1), x())));
		assertFalse(group(new SumTerm(), x(), num(1)).isAbsTheSame(group(new ProductTerm(), x(), num(1))));
		assertFalse(group(new SetTerm(), num(1)).isAbsTheSame(group(new SetSumTerm(), num(1))));
		// Member order does not count, but the sign of a member does; only the outer sign is
		// ignored.
		assertFalse(group(new SumTerm(), x(), num(1)).isAbsTheSame(group(new SumTerm(), x(), neg(num(1)))));
		// The sides of a relation are compared with isAbsTheSame too, so a negated side still
		// matches; the symbol and the order of the sides must agree.
		assertTrue(new RelationTerm("<", x(), num(1)).isAbsTheSame(new RelationTerm("<", x(), neg(num(1)))));
		assertFalse(new RelationTerm("<", x(), num(1)).isAbsTheSame(new RelationTerm("<=", x(), num(1))));
		assertFalse(new RelationTerm("<", x(), num(1)).isAbsTheSame(new RelationTerm("<", num(1), x())));
		assertTrue(new VariableTerm("x").isAbsTheSame(neg(x())));
		// The same text is not enough, because the class must match as well.
		assertFalse(new VariableTerm("x").isAbsTheSame(new NumberSetTerm("x")));
		assertEquals(RelationTerm.RelationType.NOT_EQUAL, new RelationTerm("!=", x(), x()).getRelationType());
	}

	@Test
	void transformsReplaceVariableInEveryKind() {
		Term sum = group(new SumTerm(), x(), num(1));
		Term product = neg(group(new ProductTerm(), num(3), x()));
		Term fraction = new FractionTerm(x(), num(4));
		Term power = new ExponentiationTerm(x(), num(3));
		RelationTerm relation = new RelationTerm("=", sum, product);

		// x+1 gives 2+1 = 3, -(3*x) gives -(3*2) = -6, x/4 gives 0.5 and x^3 gives 8.
		assertEquals(3, value(sum.transform(X_TO_2)));
		assertEquals(-6, value(product.transform(X_TO_2)));
		assertEquals(0.5f, value(fraction.transform(X_TO_2)));
		assertEquals(8, value(power.transform(X_TO_2)));
		// The degree x becomes 2, the term stays a RootTerm and keeps its sign, so the root of 4
		// gives -2.
		Term root = neg(new RootTerm(num(4), x())).transform(X_TO_2);
		assertSame(RootTerm.class, root.getClass());
		assertEquals(-2, value(root));
		assertSame(RootTerm.class, new RootTerm(x(), num(2)).transform(X_TO_2).getClass());
		// The positive 1/2 under the root becomes a negative 1/2, which is no root exponent, so
		// 4^(-1/2) = 0.5. The isNegative guard stops the transform from rewriting its own output
		// again.
		ITransform reciprocal = t -> t instanceof FractionTerm && !t.isNegative() ? neg(new FractionTerm(num(1), num(2))) : t;
		assertEquals(0.5f, value(new RootTerm(num(4), num(2)).transform(reciprocal)));
		RelationTerm changed = (RelationTerm) relation.transform(X_TO_2);
		assertEquals("=", changed.getText());
		assertEquals(-6, value(changed.getRightTerm()));
		// The relation was rebuilt, and the original left side still reads x+1.
		assertEquals("x+1", relation.getLeftTerm().toString());
		assertTrue(x().transform(t -> t) instanceof VariableTerm);
	}

	@Test
	void transformToZeroKeepsFactorsAndSetElements() {
		ITransform toZero = t -> t instanceof VariableTerm ? new NumberTerm(0) : t;
		// A product keeps its zeroed factor, so 2*0 = 0, and a set keeps 0 as an element. The sum
		// drops its zero member and prints only 1.
		assertEquals(0, value(group(new ProductTerm(), num(2), x()).transform(toZero)));
		assertEquals("{1,0}", group(new SetTerm(), num(1), x()).transform(toZero).toString());
		assertEquals("1", group(new SumTerm(), num(1), x()).transform(toZero).toString());
	}

	@Test
	void divisionDividesFirstOperandAndRebuilds() {
		Term division = group(new DivisionTerm(), num(6), num(2));
		assertEquals(3, value(division));
		// The first member is divided by each one after it: 12/2 = 6 and 6/3 = 2.
		assertEquals(2, value(group(new DivisionTerm(), num(12), num(2), num(3))));
		assertEquals("6:2", division.copy().toString());
		assertEquals(1, value(group(new DivisionTerm(), x(), num(2)).transform(X_TO_2)));
	}

	@Test
	void copiesKeepSignSymbolAndOwnParts() {
		// The number built from the text "-2" keeps the value -2 in its copy.
		assertEquals(-2, ((NumberTerm) new NumberTerm("-2").copy()).getValue());

		Term abs = new AbsTerm(x());
		((AbsTerm) abs.copy()).getInsideTerm().setNegative(true);
		Term function = new FunctionTerm("sin", x());
		((FunctionTerm) function.copy()).getParam().setNegative(true);
		// The insides of the copies were negated, yet the originals still print |x| and sin(x).
		assertEquals("|x|sin(x)", abs.toString() + function);

		Term colon = new FractionTerm(":", num(6), num(2));
		assertEquals("6:2", colon.copy().toString());
		// The ":" symbol survives a transform, so x:2 becomes 2:2.
		assertEquals("2:2", new FractionTerm(":", x(), num(2)).transform(X_TO_2).toString());
	}

	@Test
	void exponentOfOneOrOneOverNOnlyWhenPositive() {
		// An exponent of 1 gives back the base itself. -1, a negated 1/2 and (-1)/2 stay powers,
		// and only a positive 1/2 makes a root.
		assertSame(VariableTerm.class, ExponentiationTerm.createExponentation(x(), num(1)).getClass());
		assertSame(ExponentiationTerm.class, ExponentiationTerm.createExponentation(x(), num(-1)).getClass());
		assertSame(RootTerm.class, ExponentiationTerm.createExponentation(x(), new FractionTerm(num(1), num(2))).getClass());
		assertSame(ExponentiationTerm.class,
				ExponentiationTerm.createExponentation(x(), neg(new FractionTerm(num(1), num(2)))).getClass());
		assertSame(ExponentiationTerm.class,
				ExponentiationTerm.createExponentation(x(), new FractionTerm(num(-1), num(2))).getClass());
	}

	@Test
	void booleanComparisonIgnoresSignBothWays() {
		Term yes = new BooleanTerm(true);
		Term notYes = neg(new BooleanTerm("TRUE"));
		// A term built from true and one built from the text TRUE match in both directions, with
		// the sign left aside.
		assertTrue(yes.isAbsTheSame(notYes));
		assertTrue(notYes.isAbsTheSame(yes));
		assertFalse(yes.isAbsTheSame(new BooleanTerm(false)));
	}
}
