package pl.quadelio.expression.parser.text;

import java.util.function.Supplier;

import pl.quadelio.expression.model.AbsTerm;
import pl.quadelio.expression.model.AbstractMultiTerm;
import pl.quadelio.expression.model.BooleanTerm;
import pl.quadelio.expression.model.ConjunctionTerm;
import pl.quadelio.expression.model.DisjunctionTerm;
import pl.quadelio.expression.model.ExponentiationTerm;
import pl.quadelio.expression.model.FractionTerm;
import pl.quadelio.expression.model.FunctionTerm;
import pl.quadelio.expression.model.GapTerm;
import pl.quadelio.expression.model.InTerm;
import pl.quadelio.expression.model.NumberSetTerm;
import pl.quadelio.expression.model.NumberTerm;
import pl.quadelio.expression.model.ProductTerm;
import pl.quadelio.expression.model.RelationTerm;
import pl.quadelio.expression.model.RootTerm;
import pl.quadelio.expression.model.SetSumTerm;
import pl.quadelio.expression.model.SetTerm;
import pl.quadelio.expression.model.SumTerm;
import pl.quadelio.expression.model.Term;
import pl.quadelio.expression.model.VariableTerm;

/**
 * <p>
 * Parser that builds terms from text, for example <code>2*(3+4)^2/7</code>.
 * Where an operand is missing, as in <code>x+</code>, a <code>GapTerm</code>
 * stands in.
 * </p>
 * 
 */
public class TextParser {

	/**
	 * Keywords that join two operands; before one of them an operand is missing.
	 */
	private static final String[] BINARY_KEYWORDS = { "\\vee", "\\wedge", "\\in", "\\cup", "\\setminus" };

	/**
	 * Replaced on each parse, so one parser must not parse two texts at the same time.
	 */
	private Tokenizer tokenizer;

	/**
	 * Function parses text to term.
	 * 
	 * @param text
	 *            parsed text.
	 * @return term built from text.
	 * @throws IllegalArgumentException
	 *             when a token can not be placed.
	 */
	public Term parse(String text) {
		tokenizer = new Tokenizer(text);
		Term term = parseDisjunction();
		// Text left after a complete term is an error, as the "," in "1,2".
		if (tokenizer.hasMoreTokens()) {
			throw unexpected(tokenizer.nextToken());
		}
		return term;
	}

	private Term parseDisjunction() {
		// From the loosest binding: \vee, \wedge, relations and \in, \cup and \setminus, + and -,
		// products, signs, powers.
		return parseGroup(new DisjunctionTerm(), "\\vee", null, this::parseConjunction);
	}

	private Term parseConjunction() {
		return parseGroup(new ConjunctionTerm(), "\\wedge", null, this::parseRelation);
	}

	private Term parseRelation() {
		Term term = parseSetSum();
		Token token = peek();
		// Relations chain to the left: in a<b<c the left side is the relation a<b.
		while (token instanceof RelationToken || isText(token, "\\in")) {
			tokenizer.nextToken();
			if (token instanceof RelationToken) {
				term = new RelationTerm(token.getText(), term, parseSetSum());
			} else {
				term = new InTerm(term, parseSetSum());
			}
			token = peek();
		}
		return term;
	}

	private Term parseSetSum() {
		return parseGroup(new SetSumTerm(), "\\cup", "\\setminus", this::parseSum);
	}

	private Term parseSum() {
		return parseGroup(new SumTerm(), "+", "-", this::parseProduct);
	}

	/**
	 * Function parses members joined by operator into group; the member after
	 * the negating operator is negated. A single member is returned as it is.
	 */
	private Term parseGroup(AbstractMultiTerm group, String operator, String negating, Supplier<Term> member) {
		Term term = member.get();
		Token token = peek();
		// negating may be null, and isText never matches null, so only operator then joins
		// members.
		while (isText(token, operator) || isText(token, negating)) {
			tokenizer.nextToken();
			Term next = member.get();
			if (isText(token, negating)) {
				// The sign is flipped, not set, so x-(-y) gives a positive y and prints x+y.
				next.setNegative(!next.isNegative());
			}
			// The group is used only once a second member appears, so a single member comes back
			// unwrapped.
			if (term != group) {
				group.addTerm(term);
				term = group;
			}
			group.addTerm(next);
			token = peek();
		}
		return term;
	}

	private Term parseProduct() {
		Term term = parseSigned();
		ProductTerm group = null;
		Token token = peek();
		// Factors side by side need no operator: 2(x+1)y is a product of three factors.
		while (isText(token, "*") || isText(token, "/") || isText(token, ":") || startsFactor(token)) {
			// A token that starts a factor is left for parseSigned to read.
			if (!startsFactor(token)) {
				tokenizer.nextToken();
			}
			if (isText(token, "/")) {
				// The division takes the whole term so far. Resetting the group makes later
				// factors start a new product: 1/2x/3 is ((1/2)*x)/3.
				term = new FractionTerm(term, parseSigned());
				group = null;
			} else if (isText(token, ":")) {
				term = new FractionTerm(":", term, parseSigned());
				group = null;
			} else {
				if (group == null) {
					group = new ProductTerm();
					group.addTerm(term);
				}
				group.addTerm(parseSigned());
				term = group;
			}
			token = peek();
		}
		return term;
	}

