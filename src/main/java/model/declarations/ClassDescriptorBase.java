package model.declarations;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import types.ConcreteType;
import types.TypeContext;

import java.util.Collection;
import java.util.List;

/**
 * Full class view: kind, scopes, companion, constructors, enum entries and sealed subclasses.
 */
public interface ClassDescriptorBase extends ClassOrPackageFragmentDescriptor, ClassifierDescriptorWithTypeParameters {
    @Override
    List<TypeParameterDescriptor> getPackageFragments();

    Collection<ClassDescriptorBase> getContainedClasses();

    ReceiverParameterDescriptor getCompanionDescriptor();

    Collection<ClassConstructorDescriptor> getSealedSubclasses();

    ValueClassRepresentation<ConcreteType> getValueClassRepresentation();

    ClassKind getKind();

    @Override
    Modality getVisibility();

    ClassConstructorDescriptor getUnsubstitutedPrimaryConstructor();

    List<ReceiverParameterDescriptor> getEnumEntries();

    @Override
    ConcreteType getDefaultType();

    ClassDescriptorBase getCompanionObject();

    /**
     * Depends on the given type context; getUnsubstitutedMemberScope takes none.
     */
    MemberScope getMemberScope(TypeContext typeContext);

    MemberScope getUnsubstitutedMemberScope();

    MemberScope getDefaultTypeScope();

    MemberScope getStaticScope();

    /**
     * Returns ClassDescriptorBase, narrowing the inherited getOriginal.
     */
    ClassDescriptorBase getOriginal();

    boolean isSealed();

    boolean isFun();

    boolean isInline2();

    @Override
    DescriptorVisibility getOriginal2();

    boolean isExpect2();

    boolean isValue();
}
