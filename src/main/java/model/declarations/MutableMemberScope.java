package model.declarations;

import names.QualifiedName;

import java.util.ArrayList;

/**
 * Adds writes to MemberScope; members are added and checked by qualified name.
 */
public interface MutableMemberScope extends MemberScope {
    void addMember(QualifiedName fqName, ArrayList arrayList);

    boolean hasMember(QualifiedName fqName);
}
