package pl.quadelio.expression.model;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * <p>
 * Class represents group of terms with given operation.
 * </p>
 *
 */
public abstract class AbstractMultiTerm extends Term {

	private final Vector<Term> terms = new Vector<Term>();

	protected AbstractMultiTerm(String text) {
		super(text);
	}

	/**
	 * Function adds term do group.
	 * 
	 * @param term
	 *            added term.
	 */
	public void addTerm(Term term) {
		terms.add(term);
	}

	/**
	 * Function adds all terms from vector to group.
	 * 
	 * @param list
	 *            terms added to group.
	 */
	public void addTerms(List<Term> list) {
		terms.addAll(list);
	}

	@Override
	public Term copy() {
		AbstractMultiTerm tmp = createObject();

		// Each call to getTerms builds a fresh list, so this loop copies the list twice per
		// element; the child terms themselves are deep-copied.
		for (int i = 0; i < getTerms().size(); i++) {
			tmp.addTerm(getTerms().get(i).copy());
		}

		tmp.setNegative(this.isNegative());

		return tmp;
	}

	/**
	 * Function returns group elements (copy).
	 * 
	 * @return terms from group.
	 */
	public List<Term> getTerms() {
		// Returns a new list, so callers can change it without touching this group, but the terms
		// in it are the same objects.
		Vector<Term> copy = new Vector<Term>();

		Iterator<Term> it = terms.iterator();

		while (it.hasNext()) {
			copy.add(it.next());
		}
		return copy;
	}

	@Override
	public boolean isNumber() {
		for (Term term : terms) {
			if (!term.isNumber()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean isAbsTheSame(Term term) {

		Vector<Term> tempList = new Vector<Term>();

		if (!(term instanceof AbstractMultiTerm)) {
			return false;
		}

		List<Term> compareTerms = ((AbstractMultiTerm) term).getTerms();
		if (terms.size() != compareTerms.size()) {
			return false;
		}

		// Multiset matching: each matched term is removed from the working list, so duplicates
		// must pair one-to-one. For example, a,a against a,b fails because the second a finds no
		// partner.
		tempList.addAll(terms);

		for (int i = 0; i < compareTerms.size(); i++) {
			Term srcTerm = compareTerms.get(i);
			boolean ok = false;

			for (int j = 0; j < tempList.size(); j++) {
				if (srcTerm.isAbsTheSame(tempList.get(j))
				    && (srcTerm.isNegative() == tempList.get(j).isNegative())) {
					tempList.remove(j);
					ok = true;
					break;
				}
			}

			if (!ok) {
				break;
			}
		}
		return tempList.isEmpty();
	}

	public Term removeInnerBrackets() {
		return this;
	}

	@Override
	public String toString() {
		String output = "";
		Iterator<Term> it = getTerms().iterator();
		while (it.hasNext()) {
			Term term = it.next();

			if (output.length() > 0) {
				output += getText();
			}
			output += term.toString();
		}
		if (this.isNegative()) {
			output = "-" + output;
		}
		return output;
	}

	@Override
	public Term transform(ITransform t) {

		Term outputTerm = null, newTerm = null;

		outputTerm = t.process(this);

		if (outputTerm == this) {
			/*
			 * No any action has taken place. We have to check if inside terms
			 * are changed.
			 */
			Vector<Term> newTerms = new Vector<Term>();
			boolean ok = false;

			Iterator<Term> it = getTerms().iterator();
			while (it.hasNext()) {
				Term term = it.next();

				newTerm = term.transform(t);
				// Zero children and null results are dropped from the rebuilt group, so a
				// transform can delete a term by returning zero.
				if (newTerm != null && !isZero(newTerm)) {
					newTerms.add(newTerm);
				}

				if (newTerm != term) {
					ok = true;
				}
			}
			if (ok) {
				// If every child was dropped, the whole group becomes the number 0 rather than an
				// empty group.
				if (newTerms.size() > 0) {
					outputTerm = createObject();
					outputTerm.setNegative(this.isNegative());
					((AbstractMultiTerm) outputTerm).addTerms(newTerms);

					outputTerm = ((AbstractMultiTerm) outputTerm).removeInnerBrackets();
				} else {
					// everything in group is zero
					outputTerm = new NumberTerm(0);
				}
			}
		}

		// Any replacement term is transformed again until the transform returns its input
		// unchanged.
		if (outputTerm != this && outputTerm != null) {
			/*
			 * we receive another term. Event if it is AbstractMultiTerm we have
			 * to check inside elements
			 */
			outputTerm = outputTerm.transform(t);
		}

		return outputTerm;
	}

	protected void sortTerms(Comparator<Term> comparator) {
		Collections.sort(terms, comparator);
	}

	/**
	 * Function check if term is zero.
	 * 
	 * @param term
	 *            checked term.
	 * @return Returns true if term represents 0.
	 */
	protected boolean isZero(Term term) {
		// Only a NumberTerm whose signed value is exactly 0 counts as zero; float rounding
		// leftovers do not.
		if (term instanceof NumberTerm) {
			if (((NumberTerm) term).getValue() == 0) {
				return true;
			}
			return false;
		}
		return false;
	}

	protected abstract AbstractMultiTerm createObject();
}
