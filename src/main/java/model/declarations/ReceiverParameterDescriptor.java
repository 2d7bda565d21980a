package model.declarations;

import impl.FunctionImpl;
import types.Substitutor;
import values.PropertyValue;

/**
 * substitute returns FunctionImpl, narrowing the ClassDescriptor return type it inherits.
 */
public interface PropertyAccessorLike extends ParameterizedLike {
    FunctionImpl substitute(Substitutor substitutor);

    PropertyValue getValue();
}
