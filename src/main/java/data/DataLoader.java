/*
 * Only a namespace for DataLoadListener, an interface that declares no methods.
 */
package data;

public class DataLoader {
    public interface DataLoadListener {
    }
}
