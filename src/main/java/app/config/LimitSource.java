package app.config;

/**
 * Gives a size limit.
 */
public interface LimitSource {

    int getLimit();
}
