package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A variable of the solver: its id, kind, priority, definition row and the rows that use it. */
public class SolverVariable {
    public enum VariableType { UNRESTRICTED, SLACK, ERROR }

    public int id = -1;
    public int definitionId = -1;
    public int usageCount = 0;
    public int priority = 0;
    public VariableType type;
    private final List<Row> rows = new ArrayList<>();

    public final void addToRow(Row row) {
        if (!rows.contains(row)) {
            rows.add(row);
        }
    }

    public final void removeFromRow(Row row) {
        rows.remove(row);
    }
}
