/*
 * Empty implementation behind the shared ContainerSource.NO_CONTAINER constant.
 */
package model.declarations;

public final class NoContainerSource implements ContainerSource {
}
