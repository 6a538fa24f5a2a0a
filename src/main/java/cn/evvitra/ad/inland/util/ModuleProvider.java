package cn.evvitra.ad.inland.util;

import org.jetbrains.annotations.NotNull;

/**
 * Implementations must never return null, as the NotNull contract states.
 */
public interface ModuleProvider<M extends BaseModule> {

    /**
     * Get a module
     *
     * @return Module
     */
    @NotNull
    M getModule();

}
