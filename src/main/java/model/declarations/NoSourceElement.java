/*
 * Stateless source element behind SourceElement.NO_SOURCE; its text form is always NO_SOURCE.
 */
package model.declarations;

public final class NoSourceElement implements SourceElement {
    @Override
    public final String toString() {
        return "NO_SOURCE";
    }
}
