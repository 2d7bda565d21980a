package model.declarations;

/**
 * No equals override, so two instances with the same name are still different keys.
 */
public final class TypedName<T> {
    public final String name;

    public TypedName(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
