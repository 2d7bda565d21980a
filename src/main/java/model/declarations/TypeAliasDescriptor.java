package model.declarations;

import types.ConcreteType;

/**
 * Classifier descriptor with default and return types plus a class descriptor.
 */
public interface TypeAliasDescriptor extends ClassifierDescriptorWithTypeParameters {
    ConcreteType getDefaultType2();

    ConcreteType getReturnType();

    ClassDescriptor getClassDescriptor();
}
