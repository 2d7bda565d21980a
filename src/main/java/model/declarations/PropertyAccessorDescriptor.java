package model.declarations;

/**
 * Package fragment view that also yields its corresponding property.
 */
public interface PropertyAccessorDescriptor extends PackageFragmentLike {
    PropertyDescriptor getCorrespondingProperty();
}
