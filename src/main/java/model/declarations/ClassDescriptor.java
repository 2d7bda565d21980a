package model.declarations;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import types.ConcreteType;
import types.TypeContext;

import java.util.Collection;
import java.util.List;

/**
 * Full class view: kind, scopes, companion, constructors, context receivers and sealed subclasses.
 */
public interface ClassDescriptorBase extends ClassOrPackageFragmentDescriptor, ClassifierDescriptorWithTypeParameters {
    @Override
    List<TypeParameterDescriptor> getDeclaredTypeParameters();

    Collection<ClassDescriptorBase> getSealedSubclasses();

    ReceiverParameterDescriptor getThisAsReceiverParameter();

    Collection<ClassConstructorDescriptor> getConstructors();

    ValueClassRepresentation<ConcreteType> getValueClassRepresentation();

    ClassKind getKind();

    @Override
    Modality getVisibility();

    ClassConstructorDescriptor getUnsubstitutedPrimaryConstructor();

    List<ReceiverParameterDescriptor> getContextReceivers();

    @Override
    ConcreteType getDefaultType();

    ClassDescriptorBase getCompanionObjectDescriptor();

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
