package pl.quadelio.expression.parser.text;

/**
 * <p>
 * Token of operator: + - * / ^ $ , | :.
 * </p>
 * 
 */
class OperatorToken extends Token {

	OperatorToken(String text) {
		// The parser tells operators apart by their text only.
		super(text);
	}
}
