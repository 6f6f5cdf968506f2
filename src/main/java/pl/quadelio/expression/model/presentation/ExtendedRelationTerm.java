package pl.quadelio.expression.model.presentation;

import pl.quadelio.expression.model.Term;

/**
 * Binary relation between two terms; the operator text is passed to the superclass and mapped to a
 * type.
 */
public class ExtendedRelationTerm extends PresentationTerm
{
	private final Term leftTerm;
	private final Term rightTerm;
	private ExtendedRelationType relationType;
	
	public ExtendedRelationTerm(String type, Term left, Term right)
	{
		super(type);
		// An unrecognised operator string leaves the type null, and type2string then yields "null"
		// inside toString.
		relationType = ExtendedRelationType.string2type(type);
		leftTerm = left;
		rightTerm = right;
	}
	
	public ExtendedRelationType getRelationType()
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
	
	
	@Override
	public boolean isAbsTheSame(Term term)
	{
		if(!(term instanceof ExtendedRelationTerm))
			return false;
		
		ExtendedRelationTerm ert = (ExtendedRelationTerm)term;
		
		// Relations of different kinds never match, even with identical sides.
		if(ert.getRelationType() != getRelationType())
			return false;
		
		if(ert.getLeftTerm().isAbsTheSame(getLeftTerm()) && ert.getRightTerm().isAbsTheSame(getRightTerm()))
			return true;
		
		return false;
	}
	
	@Override
	public String toString()
	{
		return getLeftTerm().toString() + ExtendedRelationType.type2string(relationType) + getRightTerm().toString();
	}
}
