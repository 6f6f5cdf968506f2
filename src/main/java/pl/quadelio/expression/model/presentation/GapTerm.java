package pl.quadelio.expression.model.presentation;

import pl.quadelio.expression.model.Term;

/**
 * Blank spacing term; any two gaps compare equal.
 */
public class GapTerm extends Term
{
	public GapTerm()
	{
		super(" ");
	}
	
	@Override
	public boolean isAbsTheSame(Term term)
	{
		return term instanceof GapTerm;
	}
}
