/*
 * Produces a structural text dump of a Term tree in the form Name{...}{...}. Each node kind is
 * named and its children's serializations are nested inside, so the tree shape stays visible.
 * Multi-term kinds share processMultiTerm. Most kinds show negation as a leading '-'; the relation
 * and number-set overloads do not check it.
 */
package pl.quadelio.expression.serializer;

import pl.quadelio.expression.model.AbstractMultiTerm;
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

public class ObjectSerializer extends AbstractSerializer {

	/**
	 * Builds a fresh serializer on each call; the class keeps no state between calls.
	 */
	public static String toString(Term term) {
		ObjectSerializer os = new ObjectSerializer();
		return os.serialize(term);
	}
	
	protected String process(InTerm inputTerm) {
		String output = "";
		if (inputTerm.isNegative()){
			output = "-";
		}
		output += "In{" + this.serialize(inputTerm.getElement()) + "}{" + this.serialize(inputTerm.getSet()) + "}";
		return output;
	}

	protected String process(ExponentiationTerm expTerm) {
		String output = "";
		if (expTerm.isNegative()){
			output = "-";
		}
		output += "Exp{" + this.serialize(expTerm.getBase()) + "}{" + this.serialize(expTerm.getExponent()) + "}";
		return output;
	}

	protected String process(FractionTerm fracTerm) {
		String up = this.serialize(fracTerm.getNumerator());
		String down = this.serialize(fracTerm.getDenominator());
		String output = "Frac{" + up + "}{" + down + "}";
		if (fracTerm.isNegative()){
			output = "-" + output;
		}
		return output;
	}

	protected String process(RelationTerm term) {
		// Writes the left side, the relation's own text and the right side, separated by single
		// spaces.
		String output = this.serialize(term.getLeftTerm()) + " " + term.getText() + " " + this.serialize(term.getRightTerm());
		return output;
	}
	
	protected String process(RootTerm rootTerm) {
		String output = "";
		if (rootTerm.isNegative()){
			output = "-";
		}
		// Writes the base first and then the degree, so a cube root of x prints as Root{x}{3} when
		// those leaves print as x and 3.
		output += "Root{" + this.serialize(rootTerm.getBase()) + "}{" + this.serialize(rootTerm.getDegree()) + "}";
		return output;
	}
	
	protected String process(Term term) {
		// serialize sends null here because null fails every instanceof test, so a missing child
		// prints as "null".
		if (term != null) {
			return term.toString();
		}
		return "null";
	}
	
	protected String process(SumTerm sumTerm) {
		return this.processMultiTerm(sumTerm, "Sum", "+");
	}
	
	protected String process(ProductTerm productTerm) {
		return this.processMultiTerm(productTerm, "Product", "*");
	}
	
	protected String process(NumberSetTerm inputTerm) {
		String output = "NumberSet{" + inputTerm.getText() + "}";
		return output;
	}

	protected String process(SetTerm inputTerm) {
		return this.processMultiTerm(inputTerm, "Set", ",");
	}
	
	protected String process(SetSumTerm inputTerm) {
		return this.processMultiTerm(inputTerm, "SetSum", "+");
	}

	protected String process(DisjunctionTerm inputTerm) {
		return this.processMultiTerm(inputTerm, "Disjunction", " or ");
	}

	protected String process(ConjunctionTerm inputTerm) {
		return this.processMultiTerm(inputTerm, "Conjunction", " and ");
	}

	
	/**
	 * Joins the children with the separator and wraps them in the name. A Sum of a and b gives
	 * "Sum{a+b}", or "-Sum{a+b}" when negated, and an empty term list gives "Sum{}".
	 */
	protected String processMultiTerm(AbstractMultiTerm inputTerm, String name, String separator) {
		String output = "";
		for (Term term:inputTerm.getTerms()) {
			if (output.length() > 0) {
				output+=separator;
			}
			output += this.serialize(term);
		}
		output = name + "{" + output + "}";
		if (inputTerm.isNegative()){
			output = "-" + output;
		}
		return output;
	}

}
