/*
 * Marker subtype of PackageFragmentLike that adds no members.
 */
package model.declarations;

public interface ConstructorLike extends PackageFragmentLike {
}
