/*
 * Stores one sparse row of variable coefficients as a singly linked list threaded through three
 * parallel arrays (variable ids, coefficients and next-slot links), kept in ascending id order. It
 * also keeps each SolverVariable's usageCount and row membership in step as entries come and go.
 * addVariable, setVariable and removeVariable edit the list, reusing freed slots before doubling
 * the arrays; substitute and substituteAll fold other rows into this one; the pick and find
 * methods scan coefficients to choose pivot candidates. Every walk stops at a -1 link or after
 * size steps, so size and the links must stay consistent.
 */
package unnamed;

import java.util.Arrays;

public class ArrayRow {
    /**
     * Number of entries currently linked. Every walk also stops after this many steps, so it must
     * match the real list length.
     */
    public int size = 0;
    /**
     * Set once tail reaches the last array slot. From then on, inserts look for freed slots
     * instead of appending after tail.
     */
    private boolean full = false;
    /**
     * Highest slot handed out by appending, or -1 before the first insert. While the row is not
     * full, new entries go at tail + 1; once full, it points at the most recently freed slot.
     */
    private int tail = -1;
    /**
     * Slot of the first (lowest id) entry, or -1 when the row is empty.
     */
    private int head = -1;
    private final VariablePool variablePool;
    private final Row owner;
    /**
     * Mirrors the array length and doubles on each growth, for example 8, then 16, then 32.
     */
    private int capacity = 8;
    /**
     * Returned directly by findLeavingVariable when set. removeVariable clears it when that
     * variable leaves the row.
     */
    private SolverVariable cachedLeaving = null;
    /**
     * Variable id per slot, used as an index into variablePool.variables. removeVariable writes -1
     * here to mark the slot free for reuse.
     */
    private int[] variableIds = new int[8];
    /**
     * Slot of the next entry in list order, or -1 after the last entry.
     */
    private int[] nextIndex = new int[8];
    /**
     * Coefficient per slot, paired with variableIds at the same index.
     */
    private float[] constants = new float[8];
    private static final boolean VERBOSE = false;
    private static final boolean DEBUG = false;
    private static final int NO_INDEX = -1;

    public ArrayRow(Row owner, VariablePool variablePool) {
        this.owner = owner;
        this.variablePool = variablePool;
    }

    /**
     * True when the candidate is used by at most one row. pickPivotVariable uses this to prefer
     * such variables when choosing between candidates.
     */
    private boolean isInOneRow(SolverVariable candidate, PivotContext context) {
        return candidate.usageCount <= 1;
    }

