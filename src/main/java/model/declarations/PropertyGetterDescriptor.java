package model.declarations;

/**
 * Subtype of ValueDeclaration that adds no members.
 */
public interface ValueParameterLike extends ValueDeclaration {
}
