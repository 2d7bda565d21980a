package model.declarations;

import annotation.Marker;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

import java.util.Collection;
import java.util.List;

public interface PackageFragmentProvider {
    /**
     * Lookups are keyed by qualified name; getSubPackagesOf also takes a per-name predicate.
     */
    Collection<FqName> getSubPackagesOf(FqName fqName, Function1<? super Name, Boolean> nameFilter);

    @Marker
    List<PackageFragmentDescriptor> getPackageFragments(FqName fqName);
}
