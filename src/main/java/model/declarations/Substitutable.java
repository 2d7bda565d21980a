/*
 * Contract for descriptors whose substitute call returns a result of type T.
 */
package model.declarations;

import types.Substitutor;

public interface Substitutable<T extends DeclarationDescriptorNonRoot> {
    T substitute(Substitutor substitutor);
}
