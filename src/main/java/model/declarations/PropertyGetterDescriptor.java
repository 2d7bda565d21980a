package model.declarations;

/**
 * Subtype of PropertyAccessorDescriptor that adds no members.
 */
public interface PropertyGetterDescriptor extends PropertyAccessorDescriptor {
}
