/*
 * Models a binary expression node: two operand terms joined by the symbol given to the superclass.
 * Printing parenthesises each operand unless it is a non-negative number or variable term, and
 * adds a leading minus when the node itself is negative. Transforming first offers the whole node
 * to the visitor, then recurses into both operands.
 */
package pl.quadelio.expression.model;

abstract class AbstractPairTerm extends Term {

    private final Term first;
    private final Term second;

    public AbstractPairTerm(String symbol, Term term1, Term term2) {
        super(symbol);
        first = term1;
        second = term2;
    }

    @Override
    public boolean isNumber() {
        // A pair counts as a number only when both operands do.
        if(first.isNumber() && second.isNumber()) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        String output = "";
        if (isNegative()) {
            output = "-";
        }

        // A bare operand is printed without parentheses, while a negative number or any compound
        // term gets them; a negative NumberTerm prints as "(" + its text + ")".
        if (((first instanceof NumberTerm) || (first instanceof VariableTerm)) && (!first.isNegative())) {
            output += first.toString();
        } else {
            output += "("+first.toString()+")";
        }
        output += getText();

        if (((second instanceof NumberTerm) || (second instanceof VariableTerm)) && (!second.isNegative())) {
            output += second.toString();
        } else {
            output += "("+second.toString()+")";
        }

        return output;
    }

    @Override
    public  Term transform(ITransform trans)
    {
        Term outputTerm=null;
        
        Term term1=null;
        Term term2=null;
        
        outputTerm = trans.process(this);
        
        // Reference equality means the visitor left this node as it was, so its children are
        // visited next.
        if(outputTerm==this)
        {
            term1 = getFirst().transform(trans);
            term2 = getSecond().transform(trans);
            if((term1!=getFirst())||(term2!=getSecond()))
            {
                // A new node is built only when a child actually changed, and the sign flag is
                // copied explicitly.
                outputTerm = createObject(term1, term2);
                outputTerm.setNegative(isNegative());
            }
            
        }else{
            // The replacement is transformed again, so its own parts and any further rewrites are
            // also processed.
            outputTerm = outputTerm.transform(trans);
        }
        return outputTerm;
    }

    protected Term getFirst() {
        return first;
    }

    protected Term getSecond() {
        return second;
    }

    protected abstract AbstractPairTerm createObject(Term term1, Term term2);

   }
