/*
 * Declaration that reports a source element; SourceElement.NO_SOURCE stands for none.
 */
package model.declarations;

public interface DeclarationDescriptorWithSource extends DeclarationDescriptor {

    SourceElement getSource();
}
