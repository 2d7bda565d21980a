package model.declarations;

import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

/**
 * Variable declaration with its containing type, qualified name and type scope.
 */
public interface VariableLike extends DeclarationLike {
    TypeDeclaration getContainingDeclaration();

    FqName getFqName();

    MemberScope getMemberScope();
}
