/*
 * Splits an expression string into tokens on demand. Each nextToken call skips whitespace, then
 * tries the readers in a fixed order: operator, relation, bracket, backslash keyword, number and
 * letter symbol. The first reader that matches consumes its text by advancing the shared index. A
 * single pushback slot lets a caller return one token, which the next call hands out again.
 */
package pl.quadelio.expression.parser.text;

class Tokenizer {

	private static final String[] OPERATORS = { "+", "-", "*", "/", "^", "$", ",", "|",":" };
	private static final String[] RELATIONS = { ">=", "<=", "=", "!=", ">", "<" };
	private static final String[] BRACKETS = { "(", ")", "[", "]", "{", "}" };
	private static final String[] SYMBOLS = {  };

	private String input;
	private int index;


	/**
	 * Holds at most one returned token; a second pushback before nextToken replaces the first.
	 */
	private Token pushbackToken;

	public Tokenizer(String in) {
		this.input = in.trim();
		// Normalizes the Unicode minus sign to ASCII '-' so it is read as the '-' operator.
		this.input = this.input.replace('\u2212', '-');
		this.index = 0;
		this.pushbackToken = null;
	}

	/**
	 * A pending pushback token counts as more input even after the index has reached the end.
	 */
	public boolean hasMoreTokens() {
		if ((this.pushbackToken == null) && (this.index >= this.input.length())) {
			return false;
		}
		return true;
	}

	public Token nextToken() {
		if (pushbackToken != null) {
			Token token = this.pushbackToken;
			this.pushbackToken = null;
			return token;
		}
		// Any whitespace between tokens is skipped.
		while ((index < this.input.length()) && Character.isWhitespace(this.input.charAt(index))) {
			this.index++;
		}
		if (!hasMoreTokens()) return null;
		String in = this.input.substring(this.index);
		// Reader order matters, and within RELATIONS the two-character forms come before '>' and
		// '<' so ">=" is not split. If no reader matches, null is returned and the index stays
		// where it was.
		Token token = readOperator(in);
		if (token == null){
			token = readRelation(in);
		}
		if (token == null) {
			token = readBracket(in);
		}
		if (token == null) {
			token = readKeyword(in);
		}
		if (token == null) {
			token = readNumber(in);
		}
		if (token == null) {
			token = readSymbol(in);
		}
		return token;
	}

	public void pushback(Token token) {
		this.pushbackToken = token;
	}

    private Token readBracket(String in) {
        for (String bracket : BRACKETS) {
            if (in.startsWith(bracket)){
                this.index += bracket.length();
                return new BracketToken(bracket);
            }
        }
        return null;
    }

    private Token readOperator(String in) {
        for (String op : OPERATORS) {
            if (in.startsWith(op)){
                this.index += op.length();
                return new OperatorToken(op);
            }
        }
        return null;
    }

	private Token readRelation(String in) {
		for (String op : RELATIONS) {
			if (in.startsWith(op)) {
				this.index += op.length();
				return new RelationToken(op);
			}
		} 
		return null;
	}		
    
    /**
     * Takes the longest run of digits and dots with no format check; for "12.5+x" it returns
     * "12.5" and moves the index by 4.
     */
    private Token readNumber(String in) {
        int i = 0;
        while ((i < in.length()) && (Character.isDigit(in.charAt(i)) || (in.charAt(i) == '.'))){
            i++;
        }
        if (i > 0){
            this.index += i;
            return new NumberToken(in.substring(0, i));
        }
        return null;
    }

    /**
     * Reads a run of letters, since SYMBOLS is empty and adds no characters. "TrUe" or "false" in
     * any case becomes a BooleanToken. For "xy2" it yields symbol "xy" and leaves "2" for the next
     * readNumber.
     */
    private Token readSymbol(String in) {
        int i = 0;
        Token token = null;
        while ((i < in.length()) && (Character.isLetter(in.charAt(i)) || checkSymbolsArray(in.charAt(i)))){
            i++;
        }
        if (i > 0){
            this.index += i;
            String symbol = in.substring(0, i);
            if ((symbol.compareToIgnoreCase("TRUE") == 0) || 
            	(symbol.compareToIgnoreCase("FALSE") == 0)) {
            	token = new BooleanToken(symbol);
            } else {
            	token = new SymbolToken(symbol);
            }
        }
        return token;
    }
    
    private boolean checkSymbolsArray(char in){
        for (String op : SYMBOLS) {
            if (in == op.charAt(0)){
                return true;
            }
        }
        return false;
    }

    /**
     * Matches a backslash followed by at least one letter, so "\in{x}" gives "\in" and advances 3;
     * a lone backslash returns null.
     */
    private Token readKeyword(String in) {
        if ((in.length() == 0) || (in.charAt(0) != '\\')){
            return null;
        }
        int i = 1;
        while ((i < in.length()) && (Character.isLetter(in.charAt(i)))){
            i++;
        }
        if (i > 1){
            this.index += i;
            return new KeywordToken(in.substring(0, i));
        }
        return null;
    }
    
}
