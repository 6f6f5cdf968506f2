package pl.quadelio.expression.model.presentation;

import pl.quadelio.expression.model.Term;

/**
 * Postfix conjugate term printed as the inner term followed by "*".
 */
public class ConjugateTerm extends PresentationTerm
{
	private Term innerTerm;
	
	public ConjugateTerm(Term innerTerm)
	{
		super("*");
		this.innerTerm = innerTerm;
	}
	
	public Term getInnerTerm()
	{
		return innerTerm;
	}
	
	@Override
	public boolean isAbsTheSame(Term term)
	{
		if(!(term instanceof ConjugateTerm))
			return false;
		
		return innerTerm.isAbsTheSame(((ConjugateTerm)term).getInnerTerm());
	}

	@Override
	public String toString()
	{
		return (isNegative() ? "-" : "") + innerTerm.toString() + "*";
	}
}
