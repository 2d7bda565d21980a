/*
 * Abstract base for value-class layouts; subclasses answer whether a property with a given name
 * exists.
 */
package model.declarations;

import kotlin.reflect.jvm.internal.impl.name.Name;
import typesystem.TypeMarker;

public abstract class ValueClassRepresentation<Type extends TypeMarker> {
    public abstract boolean containsPropertyWithName(Name name);
}
