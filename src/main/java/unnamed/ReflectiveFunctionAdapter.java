/*
 * Passes a Kotlin declaration container's Java class, a name and a signature string to bm3, adding
 * flag 1 unless the container is a wo3 instance. m0 forwards its two arguments to y0 on the result
 * of a().
 */
package unnamed;

import kotlin.SinceKotlin;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.reflect.KDeclarationContainer;

public class ReflectiveFunctionAdapter extends bm3 {
    public ReflectiveFunctionAdapter(KDeclarationContainer kDeclarationContainer, String name, String functionType) {
        // The cast throws ClassCastException for containers that are not
        // ClassBasedDeclarationContainer.
        super(((ClassBasedDeclarationContainer) kDeclarationContainer).getJClass(), name, functionType,
                !(kDeclarationContainer instanceof wo3) ? 1 : 0);
    }

    @Override
    public Object m0(Object obj, Object obj2) {
        return a().y0(obj, obj2);
    }

    @SinceKotlin(version = "1.4")
    public ReflectiveFunctionAdapter(Class owner, String name, String functionType, int flags) {
        super(owner, name, functionType, flags);
    }
}
