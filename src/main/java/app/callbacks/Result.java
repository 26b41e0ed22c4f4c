package app.callbacks;

/**
 * What a {@link ListenerRegistry} hands to its listeners' onResult; its listeners read nothing
 * of it.
 */
public class Result {
}
