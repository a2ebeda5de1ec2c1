package context;

/**
 * The context of the call in which a failure is handled.
 */
public interface CallContext {
}