    // Adds or removes a variable from a row
    public final void addVariable(SolverVariable variable, float value, boolean withSubstitution) {
        // Adds value to the variable's existing coefficient, or inserts it in id order if absent;
        // a zero value changes nothing. If the sum cancels to exactly 0, the entry is unlinked and
        // usageCount drops. For example, a coefficient of 2 plus -2 removes the entry.
        // withSubstitution decides only whether the variable is also told to drop this row.
        if (value == 0f) return;
        // Trivial case
        if (this.head == -1) {
            // An empty row always starts its list at slot 0, whatever that slot held before.
            this.head = 0;
            this.constants[this.head] = value;
            this.variableIds[this.head] = variable.id;
            this.nextIndex[this.head] = NO_INDEX;
            variable.usageCount++;
            variable.addToRow(this.owner);
            this.size++;
            if (!this.full) {
                this.tail++;
                if (this.tail >= this.variableIds.length) {
                    this.full = true;
                    this.tail = this.variableIds.length - 1;
                }
            }
            return;
        }
        // Walks the sorted list. prev ends as the last entry with a smaller id, which is where a
        // new entry must be linked to keep ascending order.
        int nthEntry = 0;
        int idx = this.head;
        int prev = -1;
        while (idx != -1 && nthEntry < this.size) {
            if (this.variableIds[idx] == variable.id) {
                this.constants[idx] += value;
                if (this.constants[idx] == 0f) {
                    // Unlinks the cancelled entry. Because ids are sorted, prev is its direct
                    // predecessor here.
                    if (idx == this.head) {
                        this.head = this.nextIndex[idx];
                    } else {
                        this.nextIndex[prev] = this.nextIndex[idx];
                    }
                    if (withSubstitution) {
                        variable.removeFromRow(this.owner);
                    }
                    // Pointing tail at the freed slot lets the next insert reuse it without
                    // scanning.
                    if (this.full) {
                        this.tail = idx;
                    }
                    variable.usageCount--;
                    this.size--;
                }
                return;
            } else if (this.variableIds[idx] < variable.id) {
                prev = idx;
            }
            idx = this.nextIndex[idx];
            nthEntry++;
        }

        // Picks a slot: append after tail while not full, reuse the tail slot if removeVariable
        // freed it, or otherwise signal overflow with the array length.
        int availableIdx = this.tail + 1;
        if (!this.full) availableIdx = this.tail + 1;
        else if (this.variableIds[this.tail] == -1) {
            availableIdx = this.tail;
        } else {
            availableIdx = this.variableIds.length;
        }
        // Check for overflow. If there is, find first free
        if (availableIdx >= this.variableIds.length && this.size < this.variableIds.length) {
            for (int i = 0; i < this.variableIds.length; i++) {
                if (this.variableIds[i] == -1) {
                    availableIdx = i;
                    break;
                }
            }
        }
        // Full capacity
        if (availableIdx >= this.variableIds.length) {
            // No free slot is left, so the arrays double and the entry takes the first new slot.
            // For example, with 8 live entries in 8 slots, the 9th goes to slot 8, capacity
            // becomes 16, and tail ends at 8 after the increment below.
            availableIdx = this.variableIds.length;
            this.capacity *= 2;
            this.full = false;
            this.tail = availableIdx - 1;
            this.constants = Arrays.copyOf(this.constants, this.capacity);
            this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
            this.nextIndex = Arrays.copyOf(this.nextIndex, this.capacity);
        }
        this.variableIds[availableIdx] = variable.id;
        this.constants[availableIdx] = value;
        // Link it in the list
        if (prev != -1) {
            this.nextIndex[availableIdx] = this.nextIndex[prev];
            this.nextIndex[prev] = availableIdx;
        } else {
            // No existing id is smaller, so the new entry becomes the head.
            this.nextIndex[availableIdx] = this.head;
            this.head = availableIdx;
        }
        variable.usageCount++;
        variable.addToRow(this.owner);
        this.size++;
        if (!this.full) this.tail++;
        // Reaching the end of the arrays switches later inserts to free-slot reuse.
        if (this.tail >= this.variableIds.length) {
            this.full = true;
            this.tail = this.variableIds.length - 1;
        }

    }

