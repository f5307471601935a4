package result;

/**
 * What a ResultListener receives.
 */
public final class Result {
}
