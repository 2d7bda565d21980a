package model.declarations;

import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;

/**
 * Adds operator, suspend and infix flags plus a default constant.
 */
public interface VariableDescriptor extends ValueDescriptor {
    boolean isOperator();

    boolean isSuspend();

    boolean isInfix();

    ConstantValue<?> getDefaultValue();
}
