package pl.quadelio.expression.model.presentation;

public enum IntervalClosureType {
	OPEN,
	CLOSED,
	OPEN_CLOSED,
	CLOSED_OPEN;
	
	/**
	 * Falls back to OPEN for any unrecognised text; matching ignores case, and a null argument
	 * throws.
	 */
	public static IntervalClosureType fromString(String s) {
		IntervalClosureType ict = IntervalClosureType.OPEN;
		
		if (s.toLowerCase().equals("closed"))
			ict = IntervalClosureType.CLOSED;
		
		else if(s.toLowerCase().equals("open-closed"))
			ict = IntervalClosureType.OPEN_CLOSED;
		
		else if(s.toLowerCase().equals("closed-open"))
			ict = IntervalClosureType.CLOSED_OPEN;
			
		return ict;
	}
}
