package unnamed;

/** The solver's variables, indexed by id. */
public class VariablePool {
    public final SolverVariable[] variables;

    public VariablePool(int capacity) {
        this.variables = new SolverVariable[capacity];
    }
}
