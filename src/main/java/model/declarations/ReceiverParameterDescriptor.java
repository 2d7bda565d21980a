package model.declarations;

import impl.FunctionImpl;
import types.Substitutor;
import values.PropertyValue;

/**
 * substitute returns FunctionImpl, narrowing the CallableDescriptor return type it inherits.
 */
public interface ReceiverParameterDescriptor extends ParameterDescriptor {
    FunctionImpl substitute(Substitutor substitutor);

    PropertyValue getValue();
}
