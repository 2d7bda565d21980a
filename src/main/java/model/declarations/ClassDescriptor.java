/*
 * Declares what a class descriptor must answer about itself: type parameters, constructors,
 * receivers, scopes and shape flags. It joins the class-or-package-fragment and
 * classifier-with-type-parameters hierarchies, and redeclares several inherited getters to pin
 * their return types.
 */
package model.declarations;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import types.ConcreteType;
import types.TypeContext;

import java.util.Collection;
import java.util.List;

/**
 * Full class view: kind, scopes, companion, constructors, context receivers and sealed subclasses.
 */
public interface ClassDescriptor extends ClassOrPackageFragmentDescriptor, ClassifierDescriptorWithTypeParameters {
    @Override
    List<TypeParameterDescriptor> getDeclaredTypeParameters();

    Collection<ClassDescriptor> getSealedSubclasses();

    ReceiverParameterDescriptor getThisAsReceiverParameter();

    Collection<ClassConstructorDescriptor> getConstructors();

    /**
     * Typed with ConcreteType; ValueClassRepresentation subclasses answer property-name lookups.
     */
    ValueClassRepresentation<ConcreteType> getValueClassRepresentation();

    ClassKind getKind();

    @Override
    Modality getModality();

    ClassConstructorDescriptor getUnsubstitutedPrimaryConstructor();

    List<ReceiverParameterDescriptor> getContextReceivers();

    @Override
    ConcreteType getDefaultType();

    ClassDescriptor getCompanionObjectDescriptor();

    /**
     * This is the only scope getter that takes an argument; the other three take none.
     */
    MemberScope getMemberScope(TypeContext typeContext);

    MemberScope getUnsubstitutedMemberScope();

    MemberScope getDefaultTypeScope();

    MemberScope getStaticScope();

    /**
     * Returns ClassDescriptor, narrowing the inherited getOriginal.
     */
    ClassDescriptor getOriginal();

    boolean isSealed();

    boolean isFun();

    boolean isInline2();

    @Override
    DescriptorVisibility getVisibility();

    boolean isExpect2();

    boolean isValue();
}
