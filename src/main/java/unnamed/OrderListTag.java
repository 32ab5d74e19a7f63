/*
 * Declares OrderListTag, an empty annotation with no members or meta-annotations.
 */
package unnamed;

public @interface OrderListTag {
}
