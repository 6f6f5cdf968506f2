/*
 * Renders a Term tree as LaTeX math markup, recursing through serialize for children. The
 * overloads add parentheses where LaTeX would otherwise lose grouping, such as multi-term bases,
 * nested sums and mixed and/or. Negated terms get a leading '-', or \setminus for set-like terms.
 */
package pl.quadelio.expression.serializer;

import pl.quadelio.expression.model.AbstractMultiTerm;
import pl.quadelio.expression.model.ConjunctionTerm;
import pl.quadelio.expression.model.DisjunctionTerm;
import pl.quadelio.expression.model.ExponentiationTerm;
import pl.quadelio.expression.model.FractionTerm;
import pl.quadelio.expression.model.InTerm;
import pl.quadelio.expression.model.NumberSetTerm;
import pl.quadelio.expression.model.NumberTerm;
import pl.quadelio.expression.model.ProductTerm;
import pl.quadelio.expression.model.RelationTerm;
import pl.quadelio.expression.model.RootTerm;
import pl.quadelio.expression.model.SetSumTerm;
import pl.quadelio.expression.model.SetTerm;
import pl.quadelio.expression.model.SumTerm;
import pl.quadelio.expression.model.Term;

public class LatexSerializer extends AbstractSerializer {

	/**
	 * Writes the element, the term's own text and the set with no added spacing, so any symbol or
	 * spaces must come from getText.
	 */
	protected String process(InTerm inputTerm) {
		String output = "";
		output += this.serialize(inputTerm.getElement());
		output += inputTerm.getText();
		output += this.serialize(inputTerm.getSet());
		return output;
	}
	
	protected String process(RelationTerm term) {
		String output = this.serialize(term.getLeftTerm());
		// A relation type outside these six adds no operator between the two sides.
		if (term.getRelationType() == RelationTerm.RelationType.EQUALITY){
			output += " = ";
		} else if (term.getRelationType() == RelationTerm.RelationType.NOT_EQUAL){
			output += " \\neq ";
		} else if (term.getRelationType() == RelationTerm.RelationType.GREATER_THEN){
			output += " > ";
		} else if (term.getRelationType() == RelationTerm.RelationType.GREATER_THEN_OR_EQUAL_TO){
			output += " \\geq ";
		} else if (term.getRelationType() == RelationTerm.RelationType.LESS_THEN){
			output += " < ";
		} else if (term.getRelationType() == RelationTerm.RelationType.LESS_THEN_OR_EQUAL_TO){
			output += " \\leq ";
		}
		output += this.serialize(term.getRightTerm());
		return output;
	}
	
	/**
	 * For text "R" this gives "\mathbb{R}", or " \setminus \mathbb{R}" when negative, which lets a
	 * set sum chain it as a difference.
	 */
	protected String process(NumberSetTerm term) {
		String output;
		if (term.isNegative()) {
			output = " \\setminus ";
		} else {
			output = "";
		}
		output += "\\mathbb{" + term.getText() + "}";
		return output;
	}

	protected String process(ExponentiationTerm expTerm) {
		String output = "";
		if (expTerm.isNegative()){
			output="-";
		}
		// Bases that are multi-terms or negative are wrapped, so a sum a+b to the power 2 renders
		// "(a+b)^{2}" rather than "a+b^{2}".
		if ((expTerm.getBase() instanceof AbstractMultiTerm) ||
			(expTerm.getBase().isNegative())){
			output += "(" + this.serialize(expTerm.getBase()) + ")";
		} else {
			output += this.serialize(expTerm.getBase());
		}
		output += "^";
		output += "{"+this.serialize(expTerm.getExponent())+"}";
		return output;
	}

	protected String process(FractionTerm fracTerm) {
		String up = this.serialize(fracTerm.getNumerator());
		String down = this.serialize(fracTerm.getDenominator());
		String output;
		// Only the "/" form becomes \frac. Any other fraction text renders as a colon division
		// with parentheses around multi-term sides, e.g. "(a+b) \colon c".
		if (fracTerm.getText().compareTo("/") == 0) {
			output = "\\frac{" + up + "}{" + down + "}";
		} else {
			if (fracTerm.getNumerator() instanceof AbstractMultiTerm){
				output = "(" + up + ")";
			} else {
				output = up;
			}
			output += " \\colon ";
			if (fracTerm.getDenominator() instanceof AbstractMultiTerm){
				output += "(" + down + ")";
			} else {
				output += down;
			}
		}
		if (fracTerm.isNegative()){
			output = "-" + output;
		}
		return output;
	}
	
