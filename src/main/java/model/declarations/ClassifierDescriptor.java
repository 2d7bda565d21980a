package model.declarations;

import types.ConcreteType;
import types.TypeSource;

/**
 * getOriginal returns ExtendedDeclaration, narrowing DeclarationDescriptor's.
 */
public interface ExtendedDeclaration extends NamedDeclaration {
    ExtendedDeclaration getOriginal();

    TypeSource getSource2();

    ConcreteType getDefaultType();
}
