/*
 * Returns a Kotlin class's qualified name, which Kotlin reports as null for local or anonymous
 * classes.
 */
package app.scope;

import kotlin.reflect.KClass;

public abstract class ClassNamesKt {
    public static final String getClassName(KClass kClass) {
        return kClass.getQualifiedName();
    }
}
