package model.declarations;

/**
 * Package fragment view that also yields a value descriptor.
 */
public interface PropertyAccessorDescriptor extends PackageFragmentLike {
    PropertyDescriptor getValueDescriptor();
}
