package model.declarations;

import annotation.Marker;
import functions.UnaryFunction;
import names.Name;
import names.QualifiedName;

import java.util.Collection;
import java.util.List;

public interface MemberScope {
    /**
     * Lookups are keyed by qualified name; getClassifiers also takes a per-name predicate.
     */
    Collection<QualifiedName> getClassifiers(QualifiedName fqName, UnaryFunction<? super Name, Boolean> nameFilter);

    @Marker
    List<VariableLike> getSupertypes(QualifiedName fqName);
}
