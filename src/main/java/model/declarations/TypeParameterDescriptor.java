/*
 * Describes a type parameter: its index, variance, upper bounds, and reified and captured flags,
 * plus its type constructor. It doubles as a TypeParameterMarker for type-system code.
 */
package model.declarations;

import kotlin.reflect.jvm.internal.impl.types.Variance;
import types.BaseType;
import types.TypeContainer;
import types.TypeSource;
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker;

import java.util.List;

public interface TypeParameterDescriptor extends ClassifierDescriptor, TypeParameterMarker {
    TypeContainer getContainingDeclaration2();

    Variance getVariance();

    TypeParameterDescriptor getOriginal();

    int getIndex();

    boolean isCapturedFromOuterDeclaration();

    boolean isReified();

    List<BaseType> getUpperBounds();

    @Override
    TypeSource getTypeConstructor();
}
