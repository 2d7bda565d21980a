/*
 * Exposes a single shared NoContainerSource instance as NO_CONTAINER.
 */
package model.declarations;

public interface ContainerSource {
    public static final NoContainerSource NO_CONTAINER = new NoContainerSource();
}
