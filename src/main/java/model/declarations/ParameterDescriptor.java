package model.declarations;

/**
 * No members of its own; all behaviour comes from PropertyDescriptor.
 */
public interface ParameterizedLike extends PropertyDescriptor {
}
