package pl.quadelio.expression.model.presentation;

import pl.quadelio.expression.model.Term;

/**
 * Interval between two terms whose ends are open or closed according to the closure type.
 */
public class IntervalTerm extends PresentationTerm {	
	private IntervalClosureType closureType;
	private Term first;
	private Term second;
	
	public IntervalTerm(String closureTypeString, Term first, Term second) {
		super("");
		this.first = first;
		this.second = second;
		this.closureType = IntervalClosureType.fromString(closureTypeString); 
	}
	
	public IntervalClosureType getClosureType() {
		return this.closureType;
	}
	
	public Term getFirst() {
		return first;
	}
	
	public void setFirst(Term first) {
		this.first = first;
	}	
	
	public Term getSecond() {
		return second;
	}
	
	public void setSecond(Term second) {
		this.second = second;
	}	
	
	@Override
	public boolean isAbsTheSame(Term term)
	{
		if(!(term instanceof IntervalTerm))
			return false;
		
		IntervalTerm it = (IntervalTerm)term;
		
		// Intervals with different closure never match, even with equal endpoints.
		if(it.getClosureType() != this.getClosureType())
			return false;
		
		if(it.getFirst().isAbsTheSame(getFirst()) &&
		   it.getSecond().isAbsTheSame(getSecond()))
			return true;
		
		return false;
	}

	@Override
	public String toString()
	{
		// A closed end prints as an angle bracket and an open end as a parenthesis, e.g.
		// CLOSED_OPEN over 1 and 5 gives "<1,5)".
		String output = first.toString() + "," + second.toString();
		
		if (closureType == IntervalClosureType.CLOSED || closureType == IntervalClosureType.CLOSED_OPEN) {
			output = "<" + output;
		}
		else {
			output = "(" + output;
		}			
		
		if (closureType == IntervalClosureType.CLOSED || closureType == IntervalClosureType.OPEN_CLOSED) {
			output += ">";
		}
		else {
			output += ")";
		}			
		
		return output;
	}
}
