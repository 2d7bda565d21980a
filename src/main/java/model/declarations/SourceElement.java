/*
 * Source-element type whose only content is the shared NO_SOURCE placeholder constant.
 */
package model.declarations;

public interface SourceElement {
    public static final NoSourceElement NO_SOURCE = new NoSourceElement();
}
