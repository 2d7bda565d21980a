package model.declarations;

/**
 * Subtype of PropertyAccessorDescriptor that adds no members; PropertyLike.getSetter returns it.
 */
public interface PropertySetterDescriptor extends PropertyAccessorDescriptor {
}
