package model.declarations;

import kotlin.reflect.jvm.internal.impl.name.FqName;
import registry.TypeRegistry;

import java.util.List;

public interface ModuleDescriptor extends DeclarationDescriptor {
    PackageViewDescriptor findMember(FqName fqName);

    TypeRegistry getTypeParameters();

    <T> T getCapability(ModuleCapability<T> capability);

    boolean isSameDeclaration(ModuleDescriptor moduleDescriptor);

    List<ModuleDescriptor> getSupertypes();
}