	/**
	 * A leading "-" negates the term after it; "-x^2" is the power x^2,
	 * negative.
	 */
	private Term parseSigned() {
		// The recursion lets signs stack, so --x is positive.
		if (accept("-")) {
			Term term = parseSigned();
			term.setNegative(!term.isNegative());
			return term;
		}
		return parsePower();
	}

	private Term parsePower() {
		Term base = parseOperand();
		if (accept("^")) {
			// The exponent goes through parseSigned, so 2^-1 is accepted and 2^3^2 nests as
			// 2^(3^2).
			return ExponentiationTerm.createExponentation(base, parseSigned());
		}
		if (accept("$")) {
			return new RootTerm(base, parseSigned());
		}
		return base;
	}

	private Term parseOperand() {
		Token token = tokenizer.nextToken();
		if (token instanceof NumberToken) {
			return new NumberTerm(token.getText());
		}
		if (token instanceof BooleanToken) {
			return new BooleanTerm(token.getText());
		}
		if (token instanceof SymbolToken) {
			if (accept("(")) {
				// Any symbol right before "(" is a function call, so x(1) is a call, not a
				// product.
				return new FunctionTerm(token.getText(), parseClosed(")"));
			}
			return new VariableTerm(token.getText());
		}
		if (isText(token, "(")) {
			return parseClosed(")");
		}
		if (isText(token, "[")) {
			return parseClosed("]");
		}
		if (isText(token, "|")) {
			// The closing "|" is found by parseClosed; inside, "|" never starts a factor.
			return new AbsTerm(parseClosed("|"));
		}
		if (isText(token, "{")) {
			SetTerm set = new SetTerm();
			// "{}" is the empty set; each element is a full term, so {x>1} holds a relation.
			if (!accept("}")) {
				do {
					set.addTerm(parseDisjunction());
				} while (accept(","));
				expect("}");
			}
			return set;
		}
		if (isText(token, "\\mathbb")) {
			expect("{");
			Token name = tokenizer.nextToken();
			if (!(name instanceof SymbolToken)) {
				throw unexpected(name);
			}
			expect("}");
			return new NumberSetTerm(name.getText());
		}
		// A null token while text remains means a character no token covers; a keyword that joins
		// no operands cannot follow a gap.
		if ((token == null && tokenizer.hasMoreTokens())
				|| (token instanceof KeywordToken && !isBinaryKeyword(token))) {
			throw unexpected(token);
		}
		// The operand is missing: at the end, before a closing bracket, an operator or a relation.
		tokenizer.pushback(token);
		return new GapTerm();
	}

	/**
	 * Function parses term that is closed by given bracket.
	 */
	private Term parseClosed(String closing) {
		Term term = parseDisjunction();
		expect(closing);
		return term;
	}

	/**
	 * Two factors side by side make a product; "|" starts none, since it may
	 * close an absolute value.
	 */
	private boolean startsFactor(Token token) {
		return token instanceof NumberToken || token instanceof SymbolToken || token instanceof BooleanToken
				|| isText(token, "(") || isText(token, "[") || isText(token, "{") || isText(token, "\\mathbb");
	}

	private boolean isBinaryKeyword(Token token) {
		for (String keyword : BINARY_KEYWORDS) {
			if (isText(token, keyword)) {
				return true;
			}
		}
		return false;
	}

	private boolean isText(Token token, String text) {
		return token != null && token.getText().equals(text);
	}

	private Token peek() {
		Token token = tokenizer.nextToken();
		// peek relies on pushback handing the same token to the next read.
		tokenizer.pushback(token);
		return token;
	}

	private boolean accept(String text) {
		if (isText(peek(), text)) {
			tokenizer.nextToken();
			return true;
		}
		return false;
	}

	private void expect(String text) {
		if (!accept(text)) {
			// The message names what was found, for example "Expected ')' but found end of the
			// text".
			throw new IllegalArgumentException("Expected '" + text + "' but found " + describe(peek()));
		}
	}

	private IllegalArgumentException unexpected(Token token) {
		return new IllegalArgumentException("Unexpected " + describe(token));
	}

	private String describe(Token token) {
		if (token != null) {
			return "'" + token.getText() + "'";
		}
		// A null token means either the end or an unreadable character; hasMoreTokens tells them
		// apart.
		return tokenizer.hasMoreTokens() ? "character that is no token" : "end of the text";
	}
}
