package app.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

// Glide's processor makes GlideApp and GlideRequests in this package from this module.
@GlideModule
public final class AppGlide extends AppGlideModule {
}
