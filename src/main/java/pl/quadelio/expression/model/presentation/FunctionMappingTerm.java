package pl.quadelio.expression.model.presentation;

import pl.quadelio.expression.model.Term;

/**
 * Mapping of a function from one term to another, printed as f:from-to.
 */
public class FunctionMappingTerm extends PresentationTerm
{
	private Term function;
	private Term from;
	private Term to;
	
	public FunctionMappingTerm(Term function, Term from, Term to)
	{
		super("");
		this.function = function;
		this.from = from;
		this.to = to;

	}

	public Term getFunctionTerm() {
		return function;
	}
	
	public void setFunctionTerm(Term function) {
		this.function = function;
	}	
	
	public Term getFromTerm() {
		return from;
	}
	
	public void setFromTerm(Term from) {
		this.from = from;
	}	
	
	public Term getToTerm() {
		return to;
	}
	
	public void setToTerm(Term to) {
		this.to = to;
	}	
	
	@Override
	public boolean isAbsTheSame(Term term)
	{
		if(!(term instanceof FunctionMappingTerm))
			return false;
		
		// All three parts must match; a null part throws here.
		if(function.isAbsTheSame(((FunctionMappingTerm)term).getFunctionTerm()) &&
		  from.isAbsTheSame(((FunctionMappingTerm)term).getFromTerm()) && 
		  to.isAbsTheSame(((FunctionMappingTerm)term).getToTerm()))
			return true;
		
		return false;
	}

	@Override
	public String toString()
	{
		String output = "";
		
		if(isNegative())
			output = "-";
		
		output += function.toString() + ":" + from.toString() + "-" + to.toString();

		return output;
	}
}
