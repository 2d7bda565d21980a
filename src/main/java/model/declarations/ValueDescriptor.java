package model.declarations;

import types.BaseType;

/**
 * Adds a declared type to ClassDescriptor.
 */
public interface PropertyDescriptor extends ClassDescriptor {
    BaseType getType();
}