	protected String process(Term term) {
		return term.toString();  
	}
	
	protected String process(SetTerm inputTerm) {
		String output = "";
		for (Term term:inputTerm.getTerms()) {
			if (output.length() > 0){
				output += ", ";
			}
			output += this.serialize(term);
		}
		output = "\\{" + output + "\\}";
		// The \setminus prefix makes a negated set read as a difference when it follows another
		// member in a set sum.
		if (inputTerm.isNegative()){
			output = " \\setminus " + output;
		}
		return output;  
	}
	
	protected String process(SetSumTerm inputTerm) {
		String output = "";
		for (Term term:inputTerm.getTerms()) {
			// No \cup goes before a negated member because that member starts with \setminus:
			// {1,2} then a negated {2} yields "\{1, 2\} \setminus \{2\}".
			if ((output.length() > 0) && !term.isNegative()) {
				output += " \\cup ";
			}
			output += this.serialize(term);
		}
		if (inputTerm.isNegative()){
			output = "\\setminus (" + output + ")";
		}
		return output;
	}
	
	protected String process(SumTerm inputTerm) {
		String output = "";
		for (Term term:inputTerm.getTerms()) {
			// The '+' is left out before negative terms, relying on each term's own output to
			// carry its minus sign.
			if ((output.length() > 0) && !term.isNegative()) {
				output += "+";
			}
			// Nested non-negative sums are bracketed; negative ones already render as "-(...)".
			if ((term instanceof SumTerm) && !term.isNegative()) {
				output += "(" + this.serialize(term) + ")";
			} else {
				output += this.serialize(term);
			}
		}
		if (inputTerm.isNegative()) {
			output = "-(" + output + ")";
		}
		return output;
	}

	protected String process(DisjunctionTerm inputTerm) {
		String output = "";
		for (Term term:inputTerm.getTerms()) {
			if (output.length() > 0) {
				output += " \\vee ";
			}
			// Conjunctions inside a disjunction are bracketed so the grouping survives; the
			// conjunction overload does the same for disjunctions below it.
			if (term instanceof ConjunctionTerm) {
				output += "(" + this.serialize(term) + ")";
			} else {
				output += this.serialize(term);
			}
		}
		if (inputTerm.isNegative()){
			output = "-" + output;
		}
		return output;
	}

	protected String process(ConjunctionTerm inputTerm) {
		String output = "";
		for (Term term:inputTerm.getTerms()) {
			if (output.length() > 0) {
				output += " \\wedge ";
			}
			if (term instanceof DisjunctionTerm) {
				output += "(" + this.serialize(term) + ")";
			} else {
				output += this.serialize(term);
			}
		}
		if (inputTerm.isNegative()){
			output = "-" + output;
		}
		return output;
	}
	
	protected String process(ProductTerm productTerm) {
		String output = "";
		boolean lastNeedDot = false;
		for (Term term:productTerm.getTerms()) {
			if (output.length() > 0) {
				// A \cdot is used only when both neighbours have numeric bases, so 2 and 3^2 give
				// "2 \cdot 3^{2}" while 2 and x give "2 x".
				if (lastNeedDot && this.productDotNeeded(term)){
					output += " \\cdot ";
				} else {
					output += " ";
				}
			}
			lastNeedDot = this.productDotNeeded(term);
			if ((term instanceof AbstractMultiTerm) || term.isNegative()){
				output += "(" + this.serialize(term) + ")";
			} else {
				output += this.serialize(term);
			}
		} 
		if (productTerm.isNegative()){
			output = "-" + output;
		}
		return output;
		
	}

	/**
	 * Looks through an exponentiation or root to its base and reports whether that base is a
	 * NumberTerm.
	 */
	private boolean productDotNeeded(Term term) {
		Term checkTerm = term;
		if (term instanceof ExponentiationTerm){
			checkTerm = ((ExponentiationTerm)term).getBase(); 
		} else if (term instanceof RootTerm) {
			checkTerm = ((RootTerm)term).getBase();
		}
		return (checkTerm instanceof NumberTerm);
	}

	protected String process(RootTerm term) {
		String exp = this.serialize(term.getDegree());
		String base = this.serialize(term.getBase());
		String output;
		// The degree is compared as serialized text, so only a degree that renders exactly "2"
		// gives the plain square root.
		if (exp.compareTo("2") == 0) {
			output = "\\sqrt{" + base + "}"; 
		} else {
			output = "\\sqrt[" + exp + "]{" + base + "}";
		}
		if (term.isNegative()) {
			output = "-" + output;
		}
		return output;
	}

}
