package model.declarations;

import types.Substitutor;

/**
 * substitute returns ConstructorDescriptor, and getReturnType yields a class view.
 */
public interface ConstructorDescriptor extends PackageFragmentLike {
    boolean isTailrec();

    ClassDescriptorBase getReturnType();

    ClassifierDescriptorWithTypeParameters getContainingModule();

    ConstructorDescriptor substitute(Substitutor substitutor);
}