    // Returns the next pivot candidate for this tableau row
    public SolverVariable pickPivotVariable(PivotContext context) {
        // Returns the UNRESTRICTED variable with the smallest coefficient if one exists; otherwise
        // the variable of another type with the most negative coefficient; otherwise null. In both
        // groups, a variable used by only one row replaces a choice used by several, even when its
        // coefficient is not better. For example, entries -2 (slack) and 3 (unrestricted) yield
        // the unrestricted one.
        int nthEntry = 0;
        int idx = this.head;
        SolverVariable unrestricted = null;
        SolverVariable currentMin = null;
        float min = 0f;
        float currentMax = 0f;
        boolean oneRowUnrestricted = false;
        boolean oneRowMin = false;
        while (idx != -1 && nthEntry < this.size) {
            float value = this.constants[idx];
            SolverVariable variable = this.variablePool.variables[this.variableIds[idx]];

            // Coefficients within 0.001 of zero are snapped to 0 and the variable is told to leave
            // this row, though the entry stays linked. For example, -0.0004 and 0.0009 both become
            // 0 and are then skipped.
            if (value < 0) {
                if (value > -0.001f) {
                    this.constants[idx] = 0f;
                    variable.removeFromRow(owner);
                    value = 0f;
                }
            } else if (value < 0.001f) {
                this.constants[idx] = 0f;
                variable.removeFromRow(owner);
                value = 0f;
            }
            if (value == 0f) {
                idx = this.nextIndex[idx];
                nthEntry++;
                continue;
            }
            // currentMax tracks the smallest unrestricted coefficient seen so far.
            if (variable.type == SolverVariable.VariableType.UNRESTRICTED) {
                if (unrestricted == null) {
                    // We can always select unrestricted if present
                    unrestricted = variable;
                    currentMax = value;
                    oneRowUnrestricted = isInOneRow(variable, context);
                } else if (currentMax > value) {
                    currentMax = value;
                    unrestricted = variable;
                    oneRowUnrestricted = isInOneRow(variable, context);
                } else if (!oneRowUnrestricted && isInOneRow(variable, context)) {
                    unrestricted = variable;
                    currentMax = value;
                    oneRowUnrestricted = true;
                }
            }
            else if (unrestricted == null && (value < 0)) {
                if (currentMin == null) {
                    currentMin = variable;
                    min = value;
                    oneRowMin = isInOneRow(variable, context);

                } else if (min > value) {
                    currentMin = variable;
                    min = value;
                    oneRowMin = isInOneRow(variable, context);
                } else if (!oneRowMin && isInOneRow(variable, context)) {
                    currentMin = variable;
                    min = value;
                    oneRowMin = true;
                }
            }
            idx = this.nextIndex[idx];
            nthEntry++;
        }
        if (unrestricted != null) return unrestricted;
        return currentMin;
    }

    // Remove all variables from the current row, removing them from their respective variable's references
    public final void clear() {
        // Tells each linked variable to drop this row, then resets the list. Array contents are
        // left as they are; because head becomes -1, the next insert takes slot 0.
        int nthEntry = 0;
        int idx = this.head;
        while (idx != -1 && nthEntry < this.size) {
            SolverVariable variable = this.variablePool.variables[this.variableIds[idx]];
            if (variable != null) {
                variable.removeFromRow(this.owner);
            }
            idx = this.nextIndex[idx];
            nthEntry++;
        }
        this.head = -1;
        this.tail = -1;
        this.full = false;
        this.size = 0;
    }

    /**
     * Linear walk in id order; an empty row answers false at once.
     */
    public final boolean hasVariable(SolverVariable variable) {
        if (this.head == -1) return false;
        int nthEntry = 0;
        int idx = this.head;
        while (idx != -1 && nthEntry < this.size) {
            if (this.variableIds[idx] == variable.id) return true;
            idx = this.nextIndex[idx];
            nthEntry++;
        }
        return false;
    }
    /**
     * Each getVariableAt and getValueAt call walks from the head, so printing n entries costs
     * about n squared steps. Entries appear in ascending id order.
     */
    public void print() {
        int count = this.size;
        System.out.print("{ ");
        for (int i = 0; i < count; i++) {

            SolverVariable variable = getVariableAt(i);
            if (variable == null) continue;
            System.out.print(variable + " = " + getValueAt(i) + " ");
        }
        System.out.println(" }");
    }
    /**
     * Divides every coefficient in place. By float rules, a divisor of 0 gives infinities or NaN
     * rather than an exception.
     */
    public void divideByConstant(float value) {
        int nthEntry = 0;
        int idx = this.head;
        while (idx != -1 && nthEntry < this.size) {
            this.constants[idx] /= value;
            idx = this.nextIndex[idx];
            nthEntry++;
        }
    }
    // Return the value a variable takes in the current tableau row
    public final float getVariableValue(SolverVariable v) {
        // Returns the stored coefficient, or 0 when the variable is not in the row, so absence and
        // a zero coefficient look the same to callers.
        int nthEntry = 0;
        int idx = this.head;
        while (idx != -1 && nthEntry < this.size) {
            if (this.variableIds[idx] == v.id) {
                return this.constants[idx];
            }
            idx = this.nextIndex[idx];
            nthEntry++;
        }
        return 0f;
    }

