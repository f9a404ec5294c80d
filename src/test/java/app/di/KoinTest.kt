/*
 * Tests Koin helpers: finding the Android context in a scope, choosing the scope that belongs to a
 * component, and refusing to replace a factory unless overriding is allowed. stopKoin runs after
 * each test to clear the global instance startKoin sets, so the next startKoin does not fail.
 */
package app.di

import android.app.Application
import app.di.registry.BeanRegistry
import app.util.AndroidContextKt.requireAndroidContext
import app.util.ExtensionsKt.getKoinScope
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.koin.android.error.MissingAndroidContextException
import org.koin.android.ext.koin.androidContext
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.*
import org.koin.core.context.*
import org.koin.core.error.DefinitionOverrideException
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.*
import org.robolectric.*

@OptIn(KoinInternalApi::class)
@RunWith(RobolectricTestRunner::class)
class KoinTest {
    @After fun stop() = stopKoin()

    @Test fun androidContext() {
        // koinApplication builds a Koin without registering it globally, and without
        // androidContext its root scope holds no context.
        assertThrows(MissingAndroidContextException::class.java) { requireAndroidContext(koinApplication { }.koin.scopeRegistry.rootScope) }
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, requireAndroidContext(startKoin { androidContext(app) }.koin.scopeRegistry.rootScope))
    }

    @Test fun scopeOrder() {
        // Before startKoin there is no global Koin to fall back on, so a plain Application is
        // rejected.
        assertThrows(IllegalStateException::class.java) { getKoinScope(Application()) }
        val koin = startKoin { }.koin
        val held = koin.createScope("a", named("a"))
        val owned = koin.createScope("b", named("b"))
        // A component that declares its own scope gets exactly that scope; a KoinComponent or a
        // plain Application gets the root scope.
        assertSame(held, getKoinScope(object : Application(), AndroidScopeComponent, KoinScopeComponent { override val scope = held }))
        assertSame(owned, getKoinScope(object : Application(), KoinScopeComponent { override val scope = owned }))
        val root = koin.scopeRegistry.rootScope
        assertSame(root, getKoinScope(object : Application(), KoinComponent {}))
        assertSame(root, getKoinScope(Application()))
    }

    @Test fun registry() {
        // factory returns a pair whose second element is the instance factory registered below.
        val a = Module().factory { "a" }.second
        val b = Module().factory { "b" }.second
        val r = BeanRegistry()
        r.registerFactory("k", a, false)
        // The same key without override permission throws; with permission the newer factory
        // replaces the old one.
        assertThrows(DefinitionOverrideException::class.java) { r.registerFactory("k", b, false) }
        r.registerFactory("k", b, true)
        assertSame(b, r.factories["k"])
    }
}
