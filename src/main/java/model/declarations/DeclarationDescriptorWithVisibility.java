package model.declarations;

public interface CallableMember extends DeclarationDescriptor {

    /**
     * Kept apart from getOriginal, which some subtypes narrow to other types.
     */
    OriginalCallable getOriginal2();
}