    // Returns the negative entry with the highest priority
    public SolverVariable findLeavingVariable() {
        // Without a cached answer, scans the negative coefficients and keeps the variable with the
        // highest priority. On equal priority the earlier, lower-id entry stays. Returns null when
        // no coefficient is negative; the result is not stored in cachedLeaving.
        if (this.cachedLeaving != null)
            return this.cachedLeaving;
        int nthEntry = 0;
        int idx = this.head;
        SolverVariable lowestPriority = null;
        while (idx != -1 && nthEntry < this.size) {
            float value = this.constants[idx];
            if (value < 0) {
                SolverVariable variable = this.variablePool.variables[this.variableIds[idx]];
                if (lowestPriority == null) {
                    lowestPriority = variable;
                } else if (lowestPriority.priority < variable.priority) {
                    lowestPriority = variable;
                }
            }
            idx = this.nextIndex[idx];
            nthEntry++;
        }
        return lowestPriority;
    }

    // Select a candidate among error/slack variables to get a new basic variable
    public SolverVariable pickNegativeSlackCandidate(boolean[] excludedVariables, SolverVariable enteringVariable) {
        // Picks the SLACK or ERROR variable with the most negative coefficient, skipping ids
        // flagged in excludedVariables (null excludes none) and skipping enteringVariable. min
        // starts at 0, so only negatives qualify, and ties keep the first. For example, slack at
        // -1 and error at -3 give the error variable; null means no candidate.
        float min = 0f;
        int nthEntry = 0;
        int idx = this.head;
        SolverVariable candidate = null;
        while (idx != -1 && nthEntry < this.size) {
            float value = this.constants[idx];
            if (value < 0) {
                SolverVariable variable = this.variablePool.variables[this.variableIds[idx]];
                if ((excludedVariables == null || !excludedVariables[variable.id]) // Variable marked as excluded
                        && variable != enteringVariable // Variable being added to basis
                        && (variable.type == SolverVariable.VariableType.SLACK || variable.type == SolverVariable.VariableType.ERROR) // Check type
                        && value < min) { // Look for candidate with lowest negative value
                    min = value;
                    candidate = variable;
                }
            }
            idx = this.nextIndex[idx];
            nthEntry++;
        }
        return candidate;
    }

    // Retrieve i-th entry of a row
    public final SolverVariable getVariableAt(int index) {
        // Position is counted in list order (ascending id), not by array slot. An index out of
        // range returns null.
        int nthEntry = 0;
        int idx = this.head;
        while (idx != -1 && nthEntry < this.size) {
            if (nthEntry == index) {
                return this.variablePool.variables[this.variableIds[idx]];
            }
            idx = this.nextIndex[idx];
            nthEntry++;
        }
        return null;
    }
    /**
     * Same walk as getVariableAt; an out-of-range index returns 0.
     */
    public final float getValueAt(int index) {
        int nthEntry = 0;
        int idx = this.head;
        while (idx != -1 && nthEntry < this.size) {
            if (nthEntry == index) {
                return this.constants[idx];
            }
            idx = this.nextIndex[idx];
            nthEntry++;
        }
        return 0f;
    }

    // Checks if a row has a variable with positive coefficient
    public boolean hasPositiveConstant() {
        // Only strictly positive coefficients count, so a row of zeros and negatives returns
        // false.
        int nthEntry = 0;
        int idx = this.head;
        while (idx != -1 && nthEntry < this.size) {
            if (this.constants[idx] > 0f) return true;
            idx = this.nextIndex[idx];
            nthEntry++;
        }
        return false;
    }

    // Negates the whole row
    public void negate() {
        // Flips the sign of each coefficient in place. The row's constant lives in the owner and
        // is not touched here.
        int nthEntry = 0;
        int idx = this.head;
        while (idx != -1 && nthEntry < this.size) {
            this.constants[idx] *= -1f;
            idx = this.nextIndex[idx];
            nthEntry++;
        }
    }

