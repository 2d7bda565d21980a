package model.declarations;

import impl.TypeParameterImpl;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import scopes.Scope;

import java.util.List;

/**
 * Class-level scope exposing members, type, qualified name and an emptiness check.
 */
public interface ClassScopeLike extends DeclarationDescriptor {
    List<VariableLike> getMembers();

    Scope getType();

    FqName getFqName();

    TypeParameterImpl getTypeScope();

    boolean isEmpty();
}
