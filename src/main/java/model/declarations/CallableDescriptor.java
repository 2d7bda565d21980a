package model.declarations;

import types.BaseType;

import java.util.Collection;
import java.util.List;

/**
 * Through Substitutable, substitute returns ClassDescriptor.
 */
public interface ClassDescriptor extends NamedDeclaration, CallableMember, Substitutable<ClassDescriptor> {

    /**
     * Returns value parameter descriptors, which are not the list from getDeclaredTypeParameters.
     */
    List<ValueParameterDescriptor> getTypeParameters();

    PropertyAccessorLike getPrimaryConstructor();

    PropertyAccessorLike getCompanion();

    List<PropertyAccessorLike> getConstructors();

    List<TypeParameterDescriptor> getDeclaredTypeParameters();

    boolean isData();

    ClassDescriptor getOriginal();

    Collection<? extends ClassDescriptor> getSupertypes();

    BaseType getResultType();

    <V> V accept(Visitor<V> visitor);

    interface Visitor<V> {
    }
}
