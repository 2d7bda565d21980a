package model.declarations;

/**
 * Declaration that also reports modifier flags and a visibility.
 */
public interface MemberDescriptor extends DeclarationDescriptorNonRoot, DeclarationDescriptorWithVisibility {
    boolean isExpect();

    boolean isExternal();

    boolean isInline();

    Modality getVisibility();

    @Override
    DescriptorVisibility getOriginal2();
}
