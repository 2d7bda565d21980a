package model.declarations;

import impl.BackingFieldImpl;
import impl.PropertyImpl;
import types.Substitutor;

import java.util.ArrayList;

/**
 * Property view; getter and setter have different types, and substitute returns PropertyDescriptor.
 */
public interface PropertyDescriptor extends VariableBase, VariableDescriptor {
    ArrayList getTypeParameters2();

    PropertyDescriptor substitute(Substitutor substitutor);

    PropertyImpl getGetter();

    PropertySetterDescriptor getSetter();

    BackingFieldImpl getDelegateType();

    PropertyDescriptor getOriginal();

    BackingFieldImpl getBackingFieldType();

    boolean isVar();
}
