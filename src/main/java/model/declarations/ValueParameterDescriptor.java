/*
 * Describes a callable's value parameter: index, vararg element type, default-value and
 * inline-modifier flags. It can also be copied with a new owner, name and index.
 */
package model.declarations;

import context.CopyOwner;
import kotlin.reflect.jvm.internal.impl.name.Name;
import types.BaseType;

public interface ValueParameterDescriptor extends ParameterDescriptor, VariableDescriptor {
    CallableDescriptor getContainingDeclaration();

    int getIndex();

    boolean isNoinline();

    ValueParameterDescriptor getOriginal();

    ValueParameterDescriptor copy(CopyOwner owner, Name name, int index);

    boolean declaresDefaultValue();

    BaseType getVarargElementType();

    boolean isCrossinline();
}
