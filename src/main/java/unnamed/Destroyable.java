/*
 * Release hook that CustomEventAdapter calls on each event it created.
 */
package unnamed;

@Deprecated
public interface Destroyable {
    void destroy();
}
