package pl.quadelio.expression.model.presentation;

import pl.quadelio.expression.model.NumberTerm;
import pl.quadelio.expression.model.Term;
import pl.quadelio.expression.model.VariableTerm;

/**
 * Postfix factorial term, printed as the inner term followed by "!".
 */
public class FactorialTerm extends PresentationTerm
{
	private Term innerTerm;
	
	public FactorialTerm(Term innerTerm)
	{
		super("!");
		this.innerTerm = innerTerm;
	}
	
	public Term getInnerTerm()
	{
		return innerTerm;
	}
	
	@Override
	public boolean isAbsTheSame(Term term)
	{
		if(!(term instanceof FactorialTerm))
			return false;
		
		return innerTerm.isAbsTheSame(((FactorialTerm)term).getInnerTerm());
	}
 
	@Override
	public String toString()
	{
		String output = "";
		
		if(isNegative())
			output = "-";
		
		// Compound or negative operands are parenthesised, so "-n" prints "(-n)!" rather than
		// "-n!".
		if((innerTerm instanceof NumberTerm || innerTerm instanceof VariableTerm) && !innerTerm.isNegative())
			output += innerTerm.toString();
		else
			output += "(" + innerTerm.toString() + ")";
		
		output += "!";
		
		return output;
	}
}
