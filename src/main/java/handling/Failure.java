package handling;

/**
 * A failure that a FailureHandler is given.
 */
public class Failure extends Exception {
}
