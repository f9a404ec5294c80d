package modules;

import inject.Factory;

/** A module that provides one value. */
public interface ModuleFactory extends Factory {
}
