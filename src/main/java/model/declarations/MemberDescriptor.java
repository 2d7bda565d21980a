package model.declarations;

/**
 * Declaration that also reports modifier flags, a modality and a visibility.
 */
public interface MemberDescriptor extends DeclarationDescriptorNonRoot, DeclarationDescriptorWithVisibility {
    boolean isExpect();

    boolean isExternal();

    boolean isInline();

    Modality getModality();

    @Override
    DescriptorVisibility getVisibility();
}
