package pl.quadelio.expression.parser.text;

/**
 * <p>
 * Token of bracket: ( ) [ ] { }.
 * </p>
 * 
 */
class BracketToken extends Token {

	BracketToken(String text) {
		// The parser matches brackets by their text, not by this class.
		super(text);
	}
}
