package model.declarations;

import functions.Computation;
import scopes.Scope;

/**
 * Builds the owner's scope on demand from its key; every compute call invokes the factory again.
 */
public final class LazyValueHolder implements Computation {
    public final LazyValueOwner owner;

    public LazyValueHolder(LazyValueOwner lazyValueOwner) {
        this.owner = lazyValueOwner;
    }

    @Override
    public final Object compute() {
        return (Scope) this.owner.scopeFactory.invoke(this.owner.scopeKey);
    }
}
