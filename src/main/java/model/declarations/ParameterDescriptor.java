package model.declarations;

/**
 * No members of its own; all behaviour comes from ValueDescriptor.
 */
public interface ParameterDescriptor extends ValueDescriptor {
}
