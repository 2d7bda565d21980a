package model.declarations;

/**
 * Declaration that also reports modifier flags and a visibility.
 */
public interface ExtendedClassDescriptor extends NamedDeclaration, CallableMember {
    boolean isExpect();

    boolean isExternal();

    boolean isInline();

    SingerListContinuation getVisibility();

    @Override
    OriginalCallable getOriginal2();
}
