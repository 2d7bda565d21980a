package model.declarations;

import types.Substitutor;

/**
 * substitute returns FunctionLike, and getReturnType yields a class view.
 */
public interface FunctionLike extends PackageFragmentLike {
    boolean isTailrec();

    ClassDescriptorBase getReturnType();

    ModuleDescriptor getContainingModule();

    FunctionLike substitute(Substitutor substitutor);
}
