// Stand-in for the ads SDK's request service that ServiceFactory variant 0 builds; keeps its parts.
package ads.provider;

public class RequestService {
  public final Object[] parts;

  public RequestService(Object... parts) {
    this.parts = parts;
  }
}
