package model.declarations;

import java.util.List;

/**
 * Merges the declaration views; substitute returns ModuleDescriptor.
 */
public interface ModuleDescriptor extends ExtendedDeclaration, ExtendedClassDescriptor, Substitutable<ModuleDescriptor> {
    List<TypeParameterDescriptor> getPackageFragments();

    boolean isFinal();
}
