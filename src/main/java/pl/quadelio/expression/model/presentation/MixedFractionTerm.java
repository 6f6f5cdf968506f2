package pl.quadelio.expression.model.presentation;

import pl.quadelio.expression.model.FractionTerm;
import pl.quadelio.expression.model.Term;

/**
 * Fraction that marks mixed-number display; behaviour is otherwise that of FractionTerm.
 */
public class MixedFractionTerm extends FractionTerm
{
	public MixedFractionTerm(Term num, Term denom)
	{
		super(num, denom);
	} 
}
