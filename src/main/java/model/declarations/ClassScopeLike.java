package model.declarations;

import impl.TypeParameterImpl;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import java.util.List;

/**
 * Class-level scope exposing members, type, qualified name and an emptiness check.
 */
public interface ClassScopeLike extends DeclarationDescriptor {
    List<VariableLike> getMembers();

    MemberScope getMemberScope();

    FqName getFqName();

    TypeParameterImpl getTypeScope();

    boolean isEmpty();
}
