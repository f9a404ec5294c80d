// Stand-in for the ads SDK's signal loader that ServiceFactory builds; keeps its parts.
package app.media;

public class SignalLoader {
  public final Object[] parts;

  public SignalLoader(Object... parts) {
    this.parts = parts;
  }
}
