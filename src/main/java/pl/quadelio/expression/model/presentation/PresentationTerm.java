package pl.quadelio.expression.model.presentation;

import pl.quadelio.expression.model.Term;

/**
 * Base for terms that exist for display, passing their symbol text to Term.
 */
public abstract class PresentationTerm extends Term
{
	protected PresentationTerm(String text)
	{
		super(text);
	}
}
