package model.declarations;

import types.ConcreteType;

/**
 * Module descriptor with default and return types plus class info.
 */
public interface ClassifierWithContext extends ModuleDescriptor {
    ConcreteType getDefaultType2();

    ConcreteType getReturnType();

    ClassDescriptorBase getInfo();
}
