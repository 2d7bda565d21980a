package model.declarations;

import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;

/**
 * Adds operator, suspend and infix flags plus a default constant.
 */
public interface CallableDescriptorBase extends PropertyDescriptor {
    boolean isOperator();

    boolean isSuspend();

    boolean isInfix();

    ConstantValue<?> getDefaultValue();
}
