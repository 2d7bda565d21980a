package model.declarations;

import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

/**
 * Package fragment with its containing module, qualified name and member scope.
 */
public interface PackageFragmentDescriptor extends ClassOrPackageFragmentDescriptor {
    ModuleDescriptor getContainingDeclaration();

    FqName getFqName();

    MemberScope getMemberScope();
}
