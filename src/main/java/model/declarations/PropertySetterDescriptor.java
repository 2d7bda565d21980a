package model.declarations;

/**
 * Subtype of ValueDeclaration that adds no members; PropertyLike.getSetter returns it.
 */
public interface ReceiverLike extends ValueDeclaration {
}
