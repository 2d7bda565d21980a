package model.declarations;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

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
        return (MemberScope) this.owner.scopeFactory.invoke(this.owner.scopeKey);
    }
}