    /**
     * Overwrites the coefficient instead of adding to it, so an existing entry keeps its
     * usageCount unchanged. A value of 0 removes the variable and tells it to leave this row.
     * Otherwise, slot choice, growth and linking follow addVariable.
     */
    public final void setVariable(SolverVariable variable, float value) {
        if (value == 0f) {
            // We shall remove this variable
            removeVariable(variable, true);
            return;
        }
        // Trivial case
        if (this.head == -1) {
            this.head = 0;
            this.constants[this.head] = value;
            this.variableIds[this.head] = variable.id;
            this.nextIndex[this.head] = NO_INDEX;
            variable.usageCount++;
            variable.addToRow(this.owner);
            this.size++;
            if (!this.full) {
                this.tail++;
                if (this.tail >= this.variableIds.length) {
                    this.full = true;
                    this.tail = this.variableIds.length - 1;
                }
            }
            return;
        }
        int nthEntry = 0;
        int idx = this.head;
        int prev = -1;
        while (idx != -1 && nthEntry < this.size) {
            if (this.variableIds[idx] == variable.id) {
                this.constants[idx] = value;
                return;
            } else if (this.variableIds[idx] < variable.id) {
                prev = idx;
            }
            idx = this.nextIndex[idx];
            nthEntry++;
        }

        int availableIdx = this.tail + 1;
        if (!this.full) availableIdx = this.tail + 1;
        else if (this.variableIds[this.tail] == -1) {
            availableIdx = this.tail;
        } else {
            availableIdx = this.variableIds.length;
        }
        // Check for overflow. If there is, find first free
        if (availableIdx >= this.variableIds.length && this.size < this.variableIds.length) {
            for (int i = 0; i < this.variableIds.length; i++) {
                if (this.variableIds[i] == -1) {
                    availableIdx = i;
                    break;
                }
            }
        }
        // Full capacity
        if (availableIdx >= this.variableIds.length) {
            availableIdx = this.variableIds.length;
            this.capacity *= 2;
            this.full = false;
            this.tail = availableIdx - 1;
            this.constants = Arrays.copyOf(this.constants, this.capacity);
            this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
            this.nextIndex = Arrays.copyOf(this.nextIndex, this.capacity);
        }
        this.variableIds[availableIdx] = variable.id;
        this.constants[availableIdx] = value;
        // Link it in the list
        if (prev != -1) {
            this.nextIndex[availableIdx] = this.nextIndex[prev];
            this.nextIndex[prev] = availableIdx;
        } else {
            this.nextIndex[availableIdx] = this.head;
            this.head = availableIdx;
        }
        variable.usageCount++;
        variable.addToRow(this.owner);
        this.size++;
        if (!this.full) this.tail++;
        // Also marks the row full once every slot holds a live entry, so the next insert grows the
        // arrays instead of appending past tail.
        if (this.size >= this.variableIds.length) this.full = true;
        if (this.tail >= this.variableIds.length) {
            this.full = true;
            this.tail = this.variableIds.length - 1;
        }
    }

    // Remove a variable from a row
    public final float removeVariable(SolverVariable variable, boolean withSubstitution) {
        // Unlinks the variable and returns its old coefficient, or 0 when it is absent or the row
        // is empty. withSubstitution decides whether the variable drops this row, while usageCount
        // always falls by one on removal. A matching cachedLeaving is cleared first, even when
        // nothing is removed.
        if (this.cachedLeaving == variable) this.cachedLeaving = null;
        if (this.head == -1) {
            return 0f;
        }
        int nthEntry = 0;
        int idx = this.head;
        int prev = -1;
        while (idx != -1 && nthEntry < this.size) {
            if (this.variableIds[idx] == variable.id) {
                if (idx == this.head) {
                    this.head = this.nextIndex[idx];
                } else {
                    this.nextIndex[prev] = this.nextIndex[idx];
                }
                if (withSubstitution) {
                    variable.removeFromRow(this.owner);
                }
                variable.usageCount--;
                this.size--;
                // -1 marks the slot free for the overflow scan in addVariable and setVariable.
                this.variableIds[idx] = -1;
                // Pointing tail at the freed slot lets the next insert reuse it directly.
                if (this.full) {
                    this.tail = idx;
                }
                return this.constants[idx];
            }
            prev = idx;
            idx = this.nextIndex[idx];
            nthEntry++;
        }
        return 0f;
    }

