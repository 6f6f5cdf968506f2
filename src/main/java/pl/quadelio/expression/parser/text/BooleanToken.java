package pl.quadelio.expression.parser.text;

/**
 * <p>
 * Token of logical value: TRUE or FALSE.
 * </p>
 * 
 */
class BooleanToken extends Token {

	BooleanToken(String text) {
		// The parser turns it into a BooleanTerm with the same text.
		super(text);
	}
}
