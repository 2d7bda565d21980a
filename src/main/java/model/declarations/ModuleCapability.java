/*
 * Named, typed key; T only ties each key to the result type of ModuleDescriptor.getCapability.
 */
package model.declarations;

public final class ModuleCapability<T> {
    public final String name;

    public ModuleCapability(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
