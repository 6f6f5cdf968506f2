/*
 * Orders the terms of a sum. compare ranks first by getTopSymbolValue, so the term whose variables
 * reach earliest in the alphabet comes first. On a tie it adds up a score for each term: the
 * letter-weighted degree, 100 per bare variable factor, 200 per power factor, the factor count,
 * and a 1000000 bonus from oneTypeOfSymbol. The higher total comes first, and no state is kept
 * between calls.
 */
package pl.quadelio.expression.utils;

import java.util.Comparator;

import pl.quadelio.expression.model.ExponentiationTerm;
import pl.quadelio.expression.model.NumberTerm;
import pl.quadelio.expression.model.ProductTerm;
import pl.quadelio.expression.model.Term;
import pl.quadelio.expression.model.VariableTerm;

public class SortSumComparator implements Comparator<Term> {
	@Override
	public int compare(Term t1, Term t2) {
		Integer val1 = 0;
		Integer val2 = 0;
		boolean oneType1 = oneTypeOfSymbol(t1);
		boolean oneType2 = oneTypeOfSymbol(t2);
		
		Integer sNum1 = getSymbolsNumber(t1);
		Integer sNum2 = getSymbolsNumber(t2);
		Integer totalNum1 = getTotalNumber(t1);
		Integer totalNum2 = getTotalNumber(t2);
		Integer expNum1 = getExpNumber(t1);
		Integer expNum2 = getExpNumber(t2);
		
		Integer topVal1 = getTopSymbolValue(t1);
		Integer topVal2 = getTopSymbolValue(t2);
		
		// Terms with no variable factor, such as plain numbers or sums, get a top value of 0 and
		// so fall behind terms that contain a letter.
		if (!topVal1.equals(topVal2)) {
			return topVal2.compareTo(topVal1);
		}
		
		val1 += calculateValue(t1);
		val1 += 100 * sNum1;
		val1 += 200 * expNum1;
		val1 += totalNum1;
		if (oneType1) {
			val1 += 1000000;
		}
		
		val2 += calculateValue(t2);
		val2 += 100 * sNum2;
		val2 += 200 * expNum2;
		val2 += totalNum2;
		if (oneType2) {
			val2 += 1000000;
		}
		
		// Example: x^2 and 2*x share a top value of 3. x^2 scores 6 + 200 + 1 + 1000000 = 1000207
		// and 2*x scores 3 + 100 + 2 = 105, so x^2 comes first.
		return val2.compareTo(val1);
	}
	
	/**
	 * True for a power of a variable. Also true for a product whose variable and variable-power
	 * factors all share one variable and hold either two of them or a power, as in x*x or 3*x^2.
	 * False for x, 2*x or x*y.
	 */
	private boolean oneTypeOfSymbol(Term term) {
		if (term instanceof ProductTerm) {
			VariableTerm prev = null;
			int count = 0;
			boolean hasExp = false;
			for (Term t : ((ProductTerm) term).getTerms()) {
				if (t instanceof VariableTerm) {
					if (prev == null || t.isAbsTheSame(prev)) {
						prev = (VariableTerm) t;
						count++;
					}
					else {
						return false;
					}
				}
				else if (t instanceof ExponentiationTerm && ((ExponentiationTerm) t).getBase() instanceof VariableTerm) {
					if (prev == null || ((ExponentiationTerm) t).getBase().isAbsTheSame(prev)) {
						prev = (VariableTerm) ((ExponentiationTerm) t).getBase();
						count++;
						hasExp = true;
					}
					else {
						return false;
					}
				}
			}
			if (count <= 1 && !hasExp) {
				return false;
			}
			else {
				return true;
			}
		}
		else if (term instanceof ExponentiationTerm && ((ExponentiationTerm) term).getBase() instanceof VariableTerm) {
			return true;
		}
		return false;
	}
	
