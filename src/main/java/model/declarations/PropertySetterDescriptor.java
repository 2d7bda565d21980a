package model.declarations;

/**
 * Subtype of PropertyAccessorDescriptor that adds no members; PropertyDescriptor.getSetter returns it.
 */
public interface PropertySetterDescriptor extends PropertyAccessorDescriptor {
}
