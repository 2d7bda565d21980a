package model.declarations;

public interface DeclarationDescriptorWithVisibility extends DeclarationDescriptor {

    /**
     * Kept apart from getOriginal, which some subtypes narrow to other types.
     */
    DescriptorVisibility getOriginal2();
}
