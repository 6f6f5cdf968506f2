package pl.quadelio.expression.parser.text;

/**
 * <p>
 * Token read by <code>Tokenizer</code>; its class tells its kind.
 * </p>
 * 
 */
abstract class Token {

	/**
	 * TextParser compares this text with equals, never by identity.
	 */
	private final String text;

	protected Token(String text) {
		this.text = text;
	}

	/**
	 * Function returns text of token.
	 * 
	 * @return text of token.
	 */
	public String getText() {
		return text;
	}
}
