package model.declarations;

import kotlin.jvm.functions.Function0;
import scopes.Scope;

/**
 * Builds the owner's scope on demand from its key; every invoke call runs the factory again.
 */
public final class LazyValueHolder implements Function0 {
    public final LazyValueOwner owner;

    public LazyValueHolder(LazyValueOwner lazyValueOwner) {
        this.owner = lazyValueOwner;
    }

    @Override
    public final Object invoke() {
        return (Scope) this.owner.scopeFactory.invoke(this.owner.scopeKey);
    }
}
