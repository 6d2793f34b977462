package app.util;

/**
 * Receives the result of work that ran elsewhere.
 */
public interface ResultListener {

    void onResult(Object result);
}
