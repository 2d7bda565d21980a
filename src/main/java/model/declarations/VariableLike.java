package model.declarations;

import kotlin.reflect.jvm.internal.impl.name.FqName;
import scopes.Scope;

/**
 * Variable declaration with its containing type, qualified name and type scope.
 */
public interface VariableLike extends DeclarationLike {
    TypeDeclaration getContainingDeclaration();

    FqName getFqName();

    Scope getType();
}
