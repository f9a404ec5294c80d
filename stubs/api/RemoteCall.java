// Stand-in for the Play services remote call of a client on a task source.
package api;

public interface RemoteCall {
  /**
   * Takes untyped arguments and declares no RemoteException, unlike the Play services RemoteCall,
   * which is generic and throws it.
   */
  void accept(Object client, Object taskSource);
}
