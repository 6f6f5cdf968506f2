package pl.quadelio.expression.model.presentation;

public enum ExtendedRelationType
{
	
	EQUAL,
	NOT_EQUAL,
	
	GREATER_THAN,
	GREATER_THAN_OR_EQUAL_TO,
	
	LESS_THAN,
	LESS_THAN_OR_EQUAL_TO,
	
	IDENTICAL,
	EQUVALENT,
	APPROXIMATELY_EQUAL,
	ISOMORPHIC,
	
	ORTHOGONAL,
	PARALLEL;
	
	/**
	 * Maps operator text to a type by exact match; returns null for unknown text and throws if
	 * type is null.
	 */
	public static ExtendedRelationType string2type(String type)
	{
		if(type.compareTo("=") == 0)
			return EQUAL;
		if(type.compareTo("!=") == 0)
			return NOT_EQUAL;

		if(type.compareTo(">") == 0)
			return GREATER_THAN;
		if(type.compareTo(">=") == 0)
			return GREATER_THAN_OR_EQUAL_TO;
		
		if(type.compareTo("<") == 0)
			return LESS_THAN;
		if(type.compareTo("<=") == 0)
			return LESS_THAN_OR_EQUAL_TO;
		
		// "~" maps to EQUVALENT while "===" maps to IDENTICAL; type2string must stay the inverse
		// of this table.
		if(type.compareTo("~") == 0)
			return EQUVALENT;
		if(type.compareTo("===") == 0)
			return IDENTICAL;
		if(type.compareTo("~=") == 0)
			return APPROXIMATELY_EQUAL;
		if(type.compareTo("~==") == 0)
			return ISOMORPHIC;
 
		if(type.compareTo("_|_") == 0)
			return ORTHOGONAL;
		if(type.compareTo("||") == 0)
			return PARALLEL;

		return null;
	}
	
	/**
	 * Inverse of string2type; returns null for a null type.
	 */
	public static String type2string(ExtendedRelationType type)
	{
		if(type == EQUAL)
			return "=";
		if(type == NOT_EQUAL)
			return "!=";

		if(type == GREATER_THAN)
			return ">";
		if(type == GREATER_THAN_OR_EQUAL_TO)
			return ">=";
		
		if(type == LESS_THAN)
			return "<";
		if(type == LESS_THAN_OR_EQUAL_TO)
			return "<=";
		
		if(type == IDENTICAL)
			return "===";
		if(type == EQUVALENT)
			return "~";
		if(type == APPROXIMATELY_EQUAL)
			return "~=";
		if(type == ISOMORPHIC)
			return "~==";

		if(type == ORTHOGONAL)
			return "_|_";
		if(type == PARALLEL)
			return "||";
		
		return null;
	}
}
