import pl.quadelio.expression.model.Term;
import pl.quadelio.expression.parser.text.TextParser;
import pl.quadelio.expression.serializer.LatexSerializer;
import pl.quadelio.expression.serializer.ObjectSerializer;

/**
 * Parses the text given as argument and prints the term, its LaTeX, its object form and its value.
 */
public class Example {

	public static void main(String[] args) {
		// Without an argument a fixed sample is parsed; TextParserTest expects it to evaluate to
		// 14.
		Term term = new TextParser().parse(args.length > 0 ? args[0] : "2*(3+4)^2/7");

		System.out.println("term:   " + term);
		System.out.println("LaTeX:  " + new LatexSerializer().serialize(term));
		System.out.println("object: " + ObjectSerializer.toString(term));
		// evaluate returns the term itself when some part is no number, so this may print an
		// unevaluated term.
		System.out.println("value:  " + term.evaluate());
	}
}
