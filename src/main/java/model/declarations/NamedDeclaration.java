package model.declarations;

/**
 * No members of its own; it only places AnnotatedDeclaration in the hierarchy.
 */
public interface NamedDeclaration extends AnnotatedDeclaration {
}
