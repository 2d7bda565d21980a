package model.declarations;

/**
 * No members of its own; it only places DeclarationDescriptorWithSource in the hierarchy.
 */
public interface DeclarationDescriptorNonRoot extends DeclarationDescriptorWithSource {
}
