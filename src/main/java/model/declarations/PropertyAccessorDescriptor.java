package model.declarations;

/**
 * Package fragment view that also yields a value descriptor.
 */
public interface ValueDeclaration extends PackageFragmentLike {
    PropertyLike getValueDescriptor();
}
