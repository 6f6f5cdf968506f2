package pl.quadelio.expression.model.presentation;

import pl.quadelio.expression.model.Term;

/**
 * Divisibility relation between two terms, either "factor of" or "not factor of".
 */
public class FactorofTerm extends PresentationTerm
{
	public enum RelationType
	{
		FACTOR_OF,
		NOT_FACTOR_OF;
	}
	
	private final Term leftTerm;
	private final Term rightTerm;
	private RelationType relationType;
	
	public FactorofTerm(String type, Term left, Term right)
	{
		super(type);
		relationType = string2type(type);
		leftTerm = left;
		rightTerm = right;
	}
	
	public RelationType getRelationType()
	{
		return relationType;
	}
	
	public Term getLeftTerm()
	{
		return leftTerm;
	}
	
	public Term getRightTerm()
	{
		return rightTerm;
	}
	
	/**
	 * Accepts only "factorof" or "notfactorof", case-sensitive; any other text yields null.
	 */
	private static RelationType string2type(String type)
	{
		if(type.compareTo("factorof") == 0)
			return RelationType.FACTOR_OF;
		
		if(type.compareTo("notfactorof") == 0)
			return RelationType.NOT_FACTOR_OF;
		
		return null;
	}
	
	@Override
	public boolean isAbsTheSame(Term term)
	{
		if(!(term instanceof FactorofTerm))
			return false;
		
		FactorofTerm fot = (FactorofTerm)term;
		
		if(fot.getRelationType() != getRelationType())
			return false;
		
		if(fot.getLeftTerm().isAbsTheSame(getLeftTerm()) && fot.getRightTerm().isAbsTheSame(getRightTerm()))
			return true;
		
		return false;
	}
	
	@Override
	public String toString()
	{
		// Any type other than FACTOR_OF, including null, prints with "!|".
		if(relationType == RelationType.FACTOR_OF)
			return getLeftTerm().toString() + "|" + getRightTerm().toString();
		
		return getLeftTerm().toString() + "!|" + getRightTerm().toString();
	}
}
