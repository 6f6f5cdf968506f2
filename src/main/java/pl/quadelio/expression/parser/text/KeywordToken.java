package pl.quadelio.expression.parser.text;

/**
 * <p>
 * Token of keyword, for example \in.
 * </p>
 * 
 */
class KeywordToken extends Token {

	KeywordToken(String text) {
		// Only keywords in BINARY_KEYWORDS may stand after a missing operand.
		super(text);
	}
}
