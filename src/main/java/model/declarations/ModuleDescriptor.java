package model.declarations;

import kotlin.reflect.jvm.internal.impl.name.FqName;
import registry.TypeRegistry;

import java.util.List;

public interface TypeDeclaration extends DeclarationDescriptor {
    PackageViewDescriptor findMember(FqName fqName);

    TypeRegistry getTypeParameters();

    <T> T getCapability(ModuleCapability<T> capability);

    boolean isSameDeclaration(TypeDeclaration typeDeclaration);

    List<TypeDeclaration> getSupertypes();
}
