/*
 * Implements a coroutine context element that stores only its key and hands fold, get, minusKey
 * and plus to the Kotlin interface's DefaultImpls, so a subclass needs to supply just the key.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element.DefaultImpls;
import kotlin.jvm.functions.Function2;

public abstract class AbstractCoroutineContextElement implements CoroutineContext.Element {
    /**
     * Returned by getKey, which the DefaultImpls lookups compare against.
     */
    private final CoroutineContext.Key key;

    public AbstractCoroutineContextElement(CoroutineContext.Key key) {
        this.key = key;
    }

    @Override
    public Object fold(Object initial, Function2 function2) {
        return DefaultImpls.fold(this, initial, function2);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key otherKey) {
        return DefaultImpls.get(this, otherKey);
    }

    @Override
    public CoroutineContext.Key getKey() {
        return this.key;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key otherKey) {
        return DefaultImpls.minusKey(this, otherKey);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return DefaultImpls.plus(this, context);
    }
}
