package model.declarations;

import types.BaseType;

/**
 * Adds a declared type to CallableDescriptor.
 */
public interface ValueDescriptor extends CallableDescriptor {
    BaseType getType();
}
