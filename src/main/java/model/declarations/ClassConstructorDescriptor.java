package model.declarations;

import types.Substitutor;

/**
 * substitute narrows ConstructorDescriptor's return type to ClassConstructorDescriptor.
 */
public interface ClassConstructorDescriptor extends ConstructorDescriptor {
    ClassConstructorDescriptor getOriginal();

    ClassConstructorDescriptor substitute(Substitutor substitutor);
}
