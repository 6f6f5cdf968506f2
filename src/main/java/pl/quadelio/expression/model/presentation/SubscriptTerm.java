package pl.quadelio.expression.model.presentation;

import pl.quadelio.expression.model.NumberTerm;
import pl.quadelio.expression.model.Term;
import pl.quadelio.expression.model.VariableTerm;

/**
 * Term printed as base_exponent; the exponent field holds the subscript.
 */
public class SubscriptTerm extends PresentationTerm
{
	private final Term base;
	private final Term exponent;

	public SubscriptTerm(Term base, Term exponent)
	{
		super("_");
		this.base = base;
		this.exponent = exponent;
	}

	public Term getBase() {
		return base;
	}

	public Term getExponent() {
		return exponent;
	}
	
	@Override
	public Term copy()
	{
		// Deep copy that keeps this term's sign; both parts must be non-null.
		Term term = new SubscriptTerm(getBase().copy(), getExponent().copy());
		term.setNegative(isNegative());
		return term;
	}
	
	@Override
	public boolean isAbsTheSame(Term term)
	{
		if(term instanceof SubscriptTerm)
		{
			SubscriptTerm et = (SubscriptTerm)term;
			
			if(getBase().isAbsTheSame(et.getBase()) && getExponent().isAbsTheSame(et.getExponent()))
				return true;
			
			return false;
		}
		
		return false;
	}

	@Override
	public String toString()
	{
		String output = "";

		if(isNegative())
			output = "-";

		if((base instanceof NumberTerm || base instanceof VariableTerm) && !base.isNegative())
			output += base.toString();
		else
			output += "(" + base.toString() + ")";

		output += "_";

		// Only a non-negative number or variable subscript prints bare, so "x_(i+1)" keeps its
		// parentheses.
		if((exponent instanceof NumberTerm || exponent instanceof VariableTerm) && !exponent.isNegative())
			output += exponent.toString();
		else
			output += "(" + exponent.toString() + ")";

		return output;
	}
}
