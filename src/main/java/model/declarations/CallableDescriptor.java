/*
 * Declares the read-only view of a callable declaration: its value, context-receiver and type
 * parameters, return type, overridden declarations and per-key user data. Through Substitutable it
 * can also give a substituted copy of itself.
 */
package model.declarations;

import types.BaseType;

import java.util.Collection;
import java.util.List;

/**
 * Through Substitutable, substitute returns CallableDescriptor.
 */
public interface CallableDescriptor extends DeclarationDescriptorNonRoot, DeclarationDescriptorWithVisibility, Substitutable<CallableDescriptor> {

    /**
     * Returns value parameter descriptors, which are not the list from getTypeParameters.
     */
    List<ValueParameterDescriptor> getValueParameters();

    ReceiverParameterDescriptor getPrimaryConstructor();

    ReceiverParameterDescriptor getCompanion();

    List<ReceiverParameterDescriptor> getContextReceiverParameters();

    List<TypeParameterDescriptor> getTypeParameters();

    boolean hasSynthesizedParameterNames();

    CallableDescriptor getOriginal();

    Collection<? extends CallableDescriptor> getOverriddenDescriptors();

    BaseType getReturnType();

    <V> V getUserData(UserDataKey<V> key);

    /**
     * A typed key for getUserData, where V ties each key to the type its lookup returns.
     */
    interface UserDataKey<V> {
    }
}
