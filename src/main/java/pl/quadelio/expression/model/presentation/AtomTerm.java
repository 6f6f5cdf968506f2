package pl.quadelio.expression.model.presentation;

import pl.quadelio.expression.model.NumberTerm;
import pl.quadelio.expression.model.Term;
import pl.quadelio.expression.model.VariableTerm;

/**
 * Term with a base, a subscript and a superscript, printed as base_sub^sup.
 */
public class AtomTerm extends PresentationTerm
{
	private final Term base;
	private final Term superscript;
	private final Term subscript;

	/**
	 * Argument order is base, subscript, superscript, which differs from the field order.
	 */
	public AtomTerm(Term base, Term subscript, Term superscript)
	{
		super("");
		this.base = base;
		this.superscript = superscript;
		this.subscript = subscript;
	}

	public Term getBase() {
		return base;
	}

	public Term getSuperscript() {
		return superscript;
	}

	public Term getSubscript() {
		return subscript;
	}
	
	@Override
	public Term copy()
	{
		// All three parts must be non-null here, since each is copied without a check.
		Term term = new AtomTerm(getBase().copy(), getSubscript().copy(), getSuperscript().copy());
		term.setNegative(isNegative());
		return term;
	}
	
	@Override
	public boolean isAbsTheSame(Term term)
	{
		if(term instanceof AtomTerm)
		{
			AtomTerm et = (AtomTerm)term;
			
			// Every part is compared with isAbsTheSame, so signs of the parts themselves still
			// matter only as each part's own comparison decides.
			if(getBase().isAbsTheSame(et.getBase()) && getSuperscript().isAbsTheSame(et.getSuperscript()) &&
				getSubscript().isAbsTheSame(et.getSubscript()))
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
		
		// A non-negative number or variable prints bare; anything else is wrapped in parentheses,
		// so "-2" as a base prints "(-2)".
		if((base instanceof NumberTerm || base instanceof VariableTerm) && !base.isNegative())
			output += base.toString();
		else
			output += "(" + base.toString() + ")";
		
		output += "_";
		
		if((subscript instanceof NumberTerm || subscript instanceof VariableTerm) && !subscript.isNegative())
			output += subscript.toString();
		else
			output += "(" + subscript.toString() + ")";
		
		output += "^";

		if((superscript instanceof NumberTerm || superscript instanceof VariableTerm) && !superscript.isNegative())
			output += superscript.toString();
		else
			output += "(" + superscript.toString() + ")";

		return output;
	}
}
