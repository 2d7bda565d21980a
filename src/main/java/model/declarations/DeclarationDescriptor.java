/*
 * Root declaration contract: visitor dispatch with a pass-through data argument, a name, an
 * enclosing declaration and an original descriptor.
 */
package model.declarations;

import base.Element;
import kotlin.reflect.jvm.internal.impl.name.Name;

public interface DeclarationDescriptor extends Element {

    <R, D> R accept(DeclarationDescriptorVisitor<R, D> declarationVisitor, D data);

    DeclarationDescriptor getContainingDeclaration();

    DeclarationDescriptor getOriginal();

    Name getName();
}
