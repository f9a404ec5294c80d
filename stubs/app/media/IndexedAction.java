// Stand-in for an ads SDK callback picked by index.
package app.media;

public final class IndexedAction {
  public final int index;

  public IndexedAction(int index) {
    this.index = index;
  }
}
