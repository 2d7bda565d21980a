package model.declarations;

import constants.ConstantValue;

/**
 * Adds operator, suspend and infix flags plus a default constant.
 */
public interface CallableDescriptorBase extends PropertyDescriptor {
    boolean isOperator();

    boolean isSuspend();

    boolean isInfix();

    ConstantValue<?> getDefaultValue();
}
