/*
 * Visitor over declaration descriptors. It has one method for each of the twelve impl classes it
 * imports, plus one for PackageFragmentLike, and each method takes the descriptor and a value
 * supplied by the caller.
 */
package model.declarations;

import impl.ClassImpl;
import impl.ClassifierImpl;
import impl.ConstructorImpl;
import impl.EnumEntryImpl;
import impl.FunctionImpl;
import impl.ModuleImpl;
import impl.PropertyImpl;
import impl.ScriptImpl;
import impl.TypeImpl;
import impl.TypeParameterImpl;
import impl.ValueParameterImpl;
import impl.VariableImpl;

/**
 * Only visitPackage uses R and D; every other method takes and returns Object, so callers must
 * cast those results.
 */
public interface DeclarationDescriptorVisitor<R, D> {
    /**
     * data arrives here as Object, so an implementation that expects D values must cast the
     * argument itself.
     */
    Object visitClass(ClassImpl descriptor, Object data);

    Object visitConstructor(ConstructorImpl descriptor, Object data);

    /**
     * Takes the PackageFragmentLike interface rather than an impl class, so any implementation of
     * it is accepted.
     */
    R visitPackage(PackageFragmentLike packageFragmentLike, D data);

    Object visitFunction(FunctionImpl descriptor, Object data);

    Object visitModule(ModuleImpl descriptor, Object data);

    Object visitProperty(PropertyImpl descriptor, Object data);

    Object visitClassifier(ClassifierImpl descriptor, Object data);

    Object visitTypeParameter(TypeParameterImpl descriptor, Object data);

    Object visitVariable(VariableImpl descriptor, Object data);

    Object visitValueParameter(ValueParameterImpl descriptor, Object data);

    Object visitEnumEntry(EnumEntryImpl descriptor, Object data);

    Object visitScript(ScriptImpl descriptor, Object data);

    Object visitType(TypeImpl descriptor, Object data);
}
