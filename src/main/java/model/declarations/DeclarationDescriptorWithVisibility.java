package model.declarations;

public interface DeclarationDescriptorWithVisibility extends DeclarationDescriptor {

    /**
     * The declaration's visibility; MemberDescriptor and ClassDescriptor redeclare it.
     */
    DescriptorVisibility getVisibility();
}
