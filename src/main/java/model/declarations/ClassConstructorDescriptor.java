package model.declarations;

import types.Substitutor;

/**
 * substitute narrows FunctionLike's return type to FunctionDescriptor.
 */
public interface FunctionDescriptor extends FunctionLike {
    FunctionDescriptor getOriginal3();

    FunctionDescriptor substitute(Substitutor substitutor);
}
