package unnamed;

/** A row of the solver: the variable it defines, its constant and its entries. */
public class Row {
    public SolverVariable variable;
    public float constant = 0f;
    public boolean isSimple = false;
    public final ArrayRow arrayRow;

    public Row(VariablePool variablePool) {
        this.arrayRow = new ArrayRow(this, variablePool);
    }
}
