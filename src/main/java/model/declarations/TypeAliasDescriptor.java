package model.declarations;

import types.ConcreteType;

/**
 * Classifier descriptor with default and return types plus class info.
 */
public interface TypeAliasDescriptor extends ClassifierDescriptorWithTypeParameters {
    ConcreteType getDefaultType2();

    ConcreteType getReturnType();

    ClassDescriptor getInfo();
}
