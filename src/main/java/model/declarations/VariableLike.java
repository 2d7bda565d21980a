package model.declarations;

import names.QualifiedName;
import scopes.Scope;

/**
 * Variable declaration with its containing type, qualified name and type scope.
 */
public interface VariableLike extends DeclarationLike {
    TypeDeclaration getContainingDeclaration();

    QualifiedName getFqName();

    Scope getType();
}
