package scope

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

object LifecycleScopes {
    fun scopeOf(owner: LifecycleOwner) = owner.lifecycleScope
}
