package model.declarations;

import names.Name;
import typesystem.TypeMarker;

/**
 * Each subclass decides which property names it represents.
 */
public abstract class ClassifierRepresentation<Type extends TypeMarker> {
    public abstract boolean containsProperty(Name name);
}
