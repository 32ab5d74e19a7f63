/*
 * Six constants with no fields or methods; their meaning rests with the code that uses them.
 */
package unnamed;

public enum ExecutionMode {
    PASS_THROUGH,

    FULL,

    SPECIAL,

    UNBOUNDED_IN,

    ERROR,

    NONE
}
