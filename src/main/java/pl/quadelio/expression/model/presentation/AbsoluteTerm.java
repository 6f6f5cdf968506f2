package pl.quadelio.expression.model.presentation;

import pl.quadelio.expression.model.Term;

/**
 * Term that prints its inner term between vertical bars, with a leading minus when this term is
 * negative.
 */
public class AbsoluteTerm extends PresentationTerm
{
	private Term innerTerm;
	
	public AbsoluteTerm(Term innerTerm)
	{
		super("");
		this.innerTerm = innerTerm;
	}
	
	public Term getInnerTerm()
	{
		return innerTerm;
	}
	
	@Override
	public boolean isAbsTheSame(Term term)
	{
		if(!(term instanceof AbsoluteTerm))
			return false;
		
		// Comparison ignores this term's own sign and delegates to the inner terms.
		return innerTerm.isAbsTheSame(((AbsoluteTerm)term).getInnerTerm());
	}
 
	@Override
	public String toString()
	{
		String output = "";
		
		if(isNegative())
			output = "-";
		
		output += "|" + innerTerm.toString() + "|";
		
		return output;
	}
}
