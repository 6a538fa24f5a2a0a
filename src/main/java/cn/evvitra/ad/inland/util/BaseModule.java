/*
 * Base for modules that declare service dependencies, register their own services and are marked
 * installed through a ModuleManager. doOnInstall runs the lifecycle: it resets state, lets the
 * subclass declare dependencies in dependency(), hands the missing ones to the manager's collect,
 * then runs configure() and execute() and finally checkAndInstall. Each service that arrives later
 * goes through doOnServiceAvailable, which removes the first matching entry from dependencies. The
 * module counts as installed only when dependencies is empty and no collect is in progress.
 */
package cn.evvitra.ad.inland.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 位于cn.evvitra.ad.inland.util包中的"BaseModule"类.
 * 描述：组件基类，组件的基类
 */
public abstract class BaseModule {
    /**
     * Keyed by the exact class passed to register, and visit looks up by that same class, so a
     * subtype or supertype key does not match.
     */
    @NotNull
    public final ConcurrentHashMap<Class<?>, ServiceHolder> services;
    public final int moduleId;
    @NotNull
    public final String moduleName;

    /**
     * True only while manager.collect runs inside doOnInstall, so checkAndInstall does nothing
     * during that call.
     */
    public boolean collecting;
    public boolean installed;
    // 尚未可用的依赖
    @NotNull
    public final ArrayList<Class<?>> dependencies;
    public ModuleManager moduleManager;

    public BaseModule(int id, @NotNull String name) {
        ParameterChecks.checkNotNullParameter(name, "name");
        this.moduleId = id;
        this.moduleName = name;
        this.services = new ConcurrentHashMap<>();
        this.dependencies = new ArrayList<>();
    }

    /**
     * 依赖全部可用且不在收集中时，标记为已安装
     */
    public final void checkAndInstall() {
        // moduleInstalled is called before the flag is set, so getInstalled still returns false
        // inside that callback.
        if (dependencies.isEmpty() && !collecting) {
            this.getModuleManager().moduleInstalled(this);
            this.installed = true;
        }
    }

    /**
     * 配置组件
     */
    public abstract void configure();

    /**
     * 依赖注入
     */
    public abstract void dependency();

    /**
     * 添加依赖
     * @param <T> 依赖的类型
     */
    public final <T extends ModuleService> void dependsOn(@NotNull Class<T> service) {
        ParameterChecks.checkNotNullParameter(service, "service");
        // A class is recorded once, and not at all if this module registered it itself; since
        // doOnInstall clears services first, only services registered earlier in the same
        // dependency() call count.
        if (!this.dependencies.contains(service)) {
            if (!this.services.containsKey(service)) {
                this.dependencies.add(service);
                return;
            }
        }
    }

    public final void doOnInstall(@NotNull ModuleManager manager) {
        ParameterChecks.checkNotNullParameter(manager, "manager");
        this.setModuleManager(manager);
        // Both collections are reset so that a repeated install starts empty and dependency()
        // rebuilds the list.
        this.services.clear();
        this.dependencies.clear();
        this.dependency();
        this.collecting = true;
        manager.collect(this.dependencies, this);
        this.collecting = false;
        // configure and execute run even while dependencies are still missing; installation waits
        // only on the final checkAndInstall.
        this.configure();
        this.execute();
        this.checkAndInstall();
    }

    /**
     * 订阅依赖
     */
    public final void doOnServiceAvailable(@NotNull ModuleService service) {
        ParameterChecks.checkNotNullParameter(service, "service");
        Iterator iterator = this.dependencies.iterator();

        // 第一个匹配的依赖的下标，没有则为 -1
        int index = 0;
        while(true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            // isInstance also matches implementations and subclasses: with dependencies [A, B] and
            // a service implementing B, the loop stops at index 1, and only B is removed, leaving
            // [A].
            if (((Class) iterator.next()).isInstance(service)) {
                break;
            }
            index++;
        }

        if (index >= 0) {
            this.dependencies.remove(index);
        }

        // Runs whether or not a dependency matched; this method never calls checkAndInstall.
        this.onServiceAvailable(service);
    }

    /**
     * 执行初始化代码
     */
    public abstract void execute();

    public final int getId() {
        return this.moduleId;
    }

    public final boolean getInstalled() {
        return this.installed;
    }

    @NotNull
    public final ModuleManager getModuleManager() {
        ModuleManager moduleManager = this.moduleManager;
        if (moduleManager != null) {
            return moduleManager;
        } else {
            ParameterChecks.throwUninitializedPropertyAccessException("moduleManager");
            return null;
        }
    }

    @NotNull
    public final String getName() {
        return this.moduleName;
    }

    @NotNull
    public final ConcurrentHashMap<Class<?>, ServiceHolder> getServices() {
        return this.services;
    }

    public abstract void onServiceAvailable(@NotNull ModuleService service);

    /**
     * 注册服务
     * @param <T> 注册的类型
     */
    public final <T extends ModuleService> void register(@NotNull Class<T> service, @NotNull T impl) {
        ParameterChecks.checkNotNullParameter(service, "service");
        ParameterChecks.checkNotNullParameter(impl, "impl");
        // The first registration wins, and a later one for the same class is ignored.
        if (this.services.containsKey(service)) {
            return;
        }

        this.services.put(service, new ServiceHolder(impl));
    }

    public final void setModuleManager(@NotNull ModuleManager moduleManager) {
        ParameterChecks.checkNotNullParameter(moduleManager, "<set-?>");
        this.moduleManager = moduleManager;
    }

    /**
     * 获取已注册的服务
     */
    @Nullable
    public final <T extends ModuleService> T visit(@NotNull Class<T> service) {
        ParameterChecks.checkNotNullParameter(service, "service");
        RuntimeException exception;
        if (this.services.containsKey(service)) {
            ServiceHolder holder = this.services.get(service);
            return holder != null ? (T) holder.getService() : null;
        } else if (CoreConfig.INSTANCE.getDEBUG()) {
            exception = new RuntimeException(service.getCanonicalName() + " 还没有被注册.");
            throw exception;
        } else {
            exception = new RuntimeException(service.getCanonicalName() + " 还没有被注册.");
            exception.printStackTrace();
            return null;
        }
    }

    public final class ServiceHolder {
        @NotNull
        public final ModuleService service;

        public ServiceHolder(@NotNull ModuleService service) {
            ParameterChecks.checkNotNullParameter(service, "service");
            this.service = service;
        }

        @NotNull
        public final ModuleService getService() {
            return this.service;
        }
    }
}
