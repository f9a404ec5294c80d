// Stand-in for the ads SDK's MediaContent implementation wrapping the delegate's content.
package app.media;

import media.MediaContent;

public final class MediaContentImpl implements MediaContent {
  public final Object content;

  public MediaContentImpl(Object content) {
    this.content = content;
  }
}
