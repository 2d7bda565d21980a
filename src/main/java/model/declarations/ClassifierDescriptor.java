/*
 * Classifier declaration view that adds a type constructor and a default concrete type to the
 * narrowed original.
 */
package model.declarations;

import types.ConcreteType;
import types.TypeSource;

/**
 * getOriginal returns ClassifierDescriptor, narrowing DeclarationDescriptor's.
 */
public interface ClassifierDescriptor extends DeclarationDescriptorNonRoot {
    ClassifierDescriptor getOriginal();

    TypeSource getTypeConstructor();

    ConcreteType getDefaultType();
}
