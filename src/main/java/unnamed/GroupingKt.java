/*
 * Facade class inheriting the grouping functions; its private constructor prevents instantiation.
 */
package unnamed;

@Metadata(
d1 = {
		
        "kotlin/collections/GroupingKt__GroupingJVMKt",
        "kotlin/collections/GroupingKt__GroupingKt"
},
k = 4,
mv = {1, 5, 1},
xi = 1
)
public final class GroupingKt extends GroupingKt__GroupingKt {

    private GroupingKt()
    {
    }
}
