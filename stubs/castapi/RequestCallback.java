// Stand-in for Cast's request result callback.
package castapi;

public interface RequestCallback {
  void onComplete(long requestId);

  void onError(long requestId, int status, Object result);
}
