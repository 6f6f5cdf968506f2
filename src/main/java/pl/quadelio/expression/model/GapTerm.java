package pl.quadelio.expression.model;

/**
 * Wyrażenie to spełnia role zamiennika dla brakujących wyrażeń. Przykładowo ma
 * to zastosowanie w wyrażeniach takich jak <code>+2</code>, <code>x+</code>,
 * <code>/2</code>.
 */
public class GapTerm extends Term {

    /**
     * Built with an empty symbol, since the gap stands for a missing operand.
     */
    public GapTerm() {
        super("");
    }
  
}
