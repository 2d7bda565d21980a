package model.declarations;

import impl.BackingFieldImpl;
import impl.PropertyImpl;
import types.Substitutor;

import java.util.ArrayList;

/**
 * Property view; getter and setter have different types, and substitute returns PropertyLike.
 */
public interface PropertyLike extends VariableBase, VariableDescriptor {
    ArrayList getTypeParameters2();

    PropertyLike substitute(Substitutor substitutor);

    PropertyImpl getGetter();

    PropertySetterDescriptor getSetter();

    BackingFieldImpl getDelegateType();

    PropertyLike getOriginal();

    BackingFieldImpl getBackingFieldType();

    boolean isVar();
}
