package pl.quadelio.expression.model;

/**
 * <p>
 * Interface that transform one term to another.
 * </p>
 * 
 */
public interface ITransform {
	/**
	 * Returning the same instance means no change; transform() in each term relies on this
	 * identity check to stop recursing.
	 */
	public Term process(Term t);
}
