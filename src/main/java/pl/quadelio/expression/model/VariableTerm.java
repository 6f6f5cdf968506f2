package pl.quadelio.expression.model;

/**
 * <p>
 * Class represents named variable and inherits from <code>Term</code> class.
 * </p>
 * 
 */
public class VariableTerm extends Term {

	/**
	 * Constructor creates variable term.
	 * 
	 * @param name
	 *            name of variable.
	 */
	public VariableTerm(String name) {
		// The name is the text, so isAbsTheSame compares variables by name.
		super(name);
	}
}
