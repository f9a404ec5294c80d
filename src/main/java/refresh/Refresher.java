/*
 * Only a namespace for RefreshListener, an interface that declares no methods.
 */
package refresh;

public class Refresher {
    public interface RefreshListener {
    }
}
