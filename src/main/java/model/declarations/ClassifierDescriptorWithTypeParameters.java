/*
 * Classifier view that also carries member flags, its own declared type-parameter list and an
 * inner flag.
 */
package model.declarations;

import java.util.List;

/**
 * Merges the declaration views; substitute returns ClassifierDescriptorWithTypeParameters.
 */
public interface ClassifierDescriptorWithTypeParameters extends ClassifierDescriptor, MemberDescriptor, Substitutable<ClassifierDescriptorWithTypeParameters> {
    List<TypeParameterDescriptor> getDeclaredTypeParameters();

    boolean isInner();
}
