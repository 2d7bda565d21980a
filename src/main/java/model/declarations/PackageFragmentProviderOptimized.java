package model.declarations;

import kotlin.reflect.jvm.internal.impl.name.FqName;

import java.util.ArrayList;

/**
 * Adds to PackageFragmentProvider: collects the package fragments of a qualified name into a list,
 * and tells whether a qualified name has none.
 */
public interface PackageFragmentProviderOptimized extends PackageFragmentProvider {
    void collectPackageFragments(FqName fqName, ArrayList packageFragments);

    boolean isEmpty(FqName fqName);
}
