package model.declarations;

import types.Substitutor;

/**
 * substitute returns ConstructorDescriptor, and getConstructedClass yields a class view.
 */
public interface ConstructorDescriptor extends PackageFragmentLike {
    boolean isPrimary();

    ClassDescriptor getConstructedClass();

    ClassifierDescriptorWithTypeParameters getContainingDeclaration();

    ConstructorDescriptor substitute(Substitutor substitutor);
}
