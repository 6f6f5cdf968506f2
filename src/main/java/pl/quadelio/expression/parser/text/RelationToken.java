package pl.quadelio.expression.parser.text;

/**
 * <p>
 * Token of relation: = != &gt; &gt;= &lt; &lt;=.
 * </p>
 * 
 */
class RelationToken extends Token {

	RelationToken(String text) {
		// Its text becomes the symbol of a RelationTerm and so fixes its type.
		super(text);
	}
}