    /**
     * Estimates memory as three 4-byte values per slot plus nine 4-byte fields. With 8 slots, that
     * is 8 * 12 + 36 = 132.
     */
    public int sizeInBytes() {
        int size = 0;

        size += this.variableIds.length * 4 * 3; // (id, nextId, value)
        size += 9 * 4;
        return size;
    }

    /**
     * Replaces row.variable in this row by its definition. With coefficient m on row.variable, the
     * entry is removed, m times each entry of row.arrayRow is added, and m times row.constant goes
     * to owner.constant. For example, m = 2 and a row with constant 5 and y at 3 add 6 to y and 10
     * to owner.constant.
     */
    public final void substitute(Row owner, Row row, boolean removeFromDefinition) {
        int nthEntry = 0;
        int idx = this.head;
        while (idx != -1 && nthEntry < this.size) {
            // The scan starts over after each substitution, so if the added entries bring
            // row.variable back, it is substituted again.
            if (this.variableIds[idx] == row.variable.id) {
                float multiplier = this.constants[idx];
                removeVariable(row.variable, removeFromDefinition);
                ArrayRow arrayRow = row.arrayRow;
                int arrayIdx = arrayRow.head;
                int arrayEntry = 0;
                while (arrayIdx != -1 && arrayEntry < arrayRow.size) {
                    addVariable(this.variablePool.variables[arrayRow.variableIds[arrayIdx]], arrayRow.constants[arrayIdx] * multiplier, removeFromDefinition);
                    arrayIdx = arrayRow.nextIndex[arrayIdx];
                    arrayEntry++;
                }

                owner.constant += row.constant * multiplier;
                if (removeFromDefinition) {
                    row.variable.removeFromRow(owner);
                }
                // The row changed, restart the scan from the head
                idx = this.head;
                nthEntry = 0;
            } else {
                idx = this.nextIndex[idx];
                nthEntry++;
            }
        }
    }
    /**
     * Repeats the substitution for every variable whose definitionId is not -1, taking its
     * definition from rowDefinitions. A simple row contributes only its constant times the
     * coefficient, with no entries. Unlike substitute, variables here always drop this row.
     */
    public void substituteAll(Row owner, Row[] rowDefinitions) {
        int nthEntry = 0;
        int idx = this.head;
        while (idx != -1 && nthEntry < this.size) {
            SolverVariable variable = this.variablePool.variables[this.variableIds[idx]];
            if (variable.definitionId != NO_INDEX) {
                float multiplier = this.constants[idx];
                removeVariable(variable, true);
                Row row = rowDefinitions[variable.definitionId];
                if (!row.isSimple) {
                    ArrayRow arrayRow = row.arrayRow;
                    int arrayIdx = arrayRow.head;
                    int arrayEntry = 0;
                    while (arrayIdx != -1 && arrayEntry < arrayRow.size) {
                        addVariable(this.variablePool.variables[arrayRow.variableIds[arrayIdx]], arrayRow.constants[arrayIdx] * multiplier, true);
                        arrayIdx = arrayRow.nextIndex[arrayIdx];
                        arrayEntry++;
                    }
                }
                owner.constant += row.constant * multiplier;
                row.variable.removeFromRow(owner);
                // The row changed, restart the scan from the head
                idx = this.head;
                nthEntry = 0;
            } else {
                idx = this.nextIndex[idx];
                nthEntry++;
            }
        }
    }

    /**
     * Lists entries in id order as " -> coefficient : variable", using each variable's own
     * toString. An empty row gives an empty string.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        int nthEntry = 0;
        int idx = this.head;
        while (idx != -1 && nthEntry < this.size) {
            builder.append(" -> ");
            builder.append(this.constants[idx]).append(" : ");
            builder.append(this.variablePool.variables[this.variableIds[idx]]);
            idx = this.nextIndex[idx];
            nthEntry++;
        }
        return builder.toString();
    }
}
