package pl.quadelio.expression.parser.text;

/**
 * <p>
 * Token of number, for example 2.5.
 * </p>
 * 
 */
class NumberToken extends Token {

	NumberToken(String text) {
		// Its text is handed to NumberTerm unchanged, for example 2.5.
		super(text);
	}
}
