package model.declarations;

import impl.TypeParameterImpl;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import java.util.List;

/**
 * Package view exposing its fragments, member scope, qualified name and an emptiness check.
 */
public interface PackageViewDescriptor extends DeclarationDescriptor {
    List<PackageFragmentDescriptor> getFragments();

    MemberScope getMemberScope();

    FqName getFqName();

    TypeParameterImpl getTypeScope();

    boolean isEmpty();
}
