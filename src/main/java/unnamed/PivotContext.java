package unnamed;

/** What a pivot is picked in (ArrayRow.pickPivotVariable). */
public class PivotContext {
}
