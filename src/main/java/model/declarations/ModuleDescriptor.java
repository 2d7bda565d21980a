/*
 * Module declaration that resolves package views by qualified name and exposes built-ins and typed
 * capabilities. It also lists expected-by modules and checks whether it may see another module's
 * internals.
 */
package model.declarations;

import kotlin.reflect.jvm.internal.impl.name.FqName;
import registry.TypeRegistry;

import java.util.List;

public interface ModuleDescriptor extends DeclarationDescriptor {
    PackageViewDescriptor getPackage(FqName fqName);

    TypeRegistry getBuiltIns();

    <T> T getCapability(ModuleCapability<T> capability);

    boolean shouldSeeInternalsOf(ModuleDescriptor moduleDescriptor);

    List<ModuleDescriptor> getExpectedByModules();
}
