package model.declarations;

import kotlin.reflect.jvm.internal.impl.name.FqName;

import java.util.ArrayList;

/**
 * Adds to MemberScope: collects the package fragments of a qualified name into a list, and tells
 * whether a qualified name has none.
 */
public interface MutableMemberScope extends MemberScope {
    void collectPackageFragments(FqName fqName, ArrayList packageFragments);

    boolean isEmpty(FqName fqName);
}