	/**
	 * Returns the largest letter value among bare variable factors and the variable bases of power
	 * factors. Powers with a non-variable base and all other kinds give 0.
	 */
	private int getTopSymbolValue(Term term) {
		int val = 0;
		if (term instanceof ProductTerm) {
			for (Term t : ((ProductTerm) term).getTerms()) {
				if (t instanceof VariableTerm) {
					int v = calculateSymbolValue((VariableTerm) t);
					if (v > val) {
						val = v;
					}
				}
				else if (t instanceof ExponentiationTerm && ((ExponentiationTerm) t).getBase() instanceof VariableTerm) {
					int v = calculateSymbolValue((VariableTerm) ((ExponentiationTerm) t).getBase());
					if (v > val) {
						val = v;
					}
				}
			}
		}
		else if (term instanceof ExponentiationTerm) {
			if (((ExponentiationTerm) term).getBase() instanceof VariableTerm) {
				int v = calculateSymbolValue((VariableTerm) ((ExponentiationTerm) term).getBase());
				if (v > val) {
					val = v;
				}
			}
		}
		else if (term instanceof VariableTerm) {
			return calculateSymbolValue((VariableTerm) term);
		}
		
		return val;
	}
	
	private int getTotalNumber(Term term) {
		if (term instanceof ProductTerm) {
			return ((ProductTerm) term).getTerms().size();
		}
		else {
			return 1;
		}
	}
	
	/**
	 * Counts only bare VariableTerm factors, because a variable inside a power is counted by
	 * getExpNumber instead.
	 */
	private int getSymbolsNumber(Term term) {
		int count = 0;
		
		if (term instanceof ProductTerm) {
			for (Term t : ((ProductTerm) term).getTerms()) {
				if (t instanceof VariableTerm) {
					count++;
				}
			}
			return count;
		}
		else if (term instanceof VariableTerm) {
			return 1;
		}
		return 0;
	}
	
	/**
	 * Counts power factors whatever their base, unlike the other helpers, which look only at
	 * variable bases.
	 */
	private int getExpNumber(Term term) {
		int count = 0;
		
		if (term instanceof ProductTerm) {
			for (Term t : ((ProductTerm) term).getTerms()) {
				if (t instanceof ExponentiationTerm) {
					count++;
				}
			}
			return count;
		}
		else if (term instanceof ExponentiationTerm) {
			return 1;
		}
		return 0;
	}
	
	private int calculateValue(Term term) {
		if (term instanceof ExponentiationTerm) {
			return calculateExponentialValue((ExponentiationTerm) term);
		}
		else if (term instanceof ProductTerm) {
			return calculateProductValue((ProductTerm) term);
		}
		else if (term instanceof VariableTerm) {
			return calculateSymbolValue((VariableTerm) term);
		}
		
		return 0;
	}

	/**
	 * Multiplies the letter value by the exponent truncated to int, so x^2 gives 3 * 2 = 6. A
	 * non-numeric exponent yields 1, and a non-variable base with a numeric exponent yields 0.
	 */
	private int calculateExponentialValue(ExponentiationTerm term) {
		int val = 0;
		Term exponent = term.getExponent();
		Term base = term.getBase();
		int baseVal = 0;
		
		if(base instanceof VariableTerm) {
			baseVal = calculateSymbolValue((VariableTerm) base);
		}
		
		if (exponent instanceof NumberTerm) {
			int expVal = (int) ((NumberTerm) exponent).getValue();
			val += baseVal * expVal;
		}
		else {
			val += 1;
		}
		
		return val;
	}
	
	private int calculateProductValue(ProductTerm term) {
		int val = 0;
		
		for (Term t : term.getTerms()) {
			if (t instanceof ExponentiationTerm) {
				val += calculateExponentialValue((ExponentiationTerm) t);
			}
			else if (t instanceof VariableTerm) {
				val += calculateSymbolValue((VariableTerm) t);
			}
		}
		
		return val;
	}
	
	// Letters earlier in the alphabet get higher values ('a' -> 26, 'z' -> 1).
	private int calculateSymbolValue(VariableTerm term) {
		// Empty text makes charAt throw. Characters that are not letters fall outside 1 to 26; for
		// example, '1' gives 74.
		Character symbol = term.getText().toLowerCase().charAt(0);
		return (122 + 1 - symbol);
	}
}
