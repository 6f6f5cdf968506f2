/*
 * Turns a Term tree into text by double dispatch. serialize tests the term's runtime class and
 * calls the matching process overload. Subclasses implement each overload and call serialize again
 * on child terms to recurse. Terms that match none of the checks, null included, go to
 * process(Term).
 */
package pl.quadelio.expression.serializer;

import pl.quadelio.expression.model.ConjunctionTerm;
import pl.quadelio.expression.model.DisjunctionTerm;
import pl.quadelio.expression.model.ExponentiationTerm;
import pl.quadelio.expression.model.FractionTerm;
import pl.quadelio.expression.model.InTerm;
import pl.quadelio.expression.model.NumberSetTerm;
import pl.quadelio.expression.model.ProductTerm;
import pl.quadelio.expression.model.RelationTerm;
import pl.quadelio.expression.model.RootTerm;
import pl.quadelio.expression.model.SetSumTerm;
import pl.quadelio.expression.model.SetTerm;
import pl.quadelio.expression.model.SumTerm;
import pl.quadelio.expression.model.Term;

abstract class AbstractSerializer {

	/**
	 * The first instanceof check that succeeds decides the overload, so a term that is an instance
	 * of several listed types is handled by the earliest one.
	 */
	public String serialize(Term term){
		if (term instanceof RelationTerm){
			return process((RelationTerm)term);
		}
		if (term instanceof SumTerm){
			return process((SumTerm)term);
		}
		if (term instanceof SetSumTerm){
			return process((SetSumTerm)term);
		}
		if (term instanceof ProductTerm){
			return process((ProductTerm)term);
		}
		if (term instanceof FractionTerm){
			return process((FractionTerm)term);
		}
		if (term instanceof ExponentiationTerm){
			// RootTerm is tested inside the ExponentiationTerm branch, so for such terms the root
			// overload wins over the general exponentiation one.
			if (term instanceof RootTerm){
				return process((RootTerm)term);
			}
			return process((ExponentiationTerm)term);
		}
		if (term instanceof DisjunctionTerm){
			return process((DisjunctionTerm)term); 
		}
		if (term instanceof ConjunctionTerm){
			return process((ConjunctionTerm)term); 
		}
		if (term instanceof SetTerm){
			return process((SetTerm)term);
		}
		if (term instanceof NumberSetTerm){
			return process((NumberSetTerm)term);
		}
		if (term instanceof InTerm){
			return process((InTerm)term);
		}
		return process(term);
	}
	
	
	
	protected abstract String process(InTerm in);

	protected abstract String process(RelationTerm in);
	
	protected abstract String process(NumberSetTerm in);
	
	protected abstract String process(ExponentiationTerm in);

	protected abstract String process(FractionTerm in);

	protected abstract String process(SetTerm in);
	
	protected abstract String process(SetSumTerm in);

	protected abstract String process(SumTerm in);
	
	protected abstract String process(DisjunctionTerm in);

	protected abstract String process(ConjunctionTerm in);
	
	protected abstract String process(ProductTerm in);

	protected abstract String process(RootTerm in);

	/**
	 * Fallback for any term type that serialize does not test; it can receive null.
	 */
	protected abstract String process(Term anyTerm);
	
}
