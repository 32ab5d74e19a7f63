/*
 * Declares one method through which callers obtain the EventSubscriber that serves as their
 * source.
 */
package unnamed;

public interface DataSourceProvider {
    EventSubscriber source();
}
