/*
 * Value-class representation backed by several underlying properties. It builds a lookup map from
 * them once, in the constructor, and answers name queries from that map.
 */
package model.declarations;

import kotlin.reflect.jvm.internal.impl.name.Name;
import typesystem.TypeMarker;

import java.util.ArrayList;
import java.util.Map;

public final class MultiFieldValueClassRepresentation<Type extends TypeMarker> extends ValueClassRepresentation<Type> {
    public final ArrayList underlyingProperties;
    public final Map<Name, Type> underlyingTypesByName;

    public MultiFieldValueClassRepresentation(ArrayList arrayList) {
        this.underlyingProperties = arrayList;
        Map byName = kotlin.collections.F_2.y(arrayList);
        // A map smaller than the list means some entries collapsed into one key; for example,
        // three properties sharing two names give 2 against 3, so the constructor throws.
        if (byName.size() != arrayList.size()) {
            throw new IllegalArgumentException("Some properties have the same names");
        }
        this.underlyingTypesByName = byName;
    }

    @Override
    public final boolean containsPropertyWithName(Name name) {
        return underlyingTypesByName.containsKey(name);
    }

    @Override
    public final String toString() {
        // Prints the underlying property list itself, through its own toString.
        return "MultiFieldValueClassRepresentation(underlyingPropertyNamesToTypes=" + ((Object) underlyingProperties) + ")";
    }
}
