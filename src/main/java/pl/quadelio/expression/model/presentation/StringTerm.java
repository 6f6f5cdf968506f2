package pl.quadelio.expression.model.presentation;

import pl.quadelio.expression.model.AbstractMultiTerm;
import pl.quadelio.expression.model.Term;

/**
 * Comma-separated list of child terms; it is never treated as a number.
 */
public class StringTerm extends AbstractMultiTerm
{
	public StringTerm()
	{
		super("");
	}

	public StringTerm(String text)
	{
		super(text);
	}

	@Override
	public boolean isNumber()
	{
		return false;
	}

	@Override
	public String toString()
	{
		String output = "";

		for(Term term : getTerms())
		{
			if(output.length() > 0)
				output += ",";

			output += term.toString();
		}

		// The minus sign is prefixed once to the whole list, not to each element.
		if(isNegative())
			output = "-" + output;

		return output;
	}

	@Override
	protected AbstractMultiTerm createObject()
	{
		return new StringTerm();
	}
}
