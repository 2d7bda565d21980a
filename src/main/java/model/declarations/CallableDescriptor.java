package model.declarations;

import types.BaseType;

import java.util.Collection;
import java.util.List;

/**
 * Through Substitutable, substitute returns CallableDescriptor.
 */
public interface CallableDescriptor extends DeclarationDescriptorNonRoot, DeclarationDescriptorWithVisibility, Substitutable<CallableDescriptor> {

    /**
     * Returns value parameter descriptors, which are not the list from getDeclaredTypeParameters.
     */
    List<ValueParameterDescriptor> getTypeParameters();

    ReceiverParameterDescriptor getPrimaryConstructor();

    ReceiverParameterDescriptor getCompanion();

    List<ReceiverParameterDescriptor> getConstructors();

    List<TypeParameterDescriptor> getDeclaredTypeParameters();

    boolean isData();

    CallableDescriptor getOriginal();

    Collection<? extends CallableDescriptor> getSupertypes();

    BaseType getResultType();

    <V> V accept(Visitor<V> visitor);

    interface Visitor<V> {
    }
}
