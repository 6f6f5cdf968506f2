package pl.quadelio.expression.parser.text;

/**
 * <p>
 * Token of symbol (name), for example x or sin.
 * </p>
 * 
 */
class SymbolToken extends Token {

	SymbolToken(String text) {
		// Followed by "(" it names a function, otherwise a variable.
		super(text);
	}
}
