package model.declarations;

import names.QualifiedName;
import registry.TypeRegistry;

import java.util.List;

public interface TypeDeclaration extends DeclarationDescriptor {
    ClassScopeLike findMember(QualifiedName fqName);

    TypeRegistry getTypeParameters();

    <T> T getAttribute(TypedName<T> typedName);

    boolean isSameDeclaration(TypeDeclaration typeDeclaration);

    List<TypeDeclaration> getSupertypes();
}
