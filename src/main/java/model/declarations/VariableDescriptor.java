package model.declarations;

import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;

/**
 * Adds operator, suspend and infix flags plus a compile-time initializer constant.
 */
public interface VariableDescriptor extends ValueDescriptor {
    boolean isOperator();

    boolean isSuspend();

    boolean isInfix();

    ConstantValue<?> getCompileTimeInitializer();
}
