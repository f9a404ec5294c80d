// Stand-in for the ads SDK's module that provides the application context.
package app.media;

import android.content.Context;

public class ContextModule implements InstanceProvider<Context> {
  private final Context context;

  public ContextModule(Context context) {
    this.context = context;
  }

  public Context provideContext() {
    return context;
  }

  @Override
  public Context get() {
    return context;
  }
}
